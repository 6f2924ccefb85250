package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aaname <name>. The words are joined by spaces and & colour codes become colours. Every
 * armor stand within 1 block of the player gets the name and shows it.
 */
public class Cmd_eacustomnamecmd implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.name")) {
				// Every word after the command becomes part of the name. "/aaname &cRed Stand"
				// gives "§cRed Stand"; an & that is not followed by a valid code stays as it is.
				if(args.length >= 1) {
					String name = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
					for(Entity entity : p.getNearbyEntities(1.0D, 1.0D, 1.0D)) {
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand)entity;
							armorstand.setCustomName(name);
							armorstand.setCustomNameVisible(true);
						}
					}
					// The trailing §e restores the message colour after a coloured name.
					p.sendMessage("§e[Advanced Armorstands] Nearby armor stands are now named " + name + "§e!");
				} else {
					p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use: /aaname <name>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
}
