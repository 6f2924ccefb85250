/*
 * Prints the first of three help pages to any sender: a short description of the plugin, then the
 * menu commands and the range-based commands with their arguments. Nothing is checked, and true is
 * always returned.
 */
package mivelia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /advancedarmorstands and /aahelp: what the plugin is, and the first help page. No permission is needed.
 */
public class Cmd_eainfocmd implements CommandExecutor {
	/**
	 * The label in cmd and the args are never read, so /advancedarmorstands and /aahelp print the
	 * same page.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		sender.sendMessage("§e---------- [Advanced Armorstands] Help 1/3 ----------");
		sender.sendMessage("§fAdvanced Armorstands edits armor stands through menus and commands:");
		sender.sendMessage("§farms, baseplate, gravity, visibility, size, poses, names, heads, teleport, clone and rotation.");
		sender.sendMessage("§6/advancedarmorstands, /aahelp, /aahelp2, /aahelp3 §f- Show the three help pages.");
		sender.sendMessage("§6/aa §f- Opens the quick menu.");
		sender.sendMessage("§6/aashowpose §f- Opens the pose menu.");
		// The range commands listed here take the range as their last argument; the arms and
		// baseplate handlers cap it at 100 for non-operators.
		sender.sendMessage("§6/aaarms <on/off> <range> §f- Gives or removes the arms of armor stands in range.");
		sender.sendMessage("§6/aabase <on/off> <range> §f- Shows or hides the baseplate of armor stands in range.");
		sender.sendMessage("§6/aagravity <on/off> <range> §f- Turns gravity on or off for armor stands in range.");
		sender.sendMessage("§6/aavisibility <on/off> <range> §f- Makes armor stands in range visible or invisible.");
		sender.sendMessage("§6/aasize <normal/small> <range> §f- Makes armor stands in range normal size or small.");
		sender.sendMessage("§6/aarotate <right/left> <rotation> <range> §f- Turns armor stands in range.");
		sender.sendMessage("§eNext page: /aahelp2");
		return true;
	}
}
