/*
 * Switches the arms of nearby armor stands for a player holding aa.arms. The range argument is
 * parsed before anything else. A range above 100 is then allowed only for operators, while a range
 * of 100 or less runs a second, identical copy of the on and off loops. Replies are chat messages,
 * and true is returned on every path, so a console sender gets no answer at all.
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
 * Gives (on) or removes (off) the arms of every armor stand within a cube of the given range
 * around the player.
 */
public class Cmd_arms implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.arms")) {
				if(args.length == 2) {
					Float range;
					try {
						// Text that is not a number, such as 'ten', ends the command here with the
						// usage message before any stand is touched.
						range = Float.parseFloat(args[1]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaarms <on/off> <range>");
						return true;
					}
					// The two range checks are separate ifs rather than if/else, but a parsed
					// number passes at most one of them: 150 runs only this block, and 100 runs
					// only the lower one.
					if(range > 100) {
						if(p.isOp()) {
							if(args[0].equalsIgnoreCase("on")) {
								// getNearbyEntities takes half-widths, so a range of 10 reaches 10
								// blocks each way on every axis, a box 20 blocks wide around the
								// player.
								for(Entity entity : p.getNearbyEntities(range, range, range)) {
									if(entity instanceof ArmorStand) {
										ArmorStand armorstand = (ArmorStand)entity;
										// Stands that already have arms are skipped, and the
										// success message goes out even when no stand was in
										// range.
										if(!armorstand.hasArms()) {
											armorstand.setArms(true);
										}
									}
								}
								p.sendMessage("§e[Advanced ArmorStands] Gave all armor stands in " + range + " blocks range arms!");
							}
							if(args[0].equalsIgnoreCase("off")) {
								for(Entity entity : p.getNearbyEntities(range, range, range)) {
									if(entity instanceof ArmorStand) {
										ArmorStand armorstand = (ArmorStand)entity;
										if(armorstand.hasArms()) {
											armorstand.setArms(false);
										}
									}
								}
								p.sendMessage("§e[Advanced ArmorStands] Removed the arms from all armor stands in " + range + " blocks range!");
							}
						   if(!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off")) {
							   p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaarms <on/off> <range>");
						   }
						} else {
							p.sendMessage("§4[AdvancedArmorStands] You can't effect armor stands in a range of more than 100 blocks!");
						}

					}
					if(range <= 100) {
						if(args[0].equalsIgnoreCase("on")) {
							for(Entity entity : p.getNearbyEntities(range, range, range)) {
								if(entity instanceof ArmorStand) {
									ArmorStand armorstand = (ArmorStand)entity;
									if(!armorstand.hasArms()) {
										armorstand.setArms(true);
									}
								}
							}
							p.sendMessage("§e[Advanced ArmorStands] Gave all armor stands in " + range + " blocks range arms!");
						}
						if(args[0].equalsIgnoreCase("off")) {
							for(Entity entity : p.getNearbyEntities(range, range, range)) {
								if(entity instanceof ArmorStand) {
									ArmorStand armorstand = (ArmorStand)entity;
									if(armorstand.hasArms()) {
										armorstand.setArms(false);
									}
								}
							}
							p.sendMessage("§e[Advanced ArmorStands] Removed the arms from all armor stands in " + range + " blocks range!");
						}
						   if(!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off")) {
							   p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaarms <on/off> <range>");
						   }
					}
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaarms <on/off> <range>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		
			// True tells Bukkit the command was handled, so it never prints the usage text from
			// plugin.yml.
			return true;
	}

}
