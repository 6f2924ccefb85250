/*
 * Moves each armor stand within half a block of the calling player to typed coordinates, either
 * keeping each stand's facing or turning it by a multiple of 45 degrees. Rights are checked in
 * layers: the aa.teleport permission first, then, for each stand, whether the config enables spawn
 * protection, then operator status. When protection is on, non-operators are refused near the
 * world spawn. Non-operators may also not move a stand to a point 101 or more rounded blocks from
 * themselves. Operators skip both checks, and the config is read through the plugin's shared
 * instance each time a stand is handled.
 */
package mivelia;

import com.leo.eaplugin.eapluginmain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_eamovearmorstandcmd implements CommandExecutor {
	/**
	 * Returns true on every path, so the server never prints the registered usage and every error
	 * comes from the plugin's own messages. Senders that are not players get no reply, and neither
	 * do players who give an argument count other than three or four.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aa.teleport")) {
				if(args.length == 3) {
					// Parsing runs before any stand is looked up, so a non-numeric coordinate
					// gets the usage text before anything moves.
					Float x, y, z;
					try {
						x = Float.parseFloat(args[0]);
						y = Float.parseFloat(args[1]);
						z = Float.parseFloat(args[2]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aatp <x> <y> <z> or /aatp <x> <y> <z> <rotation>");
						return true;
					}
					// Searches within 0.5 blocks of the player on each axis. Each armor stand
					// found is handled on its own and gets its own chat reply, so two stands give
					// two messages. With no stand in reach, the command does nothing and says
					// nothing.
					for(Entity entity : p.getNearbyEntities(0.5D, 0.5D, 0.5D)) {
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand)entity;
							// With spawnprot off, only the 100-block limit for non-operators
							// applies; with it on, a non-operator must also stand more than spdist
							// blocks from the world spawn.
							if(eapluginmain.getInstance().getConfig().getBoolean("spawnprot")) {
										if(p.isOp()) {
													// The three-argument form uses the typed coordinates
													// exactly, without the half-block shift the
													// four-argument form adds, and copies the stand's
													// current yaw so it keeps facing the same way.
													Location loc = new Location(p.getWorld(), x, y, z);
													loc.setYaw(armorstand.getLocation().getYaw());
													armorstand.teleport(loc);
													p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
													p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + "!");
										} else {
													int dist = eapluginmain.getInstance().getConfig().getInt("spdist");
													// It is the player's distance from spawn that is
													// measured, not the target's. Rounding decides the
													// edge: with spdist 50, a player 50.4 blocks away
													// rounds to 50 and is refused, while 50.6 rounds to
													// 51 and may go on.
													double distance = p.getWorld().getSpawnLocation().distance(p.getLocation());
													if(Math.rint(distance) <= dist) {
														p.sendMessage("§4[AdvancedArmorStands] You have no permission to use this command in this area! If you belive this is an error please contact a server admin!");
													} else {
														if(p.isOp()) {
															Location loc = new Location(p.getWorld(), x, y, z);
															loc.setYaw(armorstand.getLocation().getYaw());
															armorstand.teleport(loc);
															p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
															p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + "!");
														} else {
															Location loc = new Location(p.getWorld(), x, y, z);
															// Rounding makes the limit 100.5 blocks: 100.5
															// rounds to the even 100 and is allowed, 100.6
															// rounds to 101 and is refused.
															if(Math.rint(loc.distance(p.getLocation())) >= 101) {
																p.sendMessage("§4[AdvancedArmorStands] You can't teleport an armor stand more than 100 blocks at once! If you belive this is an error please contact a server admin!");
															} else {
																loc.setYaw(armorstand.getLocation().getYaw());
																armorstand.teleport(loc);
																p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
																p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + "!");
															}
													}
												}
										}					
							} else {
								if(p.isOp()) {
									Location loc = new Location(p.getWorld(), x, y, z);
									loc.setYaw(armorstand.getLocation().getYaw());
									armorstand.teleport(loc);
									p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
									p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + "!");
								} else {
									Location loc = new Location(p.getWorld(), x, y, z);
									double distance = loc.distance(p.getLocation());
									if(Math.rint(distance) >= 101 ) {
										p.sendMessage("§4[AdvancedArmorStands] You can't teleport an armor stand more than 100 blocks at once! If you belive this is an error please contact a server admin!");
									} else {
										loc.setYaw(armorstand.getLocation().getYaw());
										armorstand.teleport(loc);
										p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
										p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + "!");
									}
								}
							}
						}
					}
				}
				// Reached only with exactly four arguments. The fourth must be a whole number, so
				// a rotation of 90.0 fails parsing and gets the usage text.
				if(args.length == 4) {
							Float x, y, z;
							Integer rotation;
							try {
								x = Float.parseFloat(args[0]);
								y = Float.parseFloat(args[1]);
								z = Float.parseFloat(args[2]);
								rotation = Integer.parseInt(args[3]);
							} catch (NumberFormatException e) {
								p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aatp <x> <y> <z> or /aatp <x> <y> <z> <rotation>");
								return true;
							}
								// Only the eight listed values pass. 0, negative numbers, values
								// above 360 and anything not a multiple of 45 get the error below
								// before any stand is looked up. 360 adds a full turn, so the
								// facing stays as it was.
								if(rotation == 45 || rotation == 90 || rotation == 135 || rotation == 180 || rotation == 225 || rotation == 270 || rotation == 315 || rotation == 360) {	
										for(Entity entity : p.getNearbyEntities(0.5D, 0.5D, 0.5D)) {
											if(entity instanceof ArmorStand) {
												ArmorStand armorstand = (ArmorStand)entity;
												if(eapluginmain.getInstance().getConfig().getBoolean("spawnprot")) {
													if(p.isOp()) {
														// Adding 0.5 to x and z puts the stand in the middle
														// of the block whose corner was typed, so 10 0 -3
														// becomes 10.5, 0, -2.5.
														Location loc = new Location(p.getWorld(), x + 0.5, y, z + 0.5);
																// The rotation is added to the current yaw, so 90
																// turns the stand a quarter turn from where it
																// faced. Operators have no 100-block limit.
														loc.setYaw(armorstand.getLocation().getYaw() + rotation);
														armorstand.teleport(loc);
														p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
														p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + " with a rotation of " + rotation + " degrees!");
													} else {
														// As in the three-argument path, the spawn check
														// refuses before the distance limit is computed.
														int dist = eapluginmain.getInstance().getConfig().getInt("spdist");
														double distance = p.getWorld().getSpawnLocation().distance(p.getLocation());
														if(Math.rint(distance) <= dist) {
															p.sendMessage("§4[AdvancedArmorStands] You have no permission to use this command in this area! If you belive this is an error please contact a server admin!");
														} else {
															Location loc = new Location(p.getWorld(), x + 0.5, y, z + 0.5);
															if(Math.rint(loc.distance(p.getLocation())) >= 101) {
																p.sendMessage("§4[AdvancedArmorStands] You can't teleport an armor stand more than 100 blocks at once! If you belive this is an error please contact a server admin!");
															} else {
																loc.setYaw(armorstand.getLocation().getYaw() + rotation);
																armorstand.teleport(loc);
																p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
																p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + " with a rotation of " + rotation + " degrees!");
															}
														}
													}													
												} else {
													// Without spawn protection, the operator test is
													// folded into this condition: for an operator, the
													// short-circuit skips the distance check and the
													// teleport always runs.
													Location loc = new Location(p.getWorld(), x + 0.5, y, z + 0.5);
													if(!p.isOp() && Math.rint(loc.distance(p.getLocation())) >= 101) {
														p.sendMessage("§4[AdvancedArmorStands] You can't teleport an armor stand more than 100 blocks at once! If you belive this is an error please contact a server admin!");
													} else {
														loc.setYaw(armorstand.getLocation().getYaw() + rotation);
														armorstand.teleport(loc);
														p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
														p.sendMessage("§e[Advanced Armorstands] You moved a armor stand to " + x + " " + y + " " + z + " with a rotation of " + rotation + " degrees!");
													}
												}
											}
										}
								} else {
									p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! The roation needs to be a multiple of 45 and max 360! If you don't want to rotate the armor stand while teleporting use /aatp <x> <y> <z>");
								}
				}
			} else {
				// Players lacking aa.teleport get this reply whatever arguments they gave.
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
	

}
