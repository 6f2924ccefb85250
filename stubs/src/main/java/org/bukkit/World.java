// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

/** One world: its spawn point and the entities in it, in the order they came. */
public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Always 0, 64, 0 here; Bukkit gives the world's set spawn point.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/** Spawns an armor stand, the one kind of entity that plug-ins spawn here. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		if (type != ArmorStand.class) {
			throw new UnsupportedOperationException("this stand-in spawns armor stands only");
		}
		return type.cast(add(new ArmorStand(location)));
	}

	public Entity add(Entity entity) {
		entities.add(entity);
		return entity;
	}
}
