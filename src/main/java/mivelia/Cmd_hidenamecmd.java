/*
 * Hides the floating names of armor stands near the calling player by clearing their name-visible
 * flag; the names themselves are kept. With no argument it works on stands within one block and
 * reports on each one. With a range it sweeps a larger area under the same 100-block operator rule
 * as the gravity command and sends one summary.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_hidenamecmd implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.name")) {
				if(args.length == 0) {
					// Each stand found gets its own reply: one whose name is showing is hidden and
					// confirmed, and one already hidden gets the no-name message. With no stand
					// near, nothing is sent.
					for(Entity entity : p.getNearbyEntities(1.0D, 1.0D, 1.0D)) {
						if(entity instanceof ArmorStand) {
							if(entity.isCustomNameVisible() == true) {
								entity.setCustomNameVisible(false);
								p.sendMessage("§e[Advanced Armorstands] The names of nearby armorstands are now invisble!");
							} else {
								p.sendMessage("§4[Advanced Armorstands] A nearby armorstand has no name to remove!");
							}
						}
					}
				}
				if(args.length == 1) {
					Float range;
					try {
						range = Float.parseFloat(args[0]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use: /aahidenames or /aahidenames <range>");
						return true;
					}
					// As with gravity, more than 100 needs operator status.
					if(range > 100) {
						if(p.isOp()) {
							// Unlike the no-argument form, stands already hidden are skipped
							// silently, and the summary is sent even if nothing changed.
							for(Entity entity : p.getNearbyEntities(range, range, range)) {
								if(entity instanceof ArmorStand) {
									if(entity.isCustomNameVisible() == true) {
										entity.setCustomNameVisible(false);
									}
								}
							}
							TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
							message.setColor(ChatColor.YELLOW);
							p.spigot().sendMessage(message);
						} else {
							p.sendMessage("§4[AdvancedArmorStands] You can not effect armor stands in a range of more than 100 blocks!");
						}
					}
					if(range <= 100) {
						for(Entity entity : p.getNearbyEntities(range, range, range)) {
							if(entity instanceof ArmorStand) {
								if(entity.isCustomNameVisible() == true) {
									entity.setCustomNameVisible(false);
								}
							}
						}
						TextComponent message = new TextComponent("[Advanced Armorstands] Changed all armor stands in a range of " + range + " blocks!");
						message.setColor(ChatColor.YELLOW);
						p.spigot().sendMessage(message);
					}
				}
				// The branches above return only on a parse failure, so this separate check is
				// what answers every count other than zero or one.
				if(args.length != 0 && args.length != 1) {
					p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use: /aahidenames or /aahidenames <range>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}

}
