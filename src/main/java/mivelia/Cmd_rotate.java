/*
 * Parses a rotation command in a fixed order (range, then rotation, then direction) and replies in
 * chat for each outcome. The range picks one of two blocks with the same rotation logic: one gated
 * by operator status for values above 100, and one open to any permitted player for values up to
 * 100. Each block walks the entities around the player and re-teleports every armor stand with its
 * yaw shifted by the chosen step.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aarotate <right/left> <rotation> <range>. It turns every armor stand near the player by
 * a fixed step. Ranges of more than 100 are only for operators.
 */
public class Cmd_rotate implements CommandExecutor {
    /**
     * Returns true even on bad input, so Bukkit never adds the usage text from the plugin
     * description; all feedback comes from the messages sent here.
     */
    public boolean onCommand(final CommandSender sender, Command command, String cmd, String[] args) {
        // Senders that are not players, such as the console, get no reply and change nothing.
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            // Only aa.pose is checked here; the operator test for large ranges comes after the
            // range has parsed.
            if (player.hasPermission("aa.pose")) {
                if (args.length == 3) {
                    Float range;
                    try {
                        // Accepts decimals such as 12.5; the float is echoed back in the reply, so
                        // an input of 10 shows as 10.0.
                        range = Float.parseFloat(args[2]);
                    } catch (NumberFormatException e) {
                        player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aarotate <right/left> <rotation> <range>");
                        return true;
                    }
                    // Above 100 only operators may act. Everyone else gets the range-limit
                    // message and nothing changes.
                    if (range > 100) {
                        // Exactly 100 is not above 100, so it goes through the open block below;
                        // 100.5 needs operator status.
                        if (player.isOp()) {
                            Integer degrees;
                            try {
                                // The rotation must parse as a whole number, so 45.0 fails here
                                // with the same message as an unlisted angle.
                                degrees = Integer.parseInt(args[1]);
                            } catch (NumberFormatException e) {
                                player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! The rotation must be 45, 90, 135, 180, 225, 270, 315 or 360 degrees!");
                                return true;
                            }
                            // Allowed steps are the multiples of 45 from 45 to 360; zero and
                            // negatives are rejected, so the direction word alone decides the
                            // sign.
                            if (degrees != 45 && degrees != 90 && degrees != 135 && degrees != 180 && degrees != 225 && degrees != 270 && degrees != 315 && degrees != 360) {
                                player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! The rotation must be 45, 90, 135, 180, 225, 270, 315 or 360 degrees!");
                            } else {
                                // Direction matches case-insensitively, so RIGHT also works; it is
                                // checked only after range and rotation are valid.
                                if (args[0].equalsIgnoreCase("right")) {
                                    // getNearbyEntities takes half-extents, so a range of 10 scans
                                    // a 20 by 20 by 20 box centred on the player, not a sphere.
                                    for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                        if (entity instanceof ArmorStand) {
                                            ArmorStand armorstand = (ArmorStand) entity;
                                            Location loc = armorstand.getLocation();
                                            // Right adds the step: a stand facing 90 turned right
                                            // by 45 ends at 135. This code does not wrap the sum
                                            // into 0 to 360.
                                            loc.setYaw(loc.getYaw() + degrees);
                                            // The teleport is what applies the new facing; its
                                            // coordinates are the stand's own, so the stand turns
                                            // in place.
                                            armorstand.teleport(loc);
                                        }
                                    }
                                    // The reply is sent even when no armor stand was in range.
                                    TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
                                    message.setColor(ChatColor.YELLOW);
                                    player.spigot().sendMessage(message);
                                }

                                if (args[0].equalsIgnoreCase("left")) {
                                    for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                        if (entity instanceof ArmorStand) {
                                            ArmorStand armorstand = (ArmorStand) entity;
                                            Location loc = armorstand.getLocation();
                                            // Left subtracts, so 90 turned left by 45 gives 45,
                                            // and 90 left by 135 gives -45, which this code leaves
                                            // as is.
                                            loc.setYaw(loc.getYaw() - degrees);
                                            armorstand.teleport(loc);
                                        }
                                    }
                                    TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
                                    message.setColor(ChatColor.YELLOW);
                                    player.spigot().sendMessage(message);
                                }

                                // An unknown direction is reported only after both numbers were
                                // accepted, and no stand is touched.
                                if (!args[0].equalsIgnoreCase("right") && !args[0].equalsIgnoreCase("left")) {
                                    player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aarotate <right/left> <rotation> <range>");
                                }
                            }
                        } else {
                            // Non-operators asking for more than 100 get only this message; the
                            // open block below is skipped as the range is still above 100.
                            player.sendMessage("§4[AdvancedArmorStands] You can not effect armor stands in a range of more than 100 blocks!");
                        }
                    }
                    // A separate if rather than else: for a range above 100 this test fails, so
                    // the operator block above and this one never both run.
                    if (range <= 100) {
                        Integer degrees;
                        try {
                            // Same rotation parsing and angle list as the operator block; a change
                            // to either must be made in both.
                            degrees = Integer.parseInt(args[1]);
                        } catch (NumberFormatException e) {
                            player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! The rotation must be 45, 90, 135, 180, 225, 270, 315 or 360 degrees!");
                            return true;
                        }
                        if (degrees != 45 && degrees != 90 && degrees != 135 && degrees != 180 && degrees != 225 && degrees != 270 && degrees != 315 && degrees != 360) {
                            player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! The rotation must be 45, 90, 135, 180, 225, 270, 315 or 360 degrees!");
                        } else {
                            if (args[0].equalsIgnoreCase("right")) {
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        Location loc = armorstand.getLocation();
                                        loc.setYaw(loc.getYaw() + degrees);
                                        // Same yaw shift and teleport as the operator block, but
                                        // reaching at most 100 blocks each way from the player.
                                        armorstand.teleport(loc);
                                    }
                                }
                                TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
                                message.setColor(ChatColor.YELLOW);
                                player.spigot().sendMessage(message);
                            }

                            if (args[0].equalsIgnoreCase("left")) {
                                for (Entity entity : player.getNearbyEntities(range, range, range)) {
                                    if (entity instanceof ArmorStand) {
                                        ArmorStand armorstand = (ArmorStand) entity;
                                        Location loc = armorstand.getLocation();
                                        loc.setYaw(loc.getYaw() - degrees);
                                        armorstand.teleport(loc);
                                    }
                                }
                                TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
                                message.setColor(ChatColor.YELLOW);
                                player.spigot().sendMessage(message);
                            }

                            // As above, a bad direction word changes nothing and gets only the
                            // usage line.
                            if (!args[0].equalsIgnoreCase("right") && !args[0].equalsIgnoreCase("left")) {
                                player.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aarotate <right/left> <rotation> <range>");
                            }
                        }
                    }
                }
                // Runs after the block above rather than as its else; the two tests exclude each
                // other, so any other argument count, including none, gets only this usage line.
                if (args.length != 3) {
                    player.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aarotate <right/left> <rotation> <range>");
                }
            } else {
                // Players without aa.pose get this and nothing else, whatever arguments they
                // passed.
                player.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
            }
        }
        return true;
    }
}
