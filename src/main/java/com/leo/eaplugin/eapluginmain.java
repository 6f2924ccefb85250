/*
 * Runs the plugin's startup and shutdown, builds the four menus, and binds each named command to
 * its executor object. Commands with no executor of their own reach onCommand, which picks a
 * branch by the typed label: opening the main menu under a spawn-protection check, toggling mob
 * heads in the config, riding and picking up nearby armor stands, and giving an armor stand or the
 * player's own head. Menus and the static references are set in onEnable, so getInstance,
 * getPlugin and the show methods depend on it having run.
 */
package com.leo.eaplugin;

import mivelia.Cmd_arms;
import mivelia.Cmd_baseplate;
import mivelia.Cmd_eabodyposecmd;
import mivelia.Cmd_eaclonearmorstandcmd;
import mivelia.Cmd_eacustomnamecmd;
import mivelia.Cmd_eacustomnamecolorscmd;
import mivelia.Cmd_eahelp2cmd;
import mivelia.Cmd_eahelp3cmd;
import mivelia.Cmd_eainfocmd;
import mivelia.Cmd_ealeftarmposecmd;
import mivelia.Cmd_ealeftlegposecmd;
import mivelia.Cmd_eamovearmorstandcmd;
import mivelia.Cmd_eaplayerheadcmd;
import mivelia.Cmd_eaposescmd;
import mivelia.Cmd_earightarmposecmd;
import mivelia.Cmd_earightlegposecmd;
import mivelia.Cmd_easetheadposecmd;
import mivelia.Cmd_gravity;
import mivelia.Cmd_hidenamecmd;
import mivelia.Cmd_rotate;
import mivelia.Cmd_size;
import mivelia.Cmd_visibility;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class eapluginmain extends JavaPlugin implements Listener {
	 /**
	  * Both static fields point at the same plugin object once onEnable has finished.
	  */
	 private static eapluginmain plugin;
	 private static eapluginmain instance;
	 private Menu menu; 
	 private Menumain menumain; 
	 private Menupose menupose; 
	 private Menuh menuh; 
	 
	 
	 public static eapluginmain getPlugin() {
		 return plugin;
	 }
	 /**
	  * Stays null until onEnable reaches the instance assignment; Menupose's click handler goes
	  * through this to reopen its menu.
	  */
	 public static eapluginmain getInstance() {
		 return instance;
	 }
	 
	public void onDisable() { 
		System.out.println("[Advanced Armorstands] disabled!");
	}
	// ----------------------------------------------------------------------------------------------------
	public void onEnable() { 
		// plugin is assigned before the menus are built, while instance is assigned only after
		// them, so during the constructors getPlugin already returns this object but instance has
		// not yet been updated.
		plugin = this;
		menu = new Menu(this);
		menumain = new Menumain(this);
		// The Menupose constructor registers that menu as a click listener itself, so it needs no
		// separate registration here.
		menupose = new Menupose(this);
		menuh = new Menuh(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// copyDefaults(true) fills keys missing from the loaded config with those from the bundled
		// default config, and saveConfig then writes the merged result to the plugin's config
		// file.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		instance = this;
		// getCommand looks each name up among the plugin's declared commands; some names share an
		// executor class, such as advancedarmorstands and aahelp, or aabodypose and aabp, each
		// pair getting separate instances.
		getCommand("advancedarmorstands").setExecutor(new Cmd_eainfocmd());
		getCommand("aahelp").setExecutor(new Cmd_eainfocmd());
		getCommand("aahelp2").setExecutor(new Cmd_eahelp2cmd());
		getCommand("aahelp3").setExecutor(new Cmd_eahelp3cmd());
		getCommand("aaheadpose").setExecutor(new Cmd_easetheadposecmd());
		getCommand("aabodypose").setExecutor(new Cmd_eabodyposecmd());
		getCommand("aabp").setExecutor(new Cmd_eabodyposecmd());
		getCommand("aarightarmpose").setExecutor(new Cmd_earightarmposecmd());
		getCommand("aaleftarmpose").setExecutor(new Cmd_ealeftarmposecmd());
		getCommand("aarightlegpose").setExecutor(new Cmd_earightlegposecmd());
		getCommand("aaleftlegpose").setExecutor(new Cmd_ealeftlegposecmd());
		getCommand("aaname").setExecutor(new Cmd_eacustomnamecmd());
		getCommand("aanamecolors").setExecutor(new Cmd_eacustomnamecolorscmd());
		getCommand("aahidenames").setExecutor(new Cmd_hidenamecmd());
		getCommand("aagivehead").setExecutor(new Cmd_eaplayerheadcmd());
		getCommand("aatp").setExecutor(new Cmd_eamovearmorstandcmd());
		getCommand("aaclone").setExecutor(new Cmd_eaclonearmorstandcmd());
		getCommand("aashowpose").setExecutor(new Cmd_eaposescmd());
		getCommand("aaarms").setExecutor(new Cmd_arms());
		getCommand("aabase").setExecutor(new Cmd_baseplate());
		getCommand("aagravity").setExecutor(new Cmd_gravity());
		getCommand("aavisibility").setExecutor(new Cmd_visibility());
		getCommand("aasize").setExecutor(new Cmd_size());
		getCommand("aarotate").setExecutor(new Cmd_rotate());
		
		System.out.println("[Advanced Armorstands] enabled!");
	}

	// ----------------------------------------------------------------------------------------------------
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
		// 1.) Main Menu ---------------------------------------------------------------------------------------------------
		if (label.equalsIgnoreCase("aa") && sender instanceof Player) {
		    // Each branch compares the label, the name or alias the sender typed, ignoring case,
		    // and requires a player sender, so a console call matches none of them.
		    Player p = (Player) sender;
		    if(p.hasPermission("aa.menu")) {
				// Spawn protection applies only when spawnprot is true, and operators skip it
				// entirely.
				if(getConfig().getBoolean("spawnprot") == true) {
		        	if(p.isOp()) { 
		        		menu.show(p);
		        	}
		        	else { 
		        		
			        	// Math.rint rounds the distance to the nearest whole number, with halves
			        	// going to the even one, before comparing with spdist: with spdist 10, a
			        	// player 10.4 or 10.5 blocks from spawn is refused, and one 10.6 blocks
			        	// away gets the menu.
			        	int dist = getConfig().getInt("spdist");
			        	// The spawn used is that of the player's current world, so the check is
			        	// per world.
			        	double distance = p.getWorld().getSpawnLocation().distance(p.getLocation());
			        	if( Math.rint(distance) <= dist) {
			        		p.sendMessage("§4[AdvancedArmorStands] You have no permission to use this command in this area! If you belive this is an error please contact a server admin!");
			        	}
			        	else { 
			        		menu.show(p); 
			        	}
		        	}
		        }
				else { 
					menu.show(p); 
				}
		    }
		    else { 
		    	p.sendMessage("§4You have no permission to perform this command! If you belive this is an error please contact a server admin!");
		    }
		}  
		// 2.) Disable Mobheads ---------------------------------------------------------------------------------------------
		if(label.equalsIgnoreCase("aadisablemobheads") && sender instanceof Player) { 
			Player p = (Player) sender; 
			if(p.isOp()) {
				// The change is saved at once so it survives a restart; only operators can flip
				// it, whatever permissions others hold.
				getConfig().set("allowmobheads", false);
				 saveConfig();
				 p.sendMessage("§e[Advanced Armorstands] Mob heads like MHF_Creeper are now disabled! Use /aaenablemobheads to change!");
		    }
			else { 
				 p.sendMessage("§4[Advanced Armorstands] You have no permission to use this command!");
			}
		}
		// 3.) Enable Mobheads --------------------------------------------------------------------------------------------------
		if(label.equalsIgnoreCase("aaenablemobheads") && sender instanceof Player) { 
			Player p = (Player) sender; 
			if(p.isOp()) {
				getConfig().set("allowmobheads", true);
				 saveConfig();
				 p.sendMessage("§e[Advanced Armorstands] Mob heads like MHF_Creeper are now enabled! Use /aadisablemobheads to change!");
		    }
			else { 
				 p.sendMessage("§4[Advanced Armorstands] You have no permission to use this command!");
			}
		}
		// 4.) Ride command ------------------------------------------------------------------------------------------------------------
		// Player sits on armor on command!
		if(label.equalsIgnoreCase("aaride") && sender instanceof Player) { 
			Player p = (Player) sender; 
			if(p.hasPermission("aa.ride")) {
				// Every armor stand within half a block of the player along each axis gets the
				// player set as its passenger.
				for(Entity entity : p.getNearbyEntities(0.5,  0.5,  0.5)) { 
					if(entity instanceof ArmorStand) { 
						ArmorStand armorstand = (ArmorStand) entity;
						armorstand.setPassenger(p);
					}
				}
			}
		}
		// 5.) Pickup command -------------------------------------------------------------------------------------------------------------------
		if(label.equalsIgnoreCase("aapickup") && sender instanceof Player) { 
			Player p = (Player) sender; 
			if(p.hasPermission("aa.pickup")) {
				// Unlike aaride, invisible stands are skipped, and here the stand rides the player
				// rather than the other way round.
				for(Entity entity : p.getNearbyEntities(0.5,  0.5,  0.5)) { 
					if(entity instanceof ArmorStand) { 
						ArmorStand armorstand = (ArmorStand) entity;
						
						if(armorstand.isVisible()) { 
							 p.addPassenger(armorstand);
						}
						
					}
				}
			}
		}
		// 6.) Give armor stand item --------------------------------------------------------------------------------------------------
		if(label.equalsIgnoreCase("aagiveas") && sender instanceof Player) {
			Player p = (Player) sender; 
			if(p.hasPermission("aa.givearmorstand")) {
				// The item is given only with aa.givearmorstand; without it, as with aaride and
				// aapickup, nothing is sent back to the player.
				ItemStack armorstand = new ItemStack(Material.ARMOR_STAND,1);
				p.getInventory().addItem(armorstand);
			}
		}
		// 7.) Give own head --------------------------------------------------------------------------------------------------
		if(label.equalsIgnoreCase("aamyhead") && sender instanceof Player) {
			Player p = (Player) sender; 
			if(p.hasPermission("aa.head")) {
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1);
				// Durability 3 selects the player-head variant of SKULL_ITEM, and setOwner then
				// gives it the sender's own skin.
				skull.setDurability((short)3);
				SkullMeta sm = (SkullMeta) skull.getItemMeta();
				sm.setOwner(p.getName());
				sm.setDisplayName(p.getName());
				skull.setItemMeta(sm);
				p.getInventory().addItem(skull);
				TextComponent message = new TextComponent("[Advanced ArmorStands] Added head of " + p.getName() + " * 1 to your inventory!");
				message.setColor(ChatColor.GOLD);
				p.spigot().sendMessage(message);
			}
		}
		// Returning true for every label means Bukkit never prints the command's usage text, also
		// when a branch refused the sender.
		return true;
	}
	// ----------------------------------------------------------------------------------------------------
	  public void showMenu(Player p) {
		  // The show methods delegate to the menus built in onEnable, so they work only after it
		  // has run.
		  menu.show(p);
	  }
	  public void showMenupose(Player p) { 
		  // Menupose's own click handler reaches this through getInstance to reopen the pose menu.
		  menupose.showMenupose(p);
	  }
	  public void showMenumain(Player p) { 
		  menumain.showMenumain(p);
	  }
	  public void showMenuh(Player p) { 
		  menuh.showMenuh(p);
	  }
}
