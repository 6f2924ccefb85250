/*
 * Builds a 45-slot chest menu of named items for editing armor stands near a player, and reacts to
 * clicks inside it. The constructor fills one inventory, places each item in its slot and then
 * registers the instance as an event listener, so clicks reach onInventoryClick only after
 * construction finishes. show opens that same inventory for whichever player asks. The click
 * handler recognises the menu by its title, cancels the click, and picks an action by testing the
 * clicked item's display name for key phrases. Most actions gather armor stands in a box around
 * the clicker, check a permission node and change each stand with one chat message per stand.
 * Other items give an armor stand, send a clickable link, or only play a note.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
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

/**
 * One instance owns one menu inventory, and every player who opens it through show sees the same
 * Inventory object. Because every click that lands in it is cancelled, its contents stay as the
 * constructor left them. The constructor registers the instance itself, so each Menu that is built
 * adds its own listener and its own inventory with the same title.
 */
public class Menu implements Listener {

    // Menu inventory
    private Inventory aainv = Bukkit.getServer().createInventory(null, 45, ChatColor.DARK_RED + "Advanced ArmorStands " + ChatColor.RESET + "QuickMenu");

    /**
     * No per-player copy is made: all callers share the single inventory built in the constructor,
     * and the click handler tells nothing apart by viewer except through the clicking player's
     * permissions and location.
     */
    public void show (Player p) {
        // Show menu to player
        p.openInventory(aainv);
    }

