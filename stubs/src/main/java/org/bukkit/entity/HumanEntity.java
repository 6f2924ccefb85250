// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A player's body: what it is told and shown is printed to the server's console as [NAME] text. */
public class HumanEntity extends Entity implements CommandSender {
	private final String name;
	protected final PrintStream out;
	private final Inventory inventory = new Inventory(36, "");
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory open;
	private ItemStack cursor;

	public HumanEntity(String name, Location location, PrintStream out) {
		super(location);
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		print(ChatColor.stripColor(message));
	}

	protected void print(String text) {
		out.println("[" + name + "] " + text);
	}

	/** True for an operator; otherwise only for granted nodes. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null when no window is open; Bukkit then returns the player's own inventory view.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	/** The item the player carries under the mouse pointer in an open window; null for none. */
	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		print("opened " + ChatColor.stripColor(inventory.getName()));
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				String shown = item.getItemMeta() == null ? null : item.getItemMeta().getDisplayName();
				out.println("  " + slot + " " + item.getType() + " x" + item.getAmount()
						+ (shown == null ? "" : " " + ChatColor.stripColor(shown)));
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			print("closed " + ChatColor.stripColor(open.getName()));
			open = null;
		}
	}
}
