/*
 * Builds a fixed nine-slot chest menu once, in the Plugin constructor, holding two head items with
 * usage lore and a Back book, and registers itself so its click handler sees every inventory click
 * on the server. showMenuh opens that one shared Inventory for any player, so all viewers look at
 * the same instance. The handler picks out clicks in a menu by its title and cancels them. It
 * plays a note for the two head items and sends the player back to the main menu for Back.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Menuh implements Listener{
		
	/**
	 * Single shared menu, created once by the Plugin constructor and reopened for every player; it
	 * stays null if the other constructor is used.
	 */
	private Inventory aainvh;
	
	/**
	 * Creates nothing and registers no listener, leaving aainvh null, so only the Plugin
	 * constructor yields a menu that can be shown.
	 */
	public Menuh(Menu instance) {}
	
  public Menuh(Plugin p) {
	  
	// A size of 9 gives one row; the items below fill slots 0, 4 and 8, which are the left end,
	// the middle and the right end. The title given here is what the click handler matches on.
	aainvh = Bukkit.getServer().createInventory(null, 9, "Advanced ArmorStands");	
	
	// Player Head
	final ItemStack item14 = new ItemStack(Material.PUMPKIN, 1);
	final ItemMeta meta14 = item14.getItemMeta();
	meta14.setDisplayName(ChatColor.YELLOW + "Player Head");
	final ArrayList<String> lore14 = new ArrayList<>();	
	lore14.add("  ");
	lore14.add(ChatColor.WHITE + "Adds a playerhead to your inventory");
	lore14.add(ChatColor.WHITE + "to place on your armor stands.");
	lore14.add(ChatColor.WHITE + "  ");
	lore14.add(ChatColor.WHITE + "Write the players name correctly");
	lore14.add(ChatColor.WHITE + "or you will get a Standart Steve head.");
	lore14.add(ChatColor.WHITE + "Sometimes you need to place the head");
	lore14.add(ChatColor.WHITE + "first to load the skin.");	
	lore14.add(ChatColor.WHITE + "  ");
	lore14.add(ChatColor.WHITE + "Supports all vanilla MHF heads!");
	lore14.add("  ");
    lore14.add(ChatColor.AQUA + "Use /aagiveplayerhead <name> <amount>");
	meta14.setLore(lore14);
	// The hide flags keep the client from adding attribute and enchantment lines under the custom
	// lore.
	meta14.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
	item14.setItemMeta(meta14);
	aainvh.setItem(0, item14);
	
	//Your Head
	final ItemStack item2 = new ItemStack(Material.PUMPKIN, 1);
	final ItemMeta meta2 = item2.getItemMeta();
	meta2.setDisplayName(ChatColor.YELLOW + "Your Head");
	final ArrayList<String> lore2 = new ArrayList<>();	
	lore2.add("  ");
	lore2.add(ChatColor.WHITE + "Adds a head with your own skin");
	lore2.add(ChatColor.WHITE + "to your inventory!");
	lore2.add("  ");
	lore2.add(ChatColor.WHITE + "Sometimes you need to place the head");
	lore2.add(ChatColor.WHITE + "first to load the skin.");	
	lore2.add("  ");
    lore2.add(ChatColor.AQUA + "Use /aamyhead");
	meta2.setLore(lore2);
	meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item2.setItemMeta(meta2);
	aainvh.setItem(4, item2);
		
	//Back
	final ItemStack item2b = new ItemStack(Material.BOOK, 1);
	final ItemMeta meta2b = item2b.getItemMeta();
	meta2b.setDisplayName(ChatColor.YELLOW + "Back");
	final ArrayList<String> lore2b = new ArrayList<>();	
	lore2b.add("  ");
	lore2b.add(ChatColor.WHITE + "Back to Main menu.");
    lore2b.add("  ");
	lore2b.add(ChatColor.AQUA + "Click to use!");
	meta2b.setLore(lore2b);
	meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item2b.setItemMeta(meta2b);
	aainvh.setItem(8, item2b);
	
    // Registration comes last, so the handler only goes live once the menu is fully stocked.
    Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
  
  public void showMenuh(Player p) {
  	
      p.openInventory(aainvh);
  }
  
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
  	  
  	// A click outside any inventory reports a null clicked inventory and is ignored.
  	if (e.getClickedInventory() != null) {
      // Menus are told apart only by title, compared ignoring case, so any inventory with this
      // title is handled here.
      if (!(e.getClickedInventory().getName().equalsIgnoreCase(aainvh.getName())))
          return;
      // Every click in the shared menu is cancelled, so nothing is put into it or taken out.
      e.setCancelled(true);
  	// Both guards return before the cast and the name lookups; an empty slot is air and has no
  	// name to read.
  	if (e.getCurrentItem().getItemMeta() == null) {
  		return;
  	}
  	if (e.getCurrentItem().getType() == Material.AIR) {
  		return;
  	}
      Player p = (Player) e.getWhoClicked();
      
      //Player Head
      if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Player Head"))) {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
      }

      //Your Head
      if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Your Head"))) {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
      }
      
      //Back
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Back"))) {
            e.setCancelled(true);
            p.closeInventory();
            eapluginmain.getInstance().showMenumain(p);
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
        }
  	}
  }
}
