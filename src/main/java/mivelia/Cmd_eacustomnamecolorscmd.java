/*
 * Lists every colour code and format code for players with aa.name, each as it looks in chat,
 * built in two loops and sent as two lines.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /aanamecolors. It lists the colour and format codes for /aaname, each one shown in its
 * own colour or format.
 */
public class Cmd_eacustomnamecolorscmd implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.name")) {
				String colors = "";
				for(char code : "0123456789abcdef".toCharArray()) {
					// Each entry is the colour itself followed by its literal code, so c gives the
					// text '&c' in red.
					colors += ChatColor.getByChar(code) + "&" + code + " ";
				}
				String formats = "";
				for(char code : "klmnor".toCharArray()) {
					// The reset after each format keeps bold, for example, from running on into
					// the next entry.
					formats += ChatColor.getByChar(code) + "&" + code + ChatColor.RESET + " ";
				}
				p.sendMessage("§e[Advanced Armorstands] Colors and formats you can use in the name of an armor stand:");
				// trim drops the trailing space that each loop leaves.
				p.sendMessage(colors.trim());
				p.sendMessage(formats.trim());
				p.sendMessage("§e[Advanced Armorstands] Put them before the text with /aaname <name>, for example: /aaname &cRed &lStand");
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}
}