    //Main Menu
    public Menu(Plugin p)
    {
        //menu inventory
        ItemStack item = new ItemStack(Material.IRON_SWORD, 1);
        // Each display name set below is also the key that onInventoryClick matches with
        // contains(). Renaming an item here without changing its check there means no branch
        // matches, and a click on the item does nothing. Slot
        // n sits in row n / 9 and column n % 9. For example, 40 is row 4, column 4.
        ItemMeta meta = item.getItemMeta();
        // The name starts with yellow and bold colour codes ahead of the visible text. The
        // handler's contains() test still finds "Arms" inside the formatted string, so the codes
        // never need stripping before matching.
        meta.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Arms");
        // Lore lines appear in list order under the name, and the "  " entries act as blank spacer
        // lines. Lore is only shown to the player and plays no part in matching a click to an
        // action.
        ArrayList<String> lore = new ArrayList<String>();
        lore.add("  ");
        lore.add(ChatColor.GRAY + "Gives nearby armor stands arms.");
        lore.add(ChatColor.GRAY + "Affects all armor stands 2 Blocks around you");
        lore.add("  ");
        lore.add(ChatColor.AQUA + "Click to use!");
        meta.setLore(lore);
        // HIDE_ATTRIBUTES removes the sword's attack damage and speed lines from the tooltip, so
        // only the name and the lore show.
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        // getItemMeta hands back a copy, so the name, lore and flag only reach the item through
        // this setItemMeta call; without it the slot would hold a plain iron sword.
        item.setItemMeta(meta);
        // Row 0, slots 0 to 8, holds the click-to-use toggles: Arms first, then on/off pairs side
        // by side for baseplate, gravity, visibility and size.
        aainv.setItem(0, item);

        ItemStack item2 = new ItemStack(Material.STEP, 1);
        ItemMeta meta2 = item2.getItemMeta();
        // This name and the one at slot 2 differ only in "invisible" versus "visible", both
        // lowercase. The handler's case-sensitive "Invisible" and "Visible" tests therefore stay
        // false for both baseplate items, and only their own full-phrase tests match.
        meta2.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Baseplate invisible");
        ArrayList<String> lore2 = new ArrayList<String>();
        lore2.add("  ");
        lore2.add(ChatColor.GRAY + "Makes the baseplate of nearby");
        lore2.add(ChatColor.GRAY + "armor stands invisible.");
        lore2.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore2.add("  ");
        lore2.add(ChatColor.AQUA + "Click to use!");
        meta2.setLore(lore2);
        meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item2.setItemMeta(meta2);
        aainv.setItem(1, item2);

        // Same STEP material as slot 1, so only the display name tells the two baseplate items
        // apart when clicked.
        ItemStack item2b = new ItemStack(Material.STEP, 1);
        ItemMeta meta2b = item2b.getItemMeta();
        meta2b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Baseplate visible");
        ArrayList<String> lore2b = new ArrayList<String>();
        lore2b.add("  ");
        lore2b.add(ChatColor.GRAY + "Makes the baseplate of nearby");
        lore2b.add(ChatColor.GRAY + "armor stands visible.");
        lore2b.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore2b.add("  ");
        lore2b.add(ChatColor.AQUA + "Click to use!");
        meta2b.setLore(lore2b);
        meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item2b.setItemMeta(meta2b);
        aainv.setItem(2, item2b);


        ItemStack item3 = new ItemStack(Material.FEATHER, 1);
        ItemMeta meta3 = item3.getItemMeta();
        // The handler tests "Gravity off" and "Gravity on" as whole phrases. A test for just
        // "Gravity" would match both items and run both branches on one click.
        meta3.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Gravity off");
        ArrayList<String> lore3 = new ArrayList<String>();
        lore3.add("  ");
        lore3.add(ChatColor.GRAY + "Nearby armor stands");
        lore3.add(ChatColor.GRAY + "are not longer effected by gravity.");
        lore3.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore3.add("  ");
        lore3.add(ChatColor.AQUA + "Click to use!");
        meta3.setLore(lore3);
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item3.setItemMeta(meta3);
        aainv.setItem(3, item3);

        ItemStack item3b = new ItemStack(Material.FEATHER, 1);
        ItemMeta meta3b = item3b.getItemMeta();
        // Paired with slot 3 and sharing its FEATHER material; both branches use the "aa.gravity"
        // permission.
        meta3b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Gravity on");
        ArrayList<String> lore3b = new ArrayList<String>();
        lore3b.add("  ");
        lore3b.add(ChatColor.GRAY + "Nearby armor stands");
        lore3b.add(ChatColor.GRAY + "are effected by gravity.");
        lore3b.add(ChatColor.GRAY + "Affects all armor stands");
        lore3b.add(ChatColor.GRAY + "1 Block around you");
        lore3b.add("  ");
        lore3b.add(ChatColor.AQUA + "Click to use!");
        meta3b.setLore(lore3b);
        meta3b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item3b.setItemMeta(meta3b);
        aainv.setItem(4, item3b);


        ItemStack item4 = new ItemStack(Material.GLASS, 1);
        ItemMeta meta4 = item4.getItemMeta();
        // Once hidden, stands are brought back by the Visible item at slot 6, whose branch
        // searches 4 blocks each way, a far wider box than the 0.5 half-width this item's branch
        // uses.
        meta4.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Invisible");
        ArrayList<String> lore4 = new ArrayList<String>();
        lore4.add("  ");
        lore4.add(ChatColor.GRAY + "Makes nearby armor stands invisible.");
        lore4.add(ChatColor.GRAY + "Armor stands are invulnerable in this mode.");
        lore4.add(ChatColor.GRAY + "To break them make them visible again.");
        lore4.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore4.add("  ");
        lore4.add(ChatColor.AQUA + "Click to use!");
        meta4.setLore(lore4);
        meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item4.setItemMeta(meta4);
        aainv.setItem(5, item4);

        ItemStack item5 = new ItemStack(Material.STAINED_GLASS, 1);
        ItemMeta meta5 = item5.getItemMeta();
        // Of the click-to-use items this one searches the widest area: the handler passes 4 to
        // getNearbyEntities, while Arms and Invulnerable use 2 and the rest use 1 or 0.5.
        meta5.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Visible");
        ArrayList<String> lore5 = new ArrayList<String>();
        lore5.add("  ");
        lore5.add(ChatColor.GRAY + "Makes nearby armor stands visible.");
        lore5.add(ChatColor.GRAY + "Affects all armor stands 4 Blocks around you");
        lore5.add("  ");
        lore5.add(ChatColor.AQUA + "Click to use!");
        meta5.setLore(lore5);
        meta5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item5.setItemMeta(meta5);
        aainv.setItem(6, item5);

        ItemStack item6 = new ItemStack(Material.WOOD_STEP, 1);
        ItemMeta meta6 = item6.getItemMeta();
        // "Small" appears in no other display name, so only this item triggers the shrinking
        // branch.
        meta6.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Small");
        ArrayList<String> lore6 = new ArrayList<String>();
        lore6.add("  ");
        lore6.add(ChatColor.GRAY + "Makes nearby armor stands small.");
        lore6.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore6.add("  ");
        lore6.add(ChatColor.AQUA + "Click to use!");
        meta6.setLore(lore6);
        meta6.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item6.setItemMeta(meta6);
        aainv.setItem(7, item6);

        ItemStack item6b = new ItemStack(Material.WOOD, 1);
        ItemMeta meta6b = item6b.getItemMeta();
        // Both size items share the "aa.size" permission; this one reverses the effect of the
        // Small item at slot 7.
        meta6b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Normal Size");
        ArrayList<String> lore6b = new ArrayList<String>();
        lore6b.add("  ");
        lore6b.add(ChatColor.GRAY + "Makes nearby armor stands normal size.");
        lore6b.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore6b.add("  ");
        lore6b.add(ChatColor.AQUA + "Click to use!");
        meta6b.setLore(lore6b);
        meta6b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item6b.setItemMeta(meta6b);
        aainv.setItem(8, item6b);

        ItemStack item7 = new ItemStack(Material.GOLD_HELMET, 1);
        ItemMeta meta7 = item7.getItemMeta();
        // Slots 9 to 14 hold pose items that only describe commands in their lore. Clicking any of
        // them in the handler plays a bass note and changes nothing.
        meta7.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Head Pose");
        ArrayList<String> lore7 = new ArrayList<String>();
        lore7.add("  ");
        lore7.add(ChatColor.GRAY + "Adjusts the head pose of nearby");
        lore7.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7.add("  ");
        lore7.add(ChatColor.AQUA + "Use /aaheadpose <pitch> <roll> <yaw>");
        meta7.setLore(lore7);
        meta7.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7.setItemMeta(meta7);
        aainv.setItem(9, item7);

        ItemStack item7f = new ItemStack(Material.GOLD_CHESTPLATE, 1);
        ItemMeta meta7f = item7f.getItemMeta();
        // Body and both arm items share the GOLD_CHESTPLATE material, so the display name alone
        // decides which handler branch runs.
        meta7f.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Body Pose");
        ArrayList<String> lore7f = new ArrayList<String>();
        lore7f.add("  ");
        lore7f.add(ChatColor.GRAY + "Adjusts the body pose of nearby");
        lore7f.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7f.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7f.add("  ");
        lore7f.add(ChatColor.AQUA + "Use /aabodypose <pitch> <roll> <yaw>");
        meta7f.setLore(lore7f);
        meta7f.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7f.setItemMeta(meta7f);
        aainv.setItem(10, item7f);

        ItemStack item7b = new ItemStack(Material.GOLD_CHESTPLATE, 1);
        ItemMeta meta7b = item7b.getItemMeta();
        // "Right Arm Pose" lacks the "s" of "Arms", so the Arms test at the top of the handler
        // stays false for it and only the Right Arm Pose branch runs. The same holds for Left Arm
        // Pose.
        meta7b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Right Arm Pose");
        ArrayList<String> lore7b = new ArrayList<String>();
        lore7b.add("  ");
        lore7b.add(ChatColor.GRAY + "Adjusts the right arm of nearby");
        lore7b.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7b.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7b.add("  ");
        lore7b.add(ChatColor.AQUA + "Use /aarightarmpose <pitch> <roll> <yaw>");
        meta7b.setLore(lore7b);
        meta7b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7b.setItemMeta(meta7b);
        aainv.setItem(11, item7b);


        ItemStack item7c = new ItemStack(Material.GOLD_CHESTPLATE, 1);
        ItemMeta meta7c = item7c.getItemMeta();
        meta7c.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Left Arm Pose");
        ArrayList<String> lore7c = new ArrayList<String>();
        lore7c.add("  ");
        lore7c.add(ChatColor.GRAY + "Adjusts the left arm of nearby");
        lore7c.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7c.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7c.add("  ");
        lore7c.add(ChatColor.AQUA + "Use /aaleftarmpose <pitch> <roll> <yaw>");
        meta7c.setLore(lore7c);
        meta7c.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7c.setItemMeta(meta7c);
        aainv.setItem(12, item7c);


        ItemStack item7d = new ItemStack(Material.GOLD_LEGGINGS, 1);
        ItemMeta meta7d = item7d.getItemMeta();
        // Both leg items share GOLD_LEGGINGS; "Right Leg Pose" and "Left Leg Pose" are matched as
        // whole phrases, so neither click triggers the other.
        meta7d.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Right Leg Pose");
        ArrayList<String> lore7d = new ArrayList<String>();
        lore7d.add("  ");
        lore7d.add(ChatColor.GRAY + "Adjusts the right leg of nearby");
        lore7d.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7d.add(ChatColor.GRAY + "Affects all armor stands");
        lore7d.add(ChatColor.GRAY + "1 Block around you");
        lore7d.add("  ");
        lore7d.add(ChatColor.AQUA + "Use /aarightlegpose <pitch> <roll> <yaw>");
        meta7d.setLore(lore7d);
        meta7d.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7d.setItemMeta(meta7d);
        aainv.setItem(13, item7d);


        ItemStack item7e = new ItemStack(Material.GOLD_LEGGINGS, 1);
        ItemMeta meta7e = item7e.getItemMeta();
        meta7e.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Left Leg Pose");
        ArrayList<String> lore7e = new ArrayList<String>();
        lore7e.add("  ");
        lore7e.add(ChatColor.GRAY + "Adjusts the left leg of nearby");
        lore7e.add(ChatColor.GRAY + "armor stands as you want it.");
        lore7e.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7e.add("  ");
        lore7e.add(ChatColor.AQUA + "Use /aaleftlegpose <pitch> <roll> <yaw>");
        meta7e.setLore(lore7e);
        meta7e.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7e.setItemMeta(meta7e);
        aainv.setItem(14, item7e);


        ItemStack item14 = new ItemStack(Material.PUMPKIN, 1);
        // addUnsafeEnchantment skips the check that an enchantment fits the item type, which a
        // pumpkin would fail. It runs before getItemMeta, so the meta copy taken next already
        // carries the enchantment and the setItemMeta call keeps it.
        item14.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
        ItemMeta meta14 = item14.getItemMeta();
        meta14.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Player Head");
        ArrayList<String> lore14 = new ArrayList<String>();
        lore14.add("  ");
        lore14.add(ChatColor.GRAY + "Adds a playerhead to your inventory");
        lore14.add(ChatColor.GRAY + "to place on your armor stands.");
        lore14.add(ChatColor.GRAY + "  ");
        lore14.add(ChatColor.GRAY + "Write the players name correctly");
        lore14.add(ChatColor.GRAY + "or you will get a standart Steve head.");
        lore14.add(ChatColor.GRAY + "Sometimes you need to place the head");
        lore14.add(ChatColor.GRAY + "first to load the skin.");
        lore14.add(ChatColor.GRAY + "  ");
        lore14.add(ChatColor.GRAY + "Supports all vanilla MHF heads!");
        lore14.add("  ");
        lore14.add(ChatColor.AQUA + "Use /aagivehead <playername> <amount>");
        meta14.setLore(lore14);
        // HIDE_ENCHANTS removes the Protection line from the tooltip while the enchantment still
        // gives the item its glow, which sets it apart from the other slots.
        meta14.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
        item14.setItemMeta(meta14);
        // Bottom row 4 holds items at 36, 37, 40, 43 and 44, while row 3 (slots 27 to 35) is left
        // empty as a gap between the editing tools and this row.
        aainv.setItem(40, item14);


        ItemStack item8 = new ItemStack(Material.HARD_CLAY, 1);
        ItemMeta meta8 = item8.getItemMeta();
        // "Custom Name", "Name Colors" and "Hide Name" all contain "Name". The handler matches
        // each by its full phrase, so a click on one never runs another's branch.
        meta8.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Custom Name");
        ArrayList<String> lore8 = new ArrayList<String>();
        lore8.add("  ");
        lore8.add(ChatColor.GRAY + "Gives the armor stand a colorable name.");
        lore8.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore8.add("  ");
        lore8.add(ChatColor.AQUA + "Use /aaname <name>");
        meta8.setLore(lore8);
        meta8.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item8.setItemMeta(meta8);
        // Slots 15 to 17 close row 1 with the three name items; all three use HARD_CLAY, so again
        // only the display name separates them.
        aainv.setItem(15, item8);


        ItemStack item8b = new ItemStack(Material.HARD_CLAY, 1);
        ItemMeta meta8b = item8b.getItemMeta();
        meta8b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Name Colors");
        ArrayList<String> lore8b = new ArrayList<String>();
        lore8b.add("  ");
        lore8b.add(ChatColor.GRAY + "Shows all colors you can");
        lore8b.add(ChatColor.GRAY + "use in the armor stands name.");
        lore8b.add("  ");
        lore8b.add(ChatColor.AQUA + "Use /aanamecolors");
        meta8b.setLore(lore8b);
        meta8b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item8b.setItemMeta(meta8b);
        aainv.setItem(16, item8b);


        ItemStack item8c = new ItemStack(Material.HARD_CLAY, 1);
        ItemMeta meta8c = item8c.getItemMeta();
        meta8c.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Hide Name");
        ArrayList<String> lore8c = new ArrayList<String>();
        lore8c.add("  ");
        lore8c.add(ChatColor.GRAY + "Removes the name of an armor stand.");
        lore8c.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore8c.add("  ");
        lore8c.add(ChatColor.AQUA + "Click to use!");
        meta8c.setLore(lore8c);
        meta8c.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item8c.setItemMeta(meta8c);
        // Hide Name is the only name item that acts on click; Custom Name and Name Colors just
        // play a bass note in the handler.
        aainv.setItem(17, item8c);

        ItemStack item7g = new ItemStack(Material.MAGMA_CREAM, 1);
        ItemMeta meta7g = item7g.getItemMeta();
        // A command-only item: clicking it in the handler only plays a bass note, and the lore
        // points at the command to use instead.
        meta7g.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Duplicate");
        ArrayList<String> lore7g = new ArrayList<String>();
        lore7g.add("  ");
        lore7g.add(ChatColor.GRAY + "Duplicates an existing armor stand with");
        lore7g.add(ChatColor.GRAY + "all his settings to a location of your choice.");
        lore7g.add(ChatColor.GRAY + "Does not copy names, equipment or visibility.");
        lore7g.add("  ");
        lore7g.add(ChatColor.AQUA + "Use /aaclone <x> <y> <z>");
        lore7g.add("  ");
        lore7g.add(ChatColor.DARK_GRAY + "" + ChatColor.GRAY + "" + ChatColor.ITALIC + "How to: " + ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "Stay in 1 block range of the armor stand");
        lore7g.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "you want to duplicate. <x> <y> and <z> are");
        lore7g.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "the target coords for the new armor stand.");
        lore7g.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "If you are in creative mode, all equipment");
        lore7g.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "will be copied!");
        meta7g.setLore(lore7g);
        meta7g.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7g.setItemMeta(meta7g);
        // Slot 18 starts row 2; Duplicate and Teleport sit at its left end, the two rotate items
        // at its right end in slots 25 and 26.
        aainv.setItem(18, item7g);

        ItemStack item7h = new ItemStack(Material.EYE_OF_ENDER, 1);
        ItemMeta meta7h = item7h.getItemMeta();
        // "Teleport" appears in no other display name; its branch only plays a bass note, the lore
        // describing the command form.
        meta7h.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Teleport");
        ArrayList<String> lore7h = new ArrayList<String>();
        lore7h.add("  ");
        lore7h.add(ChatColor.GRAY + "Teleports an armor stand");
        lore7h.add(ChatColor.GRAY + "to a location of your choice.");
        lore7h.add(ChatColor.GRAY + "You can teleport armor stands");
        lore7h.add(ChatColor.GRAY + "also inside other blocks.");
        lore7h.add("  ");
        lore7h.add(ChatColor.AQUA + "Use /aatp <x> <y> <z>");
        lore7h.add(ChatColor.AQUA + "or /aatp <x> <y> <z> <Rotation>");
        lore7h.add("  ");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.GRAY + "" + ChatColor.ITALIC + "How to: " + ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "Stay in 1 Block range of");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "the armor stand you want to teleport.");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "<x>, <y> and <z> are the target coords");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "for the armor stand to teleport to.");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "Note: To teleport the armor stand");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "in the center of a block you need");
        lore7h.add(ChatColor.DARK_GRAY + "" + ChatColor.ITALIC + "to use x.5 and z.5!");
        meta7h.setLore(lore7h);
        meta7h.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7h.setItemMeta(meta7h);
        aainv.setItem(19, item7h);


        ItemStack item7i = new ItemStack(Material.GLOWSTONE_DUST, 1);
        ItemMeta meta7i = item7i.getItemMeta();
        // "Rotate left" and "Rotate right" are matched as whole phrases; a test for just "Rotate"
        // would run both branches and the two 45-degree turns would cancel out.
        meta7i.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Rotate left");
        ArrayList<String> lore7i = new ArrayList<String>();
        lore7i.add("  ");
        lore7i.add(ChatColor.GRAY + "Rotates an armor stand 45 degrees.");
        lore7i.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7i.add("  ");
        lore7i.add(ChatColor.AQUA + "Click to use!");
        meta7i.setLore(lore7i);
        meta7i.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7i.setItemMeta(meta7i);
        aainv.setItem(25, item7i);

        ItemStack item7j = new ItemStack(Material.GLOWSTONE_DUST, 1);
        ItemMeta meta7j = item7j.getItemMeta();
        meta7j.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Rotate right");
        ArrayList<String> lore7j = new ArrayList<String>();
        lore7j.add("  ");
        lore7j.add(ChatColor.GRAY + "Affects all armor stands an armor stand 45 degrees");
        lore7j.add(ChatColor.GRAY + "Affects all armor stands 1 Block around you");
        lore7j.add("  ");
        lore7j.add(ChatColor.AQUA + "Click to use!");
        meta7j.setLore(lore7j);
        meta7j.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item7j.setItemMeta(meta7j);
        aainv.setItem(26, item7j);



        ItemStack item9 = new ItemStack(Material.OBSIDIAN, 1);
        ItemMeta meta9 = item9.getItemMeta();
        // Unlike the on/off pairs in row 0, one item covers both directions: the handler flips
        // each nearby stand's invulnerable flag separately, under the "aa.invulnerable"
        // permission.
        meta9.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Invulnerable");
        ArrayList<String> lore9 = new ArrayList<String>();
        lore9.add("  ");
        lore9.add(ChatColor.GRAY + "Makes the armor stand invulnerable.");
        lore9.add(ChatColor.GRAY + "Click again to reverse.");
        lore9.add(ChatColor.GRAY + "Affects all armor stands 2 Blocks around you");
        lore9.add("  ");
        lore9.add(ChatColor.AQUA + "Click to use!");
        meta9.setLore(lore9);
        meta9.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item9.setItemMeta(meta9);
        aainv.setItem(36, item9);

        ItemStack item10 = new ItemStack(Material.ARMOR_STAND, 1);
        ItemMeta meta10 = item10.getItemMeta();
        // "Give Armorstand" holds "Armo", not "Arms", so the Arms test stays false here and only
        // the give branch runs.
        meta10.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Give Armorstand");
        ArrayList<String> lore10 = new ArrayList<String>();
        lore10.add("  ");
        lore10.add(ChatColor.GRAY + "Adds 1 armor stand to your inventory.");
        lore10.add("  ");
        lore10.add(ChatColor.AQUA + "Click to use!");
        meta10.setLore(lore10);
        meta10.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item10.setItemMeta(meta10);
        aainv.setItem(37, item10);


        ItemStack item11 = new ItemStack(Material.COMPASS, 1);
        ItemMeta meta11 = item11.getItemMeta();
        // A command-only item; its branch only plays a bass note, and the lore names the command
        // that shows the help.
        meta11.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Help");
        ArrayList<String> lore11 = new ArrayList<String>();
        lore11.add("  ");
        lore11.add(ChatColor.GRAY + "Shows informations about this plugin");
        lore11.add(ChatColor.GRAY + "and all available commands!");
        lore11.add("  ");
        lore11.add(ChatColor.AQUA + "Use /aahelp");
        meta11.setLore(lore11);
        meta11.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item11.setItemMeta(meta11);
        aainv.setItem(44, item11);

        ItemStack item11b = new ItemStack(Material.BOOK, 1);
        // Same glow technique as the player-head item at slot 40: enchant first, then hide the
        // enchantment line through the meta flags.
        item11b.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
        ItemMeta meta11b = item11b.getItemMeta();
        meta11b.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Documentation");
        ArrayList<String> lore11b = new ArrayList<String>();
        lore11b.add("  ");
        lore11b.add(ChatColor.GRAY + "Shows a full documentation about this plugin!");
        lore11b.add("  ");
        lore11b.add(ChatColor.AQUA + "Click to use!");
        meta11b.setLore(lore11b);
        meta11b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
        item11b.setItemMeta(meta11b);
        // Slot 43 sits just left of Help at 44. After this last item is placed, the constructor
        // registers the instance for inventory events under the given plugin, so clicks are
        // handled only from then on.
        aainv.setItem(43, item11b);



        //Register Events
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
    }

    // Menu Inventory Click
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e)
    {
        //Check if inventory is valid
        if (e.getClickedInventory() == null) {return;}
        // getName returns the title passed to createInventory, colour codes included. Titles are
        // compared ignoring case, so any inventory bearing this title counts as the menu, while
        // clicks in the player's own inventory below it do not match and fall through uncancelled.
        if (!e.getClickedInventory().getName().equalsIgnoreCase(aainv.getName())) {return;}
        // Every click in the shared menu is cancelled, so nothing is put into it or taken out.
        e.setCancelled(true);
        // Returning here when the item has no meta keeps every later
        // getItemMeta().getDisplayName() lookup away from a null meta.
        if (e.getCurrentItem().getItemMeta() == null) {return;}
        // An AIR stack also ends the handler here; the cancel above has already been applied, so
        // the click stays blocked even then.
        if (e.getCurrentItem().getType() == Material.AIR) {return;}

        // If player clicks on menu inventory item
        Player p = (Player) e.getWhoClicked();

        //Arms
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Arms")) {
            e.setCancelled(true);
            // Each action branch checks its own permission node, "aa.arms" here. Without it only
            // the refusal message is sent; this branch plays no sound on refusal.
            if (e.getWhoClicked().hasPermission("aa.arms")) {
            // getNearbyEntities takes half-widths, so (2, 2, 2) reaches 2 blocks from the player
            // on each axis, a box 4 wide; the clicking player is not part of the result.
            for (Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2)) {
                if (entity instanceof ArmorStand)
                {
                    ArmorStand armorstand = (ArmorStand) entity;
                    // Arms are only ever added here: a stand that has them already gets a refusal
                    // line and is left unchanged. One message is sent per stand, so three stands
                    // in range give three chat lines.
                    if (armorstand.hasArms()) {
                        e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] Your armor stand has already arms!");
                    }
                    else
                    {
                            armorstand.setArms(true);
                            e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] You gave a nearby armor stand arms!");
                        }
                    }
                }
                // The click sound plays once after the loop, even when no armor stand was in range
                // and no message was sent.
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            } else {
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }

        }

        //Baseplate
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Baseplate invisible")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.base")) {
            // A half-width of 1 gives a box 2 blocks wide around the player; both baseplate
            // branches use it.
            for (Entity entity : e.getWhoClicked().getNearbyEntities(1, 1, 1)) {
                if (entity instanceof ArmorStand) {
                    ArmorStand armorstand = (ArmorStand) entity;
                    // Only stands still showing a plate are changed. With two stands in range, one
                    // with a plate and one without, the player gets one success line and one
                    // refusal line.
                    if (armorstand.hasBasePlate()) {
                        armorstand.setBasePlate(false);
                        e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] You made the baseplate of a nearby armor stand invisible!");
                    }
                    else{
                    e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] The baseplate of a nearby armor stand is already invisible!");
                    }
                }
            }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        // Reverse of the branch above, sharing "aa.base" and the same 1-block box, but turning
        // plates back on and refusing stands that already show one.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Baseplate visible")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.base")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(1, 1, 1)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        if (armorstand.hasBasePlate()) {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] The baseplate of a nearby armor stand is already visible!");
                        }
                        else{
                            armorstand.setBasePlate(true);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] You made the baseplate of a nearby armors" +
                                    " tand visible!");
                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        //Gravity off
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gravity off")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.gravity")) {
                // The gravity, hiding, size, name and rotate branches all pass 0.5, a box only 1
                // block wide centred on the player, so the player must stand almost on the stand.
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        if (armorstand.hasGravity()) {
                            // With gravity off the stand keeps its current position and does not
                            // fall, so it can hang in mid-air.
                            armorstand.setGravity(false);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are not longer affected by gravity");
                        }
                        else
                        {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand has already no gravity!");

                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gravity on")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.gravity")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        // Stands that already have gravity only produce a refusal line; only those
                        // without it are switched back.
                        if (armorstand.hasGravity()) {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is already affected by gravity!");
                        }
                        else
                        {
                            armorstand.setGravity(true);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now affected by gravity!");
                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        //Invisibility
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Invisible")) {
            e.setCancelled(true);
            // "aa.vis" guards both visibility branches, hiding and showing.
            if (e.getWhoClicked().hasPermission("aa.vis")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        // Only visible stands are hidden; already invisible ones are reported and
                        // left as they are, so a second click never toggles them back.
                        if (armorstand.isVisible()) {
                            armorstand.setVisible(false);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now invisible! To break them make them visible again!");
                        }
                        else
                        {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is already invisible!");
                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }
        // The capital V keeps this test false for "Invisible" and "Baseplate visible", which both
        // hold only a lowercase "visible", so this branch runs only for the Visible item.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Visible")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.vis")) {
                // A half-width of 4 gives an 8-block-wide box, so hidden stands up to 4 blocks
                // away on any axis become visible again.
                for (Entity entity : e.getWhoClicked().getNearbyEntities(4, 4, 4)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        if (armorstand.isVisible()) {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is already visible!");

                        }
                        else
                        {
                            armorstand.setVisible(true);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now visible!");

                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        //Small
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Small")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.size")) {
                for(Entity entity: e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5))
                {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        // Setting small is one-way here; a stand already small is reported, and
                        // the Normal Size branch below is the only way back.
                        if (armorstand.isSmall()) {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is already small!");
                        }
                        else
                        {
                            armorstand.setSmall(true);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] A nearby armor stands is now a smaller version!");
                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Normal Size")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.size")) {
                for(Entity entity: e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5))
                {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        // Only small stands are changed; stands already at normal size get a
                        // refusal line each.
                        if (armorstand.isSmall()) {
                            armorstand.setSmall(false);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands have now normal size!");
                        }
                        else
                        {
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand has already normal size!");

                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }

        // Hide Name
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Hide Name")) {
            e.setCancelled(true);
            // "aa.name" guards this branch.
            if (e.getWhoClicked().hasPermission("aa.name")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        // Custom-name visibility lives on Entity, so no cast to ArmorStand is
                        // needed. Only the name's visibility is switched off; the name text itself
                        // stays on the entity.
                        if (entity.isCustomNameVisible()) {
                            entity.setCustomNameVisible(false);
                            e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] The names of nearby armor stands are now invisble!");
                        } else {
                            e.getWhoClicked().sendMessage("§4[Advanced ArmorStands] A nearby armor stand has no name to remove!");
                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
            }
        }


        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Test")) {
            e.setCancelled(true);
            for (Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2))
            {
                if (entity instanceof ArmorStand) {
                    ArmorStand armorstand = (ArmorStand) entity;
                    if (armorstand.isCollidable()) {

                        armorstand.setCollidable(false);
                        e.getWhoClicked().sendMessage("§e[Advanced Armorstands] Nearby armorstands are now collidable!");
                    }
                    else
                    {
                        e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced Armorstands] A nearby armorstand is allready collidable!");
                    }
                }
            }
        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Rotate left")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.pose")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        // The new location snaps x and z to the block centre and y to the block
                        // floor. Example: a stand at 10.3, 64.7, -3.2 moves to 10.5, 64, -3.5,
                        // since getBlockZ floors -3.2 to -4.
                        Location loc = new Location(armorstand.getWorld(), armorstand.getLocation().getBlockX() + 0.5, armorstand.getLocation().getBlockY(), armorstand.getLocation().getBlockZ() + 0.5);
                        // The Location built above starts with yaw and pitch at 0, so the old yaw
                        // is read back and 45 is added: a yaw of 90 becomes 135, and pitch stays
                        // 0.
                        loc.setYaw(armorstand.getLocation().getYaw() + 45);
                        // teleport moves and turns the stand in one call, so position and facing
                        // change together.
                        armorstand.teleport(loc);
                        // This sound plays once per rotated stand inside the loop, and the
                        // comparator click follows once after the loop.
                        p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
                        p.sendMessage("§e[Advanced ArmorStands] You rotated a nearby armor stand 45 degrees to the left!");
                    }

                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
                // A refused rotation also plays the bass note after the refusal message.
                p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
            }
        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Rotate right")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.pose")) {
                for (Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        Location loc = new Location(armorstand.getWorld(), armorstand.getLocation().getBlockX() + 0.5, armorstand.getLocation().getBlockY(), armorstand.getLocation().getBlockZ() + 0.5);
                        // Subtracts 45 instead of adding: a yaw of 0 becomes -45. The position is
                        // snapped to the block centre just as in the Rotate left branch.
                        loc.setYaw(armorstand.getLocation().getYaw() - 45);
                        armorstand.teleport(loc);
                        p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
                        p.sendMessage("§e[Advanced ArmorStands] You rotated a nearby armor stand 45 degrees to the right!");
                    }

                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else{
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
                p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
            }
        }

        // The pose items and the other command-only items below only play a bass note; their lore
        // names the slash command to use instead.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Head Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Body Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Right Arm Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Left Arm Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Right Leg Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Left Leg Pose")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        // "Player Head" contains "Head", but the test above needs the whole phrase "Head Pose", so
        // only this branch runs for the pumpkin item.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Player Head")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }
        // "Custom Name" and "Name Colors" both only play the bass note; the name text and the
        // colour list come from the commands in their lore.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Custom Name")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Name Colors")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }



        // "Duplicate" appears in no other display name; the branch only plays the bass note.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Duplicate")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }


        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleport")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

        }



        //Invulnerable
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Invulnerable")) {
            // A single click can both set and clear the flag. Example: with one invulnerable stand
            // and one not in range, the first becomes vulnerable and the second invulnerable, each
            // with its own message.
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.invulnerable")) {
                // Searches a 2-block half-width, the same box as Arms, wider than the other
                // toggles.
                for (Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2)) {
                    if (entity instanceof ArmorStand) {
                        ArmorStand armorstand = (ArmorStand) entity;
                        if (armorstand.isInvulnerable()) {
                            armorstand.setInvulnerable(false);
                            e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is not longer invulnerable!");

                        } else {
                            armorstand.setInvulnerable(true);
                            e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] You made nearby armor stands invulnerable!");

                        }
                    }
                }
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            }
            else
            {
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
                // A refusal here also plays the bass note.
                p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
            }
        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Give Armorstand")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("aa.givearmorstand")) {
                // addItem puts the new stand into the clicker's own inventory, not the menu, so
                // the cancel applied earlier does not block it.
                e.getWhoClicked().getInventory().addItem(new ItemStack(Material.ARMOR_STAND, 1));
                e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] Added a armor stand to your inventory!");
                p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
            } else {
                e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
                p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
            }
        }

        // "Help" appears in no other display name; the branch only plays the bass note.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Help")) {
            e.setCancelled(true);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
        }

        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Documentation")) {
            //show documentation
            e.setCancelled(true);
            // The menu is closed first so the player can see and click the chat message at once.
            p.closeInventory();
            TextComponent message = new TextComponent(">> Click here to open a link to the spigot website for a full documentation of the plugin!");
            message.setColor(ChatColor.GOLD);
            // OPEN_URL makes the client offer to open the link when the line is clicked. Plain
            // string messages cannot carry a click action, hence the TextComponent sent through
            // p.spigot().sendMessage.
            message.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/" ) );
            p.spigot().sendMessage(message);
            // The comparator click confirms that the link was sent; the documentation branch has
            // no permission check.
            p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);

        }
    }
}
