/*
 * Sends the third and last help page, ten fixed lines, to whoever runs it, player or console, and
 * always returns true.
 */
package mivelia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /aahelp3, the last help page: names, heads and the rest. No permission is needed.
 */
public class Cmd_eahelp3cmd implements CommandExecutor {
	/**
	 * Arguments are ignored and nothing is checked before sending, so the page is the same for
	 * every sender.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd,
			String[] args) {
		sender.sendMessage("§e---------- [Advanced Armorstands] Help 3/3 ----------");
		sender.sendMessage("§6/aaname <name> §f- Names armor stands within 1 block; & colour codes work.");
		sender.sendMessage("§6/aanamecolors §f- Lists the colour codes for names.");
		sender.sendMessage("§6/aahidenames [range] §f- Hides the names of armor stands within 1 block or the range.");
		sender.sendMessage("§6/aagivehead or /aagiveplayerhead <name> <amount> §f- Gives heads of a player.");
		sender.sendMessage("§6/aamyhead §f- Gives a head with your own skin.");
		sender.sendMessage("§6/aagiveas §f- Gives you an armor stand.");
		sender.sendMessage("§6/aaride §f- Sits you on the armor stand you stand in.");
		sender.sendMessage("§6/aapickup §f- Puts the visible armor stand you stand in on your head.");
		// Unlike the earlier pages there is no next-page line; the list ends with the mob head
		// switches.
		sender.sendMessage("§6/aaenablemobheads, /aadisablemobheads §f- Allow or forbid the MHF mob heads (operators).");
		return true;
	}
}
