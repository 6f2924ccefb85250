// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Player extends HumanEntity {
	private final Spigot spigot = new Spigot();

	public Player(String name, Location location, PrintStream out) {
		super(name, location, out);
	}

	public String getDisplayName() {
		return getName();
	}

	/**
	 * Prints only the sound; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	public Spigot spigot() {
		return spigot;
	}

	/** Chat components: their plain text, and the click action where there is one. */
	public class Spigot {
		public void sendMessage(BaseComponent... components) {
			for (BaseComponent component : components) {
				ClickEvent click = component.getClickEvent();
				print(component.toPlainText() + (click == null ? ""
						: " (click: " + click.getAction().name().toLowerCase() + " " + click.getValue() + ")"));
			}
		}
	}
}
