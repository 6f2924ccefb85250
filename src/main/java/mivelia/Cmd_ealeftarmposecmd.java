package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

/**
 * Handles /aaleftarmpose <pitch> <roll> <yaw>. Every armor stand within 1 block of the player gets that
 * left arm pose. The degrees are turned into radians: x from the pitch, y from the yaw, z from the roll.
 */
public class Cmd_ealeftarmposecmd implements CommandExecutor {
	/**
	 * Serves only players with aa.pose. Other senders get nothing, and true stops Bukkit from
	 * printing usage.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.pose")) {
				if(args.length == 3) {
					Float pitch, roll, yaw;
					try {
						pitch = Float.parseFloat(args[0]);
						roll = Float.parseFloat(args[1]);
						yaw = Float.parseFloat(args[2]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aaleftarmpose <pitch> <roll> <yaw>");
						return true;
					}
					// The arguments arrive as pitch, roll, yaw, while EulerAngle wants x, y, z, so
					// yaw fills y and roll fills z. Example: 0 30 -90 gives x 0, y -1.571, z 0.524
					// radians.
					EulerAngle pose = new EulerAngle(Math.toRadians(pitch), Math.toRadians(yaw), Math.toRadians(roll));
					for(Entity entity : p.getNearbyEntities(1.0D, 1.0D, 1.0D)) {
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand)entity;
							armorstand.setLeftArmPose(pose);
						}
					}
					// This is reported even if no stand was within 1 block. The values shown are
					// the typed degrees.
					p.sendMessage("§e[Advanced Armorstands] Changed the left arm pose of nearby armor stands to " + pitch + " " + roll + " " + yaw + "!");
				} else {
					p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use /aaleftarmpose <pitch> <roll> <yaw>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
}
