/*
 * Builds one shared 36-slot chest menu of armor-stand pose buttons and registers itself as an
 * event listener so it can react to clicks in it. showMenupose opens that same inventory object
 * for any player, so every viewer sees and clicks the same items. onInventoryClick recognises the
 * menu by its title, cancels every click in it, and then picks an action by matching text in the
 * clicked item's display name. Only the sitting button changes armor stands here: it poses every
 * armor stand near the clicking player if they hold the aa.pose permission.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.EulerAngle;

public class Menupose implements Listener {
	
	/**
	 * The single menu inventory, shared by every player who opens it; its title is also the key
	 * onInventoryClick uses to tell clicks in it apart from clicks in other inventories.
	 */
	private Inventory aainvposes;
	public Menupose(Menu instance) {
		
	}
	/**
	 * Fills the menu in slot order and registers the listener last; nine emerald-block buttons
	 * take the first row, slots 0 to 8, and the help compass sits in slot 35, the last of the
	 * four-row inventory.
	 */
	public Menupose(Plugin p) {
		
		// 9*4 gives 36 slots, four rows of nine; slots 9 to 34 stay empty.
		aainvposes = Bukkit.getServer().createInventory(null, 9*4,"Advanced ArmorStands");
		
		// Each emerald-block button's stack count is its slot plus one: 1 here in slot 0, rising
		// to 9 for the button in slot 8.
		ItemStack item = new ItemStack(Material.EMERALD_BLOCK,1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW+"Sitting");
		// Lore lines of two spaces act as blank spacer lines around the description.
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("  ");
		lore.add(ChatColor.WHITE+"Make the armor stand looking like it sits.");
		lore.add(ChatColor.WHITE+"Range: 2 Blocks");
		lore.add("  ");
		lore.add(ChatColor.AQUA+"Click to use!");
		meta.setLore(lore);
		// HIDE_ATTRIBUTES keeps the item's attribute tooltip out of what the player sees when
		// hovering.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(meta);
		aainvposes.setItem(0, item); //first block
		
		
		// The display names matter beyond looks: onInventoryClick chooses an action by text
		// contained in them, so renaming a button changes which branch, if any, it triggers.
		ItemStack item2 = new ItemStack(Material.EMERALD_BLOCK,2);
		ItemMeta meta2 = item2.getItemMeta();
		meta2.setDisplayName(ChatColor.YELLOW+"Baseplate invisible");
		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add("  ");
		lore2.add(ChatColor.WHITE+"Makes the baseplate invisible.");
		lore2.add(ChatColor.WHITE+"Range: 1 Block");
		lore2.add("  ");
		lore2.add(ChatColor.AQUA+"Click to use!");
		meta2.setLore(lore2);
		meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2.setItemMeta(meta2);
		aainvposes.setItem(1, item2); 
		
		ItemStack item2b = new ItemStack(Material.EMERALD_BLOCK,3);
		ItemMeta meta2b = item2b.getItemMeta();
		meta2b.setDisplayName(ChatColor.YELLOW+"Baseplate visible");
		ArrayList<String> lore2b = new ArrayList<String>();
		lore2b.add("  ");
		lore2b.add(ChatColor.WHITE+"Makes the baseplate visible.");
		lore2b.add(ChatColor.WHITE+"Range: 1 Block");
		lore2b.add("  ");
		lore2b.add(ChatColor.AQUA+"Click to use!");
		meta2b.setLore(lore2b);
		meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2b.setItemMeta(meta2b);
		aainvposes.setItem(2, item2b); 
		
		ItemStack item3 = new ItemStack(Material.EMERALD_BLOCK,4);
		ItemMeta meta3 = item3.getItemMeta();
		meta3.setDisplayName(ChatColor.YELLOW+"Gravity off");
		ArrayList<String> lore3 = new ArrayList<String>();
		lore3.add("  ");
		lore3.add(ChatColor.WHITE+"Nearby armor stands");
		lore3.add(ChatColor.WHITE+"are not longer effected by gravity.");
		lore3.add(ChatColor.WHITE+"Range: 1 Block");
		lore3.add("  ");
		lore3.add(ChatColor.AQUA+"Click to use!");
		meta3.setLore(lore3);
		meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3.setItemMeta(meta3);
		aainvposes.setItem(3, item3); 
		
		ItemStack item3b = new ItemStack(Material.EMERALD_BLOCK,5);
		ItemMeta meta3b = item3b.getItemMeta();
		meta3b.setDisplayName(ChatColor.YELLOW+"Gravity on");
		ArrayList<String> lore3b = new ArrayList<String>();
		lore3b.add("  ");
		lore3b.add(ChatColor.WHITE+"Nearby armor stands");
		lore3b.add(ChatColor.WHITE+"are effected by gravity.");
		lore3b.add(ChatColor.WHITE+"Range: 1 Block");
		lore3b.add("  ");
		lore3b.add(ChatColor.AQUA+"Click to use!");
		meta3b.setLore(lore3b);
		meta3b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3b.setItemMeta(meta3b);
		aainvposes.setItem(4, item3b); 
		
		ItemStack item4 = new ItemStack(Material.EMERALD_BLOCK,6);
		ItemMeta meta4 = item4.getItemMeta();
		meta4.setDisplayName(ChatColor.YELLOW+"Invis");
		ArrayList<String> lore4 = new ArrayList<String>();
		lore4.add("  ");
		lore4.add(ChatColor.WHITE+"Makes nearby armor stands invisible.");
		lore4.add(ChatColor.WHITE+"Armor stands are invulnerable in this mode.");
		lore4.add(ChatColor.WHITE+"To break them make them visible again.");
		lore4.add(ChatColor.WHITE+"Range: 1 Block");
		lore4.add("  ");
		lore4.add(ChatColor.AQUA+"Click to use!");
		meta4.setLore(lore4);
		meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item4.setItemMeta(meta4);
		aainvposes.setItem(5, item4); 
		
		ItemStack item5 = new ItemStack(Material.EMERALD_BLOCK,7);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName(ChatColor.YELLOW+"Visible");
		ArrayList<String> lore5 = new ArrayList<String>();
		lore5.add("  ");
		lore5.add(ChatColor.WHITE+"Makes nearby armor stands visible.");
		lore5.add(ChatColor.WHITE+"Range: 10 Blocks");
		lore5.add("  ");
		lore5.add(ChatColor.AQUA+"Click to use!");
		meta5.setLore(lore5);
		meta5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item5.setItemMeta(meta5);
		aainvposes.setItem(6, item5); 
		
		ItemStack item6 = new ItemStack(Material.EMERALD_BLOCK,8);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName(ChatColor.YELLOW+"Small");
		ArrayList<String> lore6 = new ArrayList<String>();
		lore6.add("  ");
		lore6.add(ChatColor.WHITE+"Makes nearby armor stands small.");
		lore6.add(ChatColor.WHITE+"Range: 1 Block");
		lore6.add("  ");
		lore6.add(ChatColor.AQUA+"Click to use!");
		meta6.setLore(lore6);
		meta6.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6.setItemMeta(meta6);
		aainvposes.setItem(7, item6); 
		
		ItemStack item6b = new ItemStack(Material.EMERALD_BLOCK,9);
		ItemMeta meta6b = item6b.getItemMeta();
		meta6b.setDisplayName(ChatColor.YELLOW+"Normal Size");
		ArrayList<String> lore6b = new ArrayList<String>();
		lore6b.add("  ");
		lore6b.add(ChatColor.WHITE+"Makes nearby armor stands normal size.");
		lore6b.add(ChatColor.WHITE+"Range: 1 Block");
		lore6b.add("  ");
		lore6b.add(ChatColor.AQUA+"Click to use!");
		meta6b.setLore(lore6b);
		meta6b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6b.setItemMeta(meta6b);
		aainvposes.setItem(8, item6b); 
		
		
		// The help compass has no click branch in onInventoryClick; its lore points players to
		// /aahelp instead.
		ItemStack item11 = new ItemStack(Material.COMPASS,1);
		ItemMeta meta11 = item11.getItemMeta();
		meta11.setDisplayName(ChatColor.YELLOW+"Help");
		ArrayList<String> lore11 = new ArrayList<String>();
		lore11.add("  ");
		lore11.add(ChatColor.WHITE+"Shows informations about this plugin");
		lore11.add(ChatColor.WHITE+"and all available commands!");
		lore11.add("  ");
		lore11.add(ChatColor.AQUA+"Use /aahelp");
		meta11.setLore(lore11);
		meta11.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item11.setItemMeta(meta11);
		aainvposes.setItem(35, item11); 
		
		
		
		// Registering here ties the listener to the plugin p; every Menupose built this way gets
		// its own registration and its own inventory.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	/**
	 * Opens the shared inventory itself rather than a copy, so a change to its contents shows for
	 * every viewer.
	 */
	public void showMenupose(Player p) { 
		p.openInventory(aainvposes);
	}
	/**
	 * Filters clicks down to this menu, cancels them, and runs the action named by the clicked
	 * item's display name.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getClickedInventory is null for clicks outside any inventory window, so those are
		// ignored before the title is read.
		if(e.getClickedInventory() == null) { 
			return;
		}
		else { 
			// Matching is by title with case ignored, so a click in any inventory titled Advanced
			// ArmorStands passes this check.
			if(!e.getClickedInventory().getName().equalsIgnoreCase(aainvposes.getName())) { 
				return;
			}
			else { 
				// Every click in the shared menu is cancelled, so nothing is put into it or taken
				// out, also where a button has no action.
				e.setCancelled(true);
				// Items without meta stop here, after the click has already been cancelled; the
				// branches below read getDisplayName from this meta.
				if(e.getCurrentItem().getItemMeta() == null) { 
	                return;
	            }
				else { 
					if(e.getCurrentItem().getType() == Material.AIR){
		                return;
		            }
					else { 
						Player p = (Player) e.getWhoClicked();
						// 1.: Sitzen --------------------------------------------------------------------------------------------------------------
						if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Sit")) { 
							e.setCancelled(true);
							// Without aa.pose the player only gets a chat message and no stand is
							// touched.
							if(e.getWhoClicked().hasPermission("aa.pose")) { 
							        // getNearbyEntities takes half-sizes, so this searches a box
							        // reaching 2 blocks from the player along each axis, and every
							        // armor stand in it is posed, not just the closest.
							        for(Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2))
							        {

							            if(entity instanceof ArmorStand)
							            {

							                ArmorStand armorstand = (ArmorStand) entity;
											// The angles are given in degrees and turned into radians.
											// For example, 240 degrees becomes about 4.19 radians.
											armorstand.setRightArmPose(new EulerAngle(Math.toRadians(240), Math.toRadians(20), 0));
							               
							              
							            }
							            
							        }
							        // The click sound plays once per button press, also when no
							        // armor stand was in range.
							        p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							}
							else { 
								e.getWhoClicked().sendMessage(ChatColor.RED+"[Advanced ArmorStands] You have no permission to perform this command!");
							}
						}
						// ----------------------------------------------------------------------------------------------------------------------------------------
						
						//Teleportation ---------------------------------------------------------------------------------------------------------------------------
						if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleportation")) { 
							e.setCancelled(true);
							// The window is closed before the same pose menu is opened again
							// through the plugin instance.
							p.closeInventory();
							// getInstance returns the plugin object stored during onEnable, which
							// forwards to its own Menupose.
							eapluginmain.getInstance().showMenupose(p);
							p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
							
						}
						// ----------------------------------------------------------------------------------------------------------------------------------------
						//Infotest --------------------------------------------------------------------------------------------------------------------------------
						if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Infotest")) { 
							e.setCancelled(true);
							p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
						}
					}
					
				}
				
			}
		}
		
		
	}
}
