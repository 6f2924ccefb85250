/*
 * Checks a two-argument visibility command in order (argument count, range, then on or off) and
 * answers each outcome in chat. The parsed range selects an operator-only block for values above
 * 100 or an open block for values up to 100. Both scan the entities near the player and set the
 * visible flag on each armor stand found; every path returns true.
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
 * Handles /aavisibility <on/off> <range>. It shows or hides every armor stand inside the range
 * cube around the player. Ranges of more than 100 are only for operators.
 */
public class Cmd_visibility implements CommandExecutor {
    /**
     * Returning true even on errors means the usage text from the plugin description never
     * appears; all feedback comes from the messages here.
     */
    public boolean onCommand(final CommandSender sender, Command command, String cmd, String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            // Needs aa.vis; operator status matters only for ranges above 100.
            if (player.hasPermission("aa.vis")) {
                if (args.length == 2) {
                    Float range;
                    try {
                        // The range is the second argument, after on or off; a value of 5 is
                        // echoed back as 5.0.
                        range = Float.parseFloat(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
                        return true;
                    }
                    // A range of more than 100 needs operator status. Without it, the range-limit
                    // message is sent and no stand changes.
                    if (range > 100) {
                        // A range of exactly 100 skips this block and is handled below for any
                        // permitted player.
                        if (player.isOp()) {
                            // On and off match case-insensitively; anything else reaches the usage
                            // check below.
                            if (args[0].equalsIgnoreCase("on")) {
                                // Half-extents: a range of 5 scans a 10-block cube centred on the
                                // player.
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        // Only hidden stands are written; visible ones are left as
                                        // they are.
                                        if (!armorstand.isVisible()) {
                                            armorstand.setVisible(true);
                                        }
                                    }
                                }
                                // Sent even if no stand was found in range.
                                player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range visible!");

                            }
                            if (args[0].equalsIgnoreCase("off")) {
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        if (armorstand.isVisible()) {
                                            armorstand.setVisible(false);
                                        }
                                    }
                                }
                                player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range invisible!");
                            }
                            if (!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off")) {
                                player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
                            }
                        } else {
                            // Refuses without changing any stand; the block below is skipped as
                            // well since the range is above 100.
                            player.sendMessage("§4[AdvancedArmorStands] You can't effect armor stands in a range of more than 100 blocks!");
                        }
                    }
                    // An independent if, not else; the two range tests exclude each other, so only
                    // one block acts per call.
                    if (range <= 100) {
                        // Same logic as the operator block; a change to either must be mirrored in
                        // the other.
                        if (args[0].equalsIgnoreCase("on")) {
                            for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                if (entity instanceof ArmorStand) {
                                    ArmorStand armorstand = (ArmorStand) entity;
                                    if (!armorstand.isVisible()) {
                                        armorstand.setVisible(true);
                                    }
                                }
                            }
                            player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range visible!");

                        }
                        if (args[0].equalsIgnoreCase("off")) {
                            for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                if (entity instanceof ArmorStand) {
                                    ArmorStand armorstand = (ArmorStand) entity;
                                    // Only visible stands are written, so already hidden ones are
                                    // left alone.
                                    if (armorstand.isVisible()) {
                                        armorstand.setVisible(false);
                                    }
                                }
                            }
                            player.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + range + " blocks range invisible!");
                        }
                        // An unknown word is caught only after the range parsed, and no stand
                        // changes.
                        if (!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off")) {
                            player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
                        }
                    }
                } else {
                    // Any argument count other than two, including none, ends here without parsing
                    // anything.
                    player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
            }
        }
        return true;
    }
}
