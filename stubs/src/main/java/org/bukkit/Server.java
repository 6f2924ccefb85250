// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** One world, its players, one plug-in loaded from plugin.yml, its commands and listeners. */
public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public World getWorld() {
		return world;
	}

	public Player addPlayer(String name) {
		Player player = new Player(name, world.getSpawnLocation(), out);
		players.add(player);
		world.add(player);
		return player;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores the holder and takes any size, unlike Bukkit, which rejects a chest size that is not
	 * a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Creates the class that plugin.yml names, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet()) {
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			List<String> names = aliases == null ? new ArrayList<>()
					: aliases instanceof List ? (List<String>) aliases : Arrays.asList((String) aliases);
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : names) {
				commands.putIfAbsent(alias.toLowerCase(), command);
			}
		}
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugin() {
		plugin.onDisable();
	}

	/** "label args" as a player types it after the slash. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// The boolean that onCommand returns is dropped here, while Bukkit sends the usage
			// text from plugin.yml when it is false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
	}

	/**
	 * A click on a slot of the player's open window; -999 is outside it. Unless cancelled, the item
	 * in the slot goes to the player's inventory, or the item on the cursor into an empty slot.
	 */
	public void click(Player player, int slot) {
		Inventory window = player.getOpenInventory();
		if (window == null) {
			return;
		}
		Inventory clicked = slot == -999 ? null : window;
		ItemStack item = clicked == null ? null : window.getItem(slot);
		if (clicked != null && item == null) {
			item = new ItemStack(Material.AIR, 0);
		}
		InventoryClickEvent event = new InventoryClickEvent(player, clicked, item);
		pluginManager.callEvent(event);
		ItemStack cursor = player.getItemOnCursor();
		if (!event.isCancelled() && item != null && item.getType() != Material.AIR) {
			window.setItem(slot, null);
			player.getInventory().addItem(item);
			out.println("[" + player.getName() + "] took " + item.getType() + " x" + item.getAmount() + " out of "
					+ net.md_5.bungee.api.ChatColor.stripColor(window.getName()));
		} else if (!event.isCancelled() && item != null && cursor != null) {
			window.setItem(slot, cursor);
			player.setItemOnCursor(null);
			out.println("[" + player.getName() + "] put " + cursor.getType() + " x" + cursor.getAmount() + " into "
					+ net.md_5.bungee.api.ChatColor.stripColor(window.getName()));
		}
	}
}
