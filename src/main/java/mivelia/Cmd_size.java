/*
 * Checks a two-argument size command in order (argument count, range, then size word) and answers
 * each outcome in chat. The parsed range selects either an operator-only block for values above
 * 100 or an open block for values up to 100. Both scan the entities near the player and set the
 * small flag on each armor stand found; every path returns true.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aasize <normal/small> <range>. It sets the size flag of every armor stand inside the
 * range cube around the player. Ranges of more than 100 are only for operators.
 */
public class Cmd_size implements CommandExecutor {
    /**
     * Returning true on every path keeps Bukkit from printing the usage text from the plugin
     * description.
     */
    public boolean onCommand(final CommandSender sender, Command command, String cmd, String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            // Needs aa.size; the operator test for large ranges comes only after the range has
            // parsed.
            if (player.hasPermission("aa.size")) {
                if (args.length == 2) {
                    Float range;
                    try {
                        // The range is the second argument, after the size word; decimals are
                        // accepted and echoed back, so 8 shows as 8.0.
                        range = Float.parseFloat(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
                        return true;
                    }
                    // Operators alone may use a range of more than 100. Others get the range-limit
                    // message and nothing changes.
                    if (range > 100) {
                        // A range of exactly 100 skips this block and is handled below for any
                        // permitted player.
                        if (player.isOp()) {
                            // Size words match case-insensitively; each word has its own if, and
                            // unknown words fall to the check after them.
                            if (args[0].equalsIgnoreCase("normal")) {
                                // Half-extents: a range of 20 scans a 40-block cube centred on the
                                // player.
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        // Only stands whose flag differs are written, so stands
                                        // already at the requested size are left alone.
                                        if (armorstand.isSmall()) {
                                            armorstand.setSmall(false);
                                        }
                                    }
                                }
                                // Sent even if no stand was found in range.
                                player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range normal size!");
                            }
                            if (args[0].equalsIgnoreCase("small")) {
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        if (!armorstand.isSmall()) {
                                            armorstand.setSmall(true);
                                        }
                                    }
                                }
                                player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range small!");
                            }
                            if (!args[0].equalsIgnoreCase("normal") && !args[0].equalsIgnoreCase("small")) {
                                player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
                            }
                        } else {
                            // Refuses without touching any stand; the range is still above 100, so
                            // the block below is skipped too.
                            player.sendMessage("§4[AdvancedArmorStands] You can't effect armor stands in a range of more than 100 blocks!");
                        }
                    }
                    // An independent if, not else; the two range tests exclude each other, so only
                    // one block acts per call.
                    if (range <= 100) {
                        // Same word handling as the operator block; keep both blocks in step when
                        // changing either.
                        if (args[0].equalsIgnoreCase("normal")) {
                            for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                if (entity instanceof ArmorStand) {
                                    ArmorStand armorstand = (ArmorStand) entity;
                                    if (armorstand.isSmall()) {
                                        armorstand.setSmall(false);
                                    }
                                }
                            }
                            player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range normal size!");
                        }
                        if (args[0].equalsIgnoreCase("small")) {
                            for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                if (entity instanceof ArmorStand) {
                                    ArmorStand armorstand = (ArmorStand) entity;
                                    // Stands that are already small are skipped, so the loop
                                    // writes only to normal-size ones.
                                    if (!armorstand.isSmall()) {
                                        armorstand.setSmall(true);
                                    }
                                }
                            }
                            player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range small!");
                        }
                        // An unknown size word is caught only after the range parsed, and no stand
                        // changes.
                        if (!args[0].equalsIgnoreCase("normal") && !args[0].equalsIgnoreCase("small")) {
                            player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
                        }
                    }
                } else {
                    // Any argument count other than two, including none, ends here without parsing
                    // anything.
                    player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
            }
        }
        return true;
    }
}
