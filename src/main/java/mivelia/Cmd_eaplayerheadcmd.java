/*
 * Gives the calling player a stack of heads owned by a typed name, up to 64 at once, and can tell
 * every online operator about it. Three mob-style names, matched without regard to case, are given
 * only when the config's allowmobheads flag is on. Any other name is given without that check.
 * Both branches build the item the same way, then read adminmessage to decide whether to notify
 * operators.
 */
package mivelia;

import com.leo.eaplugin.eapluginmain;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Cmd_eaplayerheadcmd implements CommandExecutor, Listener {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("aa.head")) {
				if(args.length == 2) {
						String pname = args[0];
						// A non-numeric amount gets the usage text. Zero or negative amounts are
						// not refused.
						Integer amount;
						try {
							amount = Integer.parseInt(args[1]);
						} catch (NumberFormatException e) {
							p.sendMessage("§4[Advanced ArmorStands] The command was not used correctly! Please make sure you use: /aagivehead <name> <amount>");
							return true;
						}
						// Only the upper bound is checked: 64 passes, and 65 is refused before any
						// item is built.
						if(amount > 64) {
							p.sendMessage("§4[Advanced ArmorStands] You can not get more than 64 heads at once!");
						} else {
							if(pname.equalsIgnoreCase("MHF_Creeper") || pname.equalsIgnoreCase("MHF_Skeleton") || pname.equalsIgnoreCase("MHF_Zombie")) {
									if(eapluginmain.getInstance().getConfig().getBoolean("allowmobheads")) {
										// The stack is sized to the parsed amount. Its item meta
										// is cast to SkullMeta, both owner and display name are
										// set to the name exactly as typed, and the meta is then
										// put back on the item.
										ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount);
										skull.setDurability((short)3);
										SkullMeta sm = (SkullMeta) skull.getItemMeta();
										sm.setOwner(pname);
										sm.setDisplayName(pname);
										skull.setItemMeta(sm);
										p.getInventory().addItem(skull);
										TextComponent message = new TextComponent("[Advanced ArmorStands] Added head of " + pname + " * " + amount + " to your inventory!");
										message.setColor(ChatColor.GOLD);
										p.spigot().sendMessage(message);
										if(eapluginmain.getInstance().getConfig().getBoolean("adminmessage")) {
											// Every online operator gets the note, including the
											// sender when they are an operator; the sender's
											// display name is what appears.
											for(Player player : Bukkit.getOnlinePlayers()) {
												if(player.isOp()) {
													player.sendMessage("§7§o[Advanced ArmorStands: Given head of " + pname + " * " + amount + " to " + p.getDisplayName() + "]");
												}
											}
										}
									} else {
										p.sendMessage("§4[Advanced ArmorStands] The heads MHF_Zombie, MHF_Skeleton and MHF_Creeper are disabled! You can achieve heads looking like this in vanilla gameplay too!");
									}
							} else {
								ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount);
								skull.setDurability((short)3);
								SkullMeta sm = (SkullMeta) skull.getItemMeta();
								sm.setOwner(pname);
								sm.setDisplayName(pname);
								skull.setItemMeta(sm);
								p.getInventory().addItem(skull);
								TextComponent message = new TextComponent("[Advanced ArmorStands] Added head of " + pname + " * " + amount + " to your inventory!");
								message.setColor(ChatColor.GOLD);
								p.spigot().sendMessage(message);
								if(eapluginmain.getInstance().getConfig().getBoolean("adminmessage")) {
									for(Player player : Bukkit.getOnlinePlayers()) {
										if(player.isOp()) {
											player.sendMessage("§7§o[Advanced ArmorStands: Given head of " + pname + " * " + amount + " to " + p.getDisplayName() + "]");
										}
									}
								}
							}
						}
				} else {
					// Any argument count other than two ends here.
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correctly! Please make sure you use: /aagivehead <name> <amount>");
				}
		} else {
			p.sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
		}
	}
	return true;
	}
}
