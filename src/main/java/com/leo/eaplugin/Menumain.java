/*
 * Builds the plugin's two-row main chest menu once, in the Plugin constructor, and registers a
 * click handler for it. showMenumain opens that single shared Inventory for a player. When a
 * player clicks an item in a menu that carries this title, the handler cancels the click and
 * branches on the item's display name. Most entries close this view and open another menu through
 * the plugin's main instance, while Documentation leaves the menu open and sends a clickable chat
 * message. Each branch ends with a click sound.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Menumain implements Listener{
		
	/**
	 * Shared by every player who opens the menu; only the Plugin constructor assigns it.
	 */
	private Inventory aainvmain;
	
	/**
	 * Creates nothing and registers no listener, so aainvmain stays null and only the Plugin
	 * constructor gives a usable menu.
	 */
	public Menumain(Menu instance) {}
	
    public Menumain(Plugin p) {
	  
	// Size 18 makes two rows of nine. The top-row items go in slots 1, 3, 5 and 7. Slot 12 is the
	// fourth column and slot 14 is the sixth column of the second row, since 12 - 9 = 3 and 14 - 9
	// = 5, counted from zero.
	aainvmain = Bukkit.getServer().createInventory(null, 18, "Advanced ArmorStands");
		
	// Quick Menu
	final ItemStack item = new ItemStack(Material.ARMOR_STAND, 1);
	final ItemMeta meta = item.getItemMeta();
	meta.setDisplayName(ChatColor.YELLOW + "Quick Menu");
	final ArrayList<String> lore = new ArrayList<>();	
	lore.add("  ");
	lore.add(ChatColor.WHITE + "Opens the Quick menu with clickable");
	lore.add(ChatColor.WHITE + "options to modify your armor stand.");
	lore.add("  ");
    lore.add(ChatColor.AQUA + "Click to use!");
	meta.setLore(lore);
	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item.setItemMeta(meta);
	aainvmain.setItem(1, item);
	
	// Poses
	final ItemStack item2 = new ItemStack(Material.EMERALD_BLOCK, 1);
	final ItemMeta meta2 = item2.getItemMeta();
	meta2.setDisplayName(ChatColor.YELLOW + "Poses");
	final ArrayList<String> lore2 = new ArrayList<>();	
	lore2.add("  ");
	lore2.add(ChatColor.WHITE + "Preset Poses for lazy people");
	lore2.add("  ");
	lore2.add(ChatColor.AQUA + "Click to use!");
	meta2.setLore(lore2);
	meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item2.setItemMeta(meta2);
	aainvmain.setItem(3, item2);
	
	// Heads
	final ItemStack item2b = new ItemStack(Material.PUMPKIN, 1);
	// An unsafe enchantment skips the level and item-type checks and gives the pumpkin the
	// enchanted glint; HIDE_ENCHANTS below then hides the enchantment line, so only the glow
	// shows.
	item2b.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	final ItemMeta meta2b = item2b.getItemMeta();
	meta2b.setDisplayName(ChatColor.YELLOW + "Heads");
	final ArrayList<String> lore2b = new ArrayList<>();	
	lore2b.add("  ");
	lore2b.add(ChatColor.WHITE + "Get Heads to make your builds");
	lore2b.add(ChatColor.WHITE + "even nicer!");
	lore2b.add("  ");
    lore2b.add(ChatColor.AQUA + "Click for more!");
	meta2b.setLore(lore2b);
	meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
	item2b.setItemMeta(meta2b);
	aainvmain.setItem(5, item2b);
	
	//Documentation
	final ItemStack item3 = new ItemStack(Material.BOOK, 1);
	final ItemMeta meta3 = item3.getItemMeta();
	meta3.setDisplayName(ChatColor.YELLOW + "Documentation");
	final ArrayList<String> lore3 = new ArrayList<>();	
    lore3.add("  ");
    lore3.add(ChatColor.WHITE + "Opens a link to the website to let you see the full");
    lore3.add(ChatColor.WHITE + "documentaion of all commands and get inspiration");
    lore3.add(ChatColor.WHITE + "through some of the shown pictures!");
    lore3.add("  ");
	lore3.add(ChatColor.AQUA + "Click to use!");
	meta3.setLore(lore3);
	meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item3.setItemMeta(meta3);
	aainvmain.setItem(7, item3);
	
	// Help
	final ItemStack item11 = new ItemStack(Material.COMPASS, 1);
	final ItemMeta meta11 = item11.getItemMeta();
	meta11.setDisplayName(ChatColor.YELLOW + "Help");
	final ArrayList<String> lore11 = new ArrayList<>();	
	lore11.add("  ");
    lore11.add(ChatColor.WHITE + "Shows informations about this plugin");
    lore11.add(ChatColor.WHITE + "and available commands!");
    lore11.add("  ");
    lore11.add(ChatColor.AQUA + "Use /aahelp");
	meta11.setLore(lore11);
	meta11.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item11.setItemMeta(meta11);
	aainvmain.setItem(12, item11);
	
	//Feedback
	final ItemStack item3b = new ItemStack(Material.REDSTONE, 1);
	final ItemMeta meta3b = item3b.getItemMeta();
	meta3b.setDisplayName(ChatColor.YELLOW + "Credits and Feedback");
	final ArrayList<String> lore3b = new ArrayList<>();	
    lore3b.add("  ");
    lore3b.add(ChatColor.WHITE + "Shows credits of this plugin and");
    lore3b.add(ChatColor.WHITE + "a link to post feedback and recommendations!");
    lore3b.add("  ");
	lore3b.add(ChatColor.AQUA + "Click to use!");
	meta3b.setLore(lore3b);
	meta3b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	item3b.setItemMeta(meta3b);
	aainvmain.setItem(14, item3b);
	
    // Registration comes after stocking, so clicks are only handled once every slot is filled.
    Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
  
  public void showMenumain(Player p) {
  	
      p.openInventory(aainvmain);
  }
  
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
  	  
  	// A click outside any inventory has a null clicked inventory and falls through untouched.
  	if (e.getClickedInventory() != null) {
      // The heads menu uses the same title, so its clicks pass this check as well; none of the
      // names tested below occur among that menu's item names.
      if (!(e.getClickedInventory().getName().equalsIgnoreCase(aainvmain.getName())))
          return;
      // Every click in the shared menu is cancelled, so nothing is put into it or taken out.
      e.setCancelled(true);
  	// These guards return before the player cast and the name lookups, because an empty slot has
  	// nothing to read.
  	if (e.getCurrentItem().getItemMeta() == null) {
  		return;
  	}
  	if (e.getCurrentItem().getType() == Material.AIR) {
  		return;
  	}
      Player p = (Player) e.getWhoClicked();
      
      //Quick Menu
      if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Quick Menu"))) {
          e.setCancelled(true);
          // The current view is closed before the next menu opens, so the new menu replaces this
          // one.
          p.closeInventory();
          eapluginmain.getInstance().showMenu(p);
          p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
      }

      //Poses
      if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Poses"))) {
          e.setCancelled(true);
          p.closeInventory();
          eapluginmain.getInstance().showMenu(p);
          p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
      }
      
      //Heads
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Heads"))) {
            e.setCancelled(true);
            p.closeInventory();
            // This opens the heads menu through the main instance, and that menu's Back item
            // returns here.
            eapluginmain.getInstance().showMenuh(p);
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
        }
      
      //Documantation
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Documentation"))) {
            e.setCancelled(true);
            // Documentation keeps the menu open and sends a gold chat line. Clicking that line
            // asks the client to open the web page.
            TextComponent message = new TextComponent(">> Click here to open a link to the spigot website for a complete documentation and more informations!");
            message.setColor(ChatColor.GOLD);
            message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/"));
            // The spigot() sender is used because a plain string message cannot carry a click
            // action.
            p.spigot().sendMessage(message);
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
        }
      
      //Help
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Help"))) {
            e.setCancelled(true);
            p.closeInventory();
            eapluginmain.getInstance().showMenu(p);
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
        }
      
      //Feedback
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Credits"))) {
            e.setCancelled(true);
            p.closeInventory();
            eapluginmain.getInstance().showMenu(p);
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
        }
        
  	}
  }
}
