/*
 * Opens the pose menu for players with aa.pose; others get a red refusal, and console senders get
 * nothing.
 */
package mivelia;

import com.leo.eaplugin.eapluginmain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /aashowpose. It opens the pose menu of the plugin.
 */
public class Cmd_eaposescmd implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.pose")) {
				// The menu is built by the main plugin's shared instance; this class only checks
				// the sender and the permission.
				eapluginmain.getInstance().showMenupose(p);
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
}
