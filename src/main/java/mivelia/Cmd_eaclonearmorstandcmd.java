/*
 * Copies armor stands within one block of the player to absolute coordinates in the player's
 * current world. For each stand found, a new stand is spawned and given the source's flags and all
 * six poses. The player then hears a sound and gets one message per copy. Permission aa.clone and
 * exactly three numeric arguments are required.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aaclone <x> <y> <z>. Each armor stand within 1 block of the player is copied to the
 * typed coordinates in the player's world, with its settings, poses and yaw. Names and visibility
 * are not copied; equipment only for a player in creative mode.
 */
public class Cmd_eaclonearmorstandcmd implements CommandExecutor {
	/**
	 * getItemInHand and setItemInHand are deprecated in Bukkit; the annotation silences those
	 * warnings.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.clone")) {
				if(args.length == 3) {
					Float x, y, z;
					try {
						x = Float.parseFloat(args[0]);
						y = Float.parseFloat(args[1]);
						z = Float.parseFloat(args[2]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use: /aaclone <x> <y> <z>");
						return true;
					}
					for(Entity entity : p.getNearbyEntities(1.0D, 1.0D, 1.0D)) {
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand)entity;
							// The coordinates are absolute, not relative to the player; the yaw is
							// copied from the source, while pitch stays 0 from this constructor.
							Location loc = new Location(p.getWorld(), x, y, z);
							loc.setYaw(armorstand.getLocation().getYaw());
							// Spawning comes before the copying, so two stands near the player
							// give two clones stacked at the same point.
							ArmorStand clone = p.getWorld().spawn(loc, ArmorStand.class);
							clone.setArms(armorstand.hasArms());
							clone.setBasePlate(armorstand.hasBasePlate());
							clone.setGravity(armorstand.hasGravity());
							clone.setSmall(armorstand.isSmall());
							clone.setInvulnerable(armorstand.isInvulnerable());
							clone.setHeadPose(armorstand.getHeadPose());
							clone.setBodyPose(armorstand.getBodyPose());
							clone.setRightArmPose(armorstand.getRightArmPose());
							clone.setLeftArmPose(armorstand.getLeftArmPose());
							clone.setRightLegPose(armorstand.getRightLegPose());
							clone.setLeftLegPose(armorstand.getLeftLegPose());
							// Equipment is copied only in creative mode; in any other mode the
							// clone stays empty-handed and unarmoured.
							if(p.getGameMode() == GameMode.CREATIVE) {
								clone.setHelmet(armorstand.getHelmet());
								clone.setChestplate(armorstand.getChestplate());
								clone.setLeggings(armorstand.getLeggings());
								clone.setBoots(armorstand.getBoots());
								clone.setItemInHand(armorstand.getItemInHand());
							}
							// The sound and the message are sent inside the loop, once per cloned
							// stand, so with no stand in reach the player gets no reply at all.
							p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT,1,1);
							p.sendMessage("§e[Advanced Armorstands] You cloned a armor stand to " + x + " " + y + " " + z + "!");
						}
					}
				} else {
					p.sendMessage("§4[Advanced Armorstands] The command was not used correctly! Please make sure you use: /aaclone <x> <y> <z>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
}
