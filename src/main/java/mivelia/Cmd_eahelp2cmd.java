/*
 * Prints the second help page, ten fixed chat lines, to any sender, console included, and returns
 * true.
 */
package mivelia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /aahelp2, the second help page: poses, teleport and clone. No permission is needed.
 */
public class Cmd_eahelp2cmd implements CommandExecutor {
	/**
	 * No permission or sender type is checked, and args are ignored, so '/aahelp2 x' prints the
	 * same page as '/aahelp2'.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		sender.sendMessage("§e---------- [Advanced Armorstands] Help 2/3 ----------");
		sender.sendMessage("§6/aaheadpose <pitch> <roll> <yaw> §f- Sets the head pose of armor stands within 1 block.");
		sender.sendMessage("§6/aabodypose or /aabp <pitch> <roll> <yaw> §f- Sets their body pose.");
		sender.sendMessage("§6/aarightarmpose <pitch> <roll> <yaw> §f- Sets their right arm pose.");
		sender.sendMessage("§6/aaleftarmpose <pitch> <roll> <yaw> §f- Sets their left arm pose.");
		sender.sendMessage("§6/aarightlegpose <pitch> <roll> <yaw> §f- Sets their right leg pose.");
		sender.sendMessage("§6/aaleftlegpose <pitch> <roll> <yaw> §f- Sets their left leg pose.");
		sender.sendMessage("§6/aatp <x> <y> <z> [rotation] §f- Moves the armor stand you stand in, turned by the rotation.");
		sender.sendMessage("§6/aaclone <x> <y> <z> §f- Copies armor stands within 1 block; in creative with their equipment.");
		// The last line points to the third page, which lists names, heads and the remaining
		// commands.
		sender.sendMessage("§eNext page: /aahelp3");
		return true;
	}
}
