// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/** Something at a position in a world, that may carry passengers or ride another entity. */
public class Entity {
	private Location location;
	private String customName;
	private boolean customNameVisible;
	private boolean invulnerable;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;

	protected Entity(Location location) {
		this.location = location.clone();
	}

	/**
	 * Any entity without a custom name is called Armor Stand here; Bukkit gives its type's name.
	 */
	public String getName() {
		return customName != null ? customName : "Armor Stand";
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	/** Every other entity of the same world within x, y and z blocks on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> found = new ArrayList<>();
		for (Entity other : getWorld().getEntities()) {
			Location o = other.location;
			if (other != this && Math.abs(o.getX() - location.getX()) <= x && Math.abs(o.getY() - location.getY()) <= y
					&& Math.abs(o.getZ() - location.getZ()) <= z) {
				found.add(other);
			}
		}
		return found;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean flag) {
		invulnerable = flag;
	}

	public List<Entity> getPassengers() {
		return new ArrayList<>(passengers);
	}

	public Entity getVehicle() {
		return vehicle;
	}

	/** Replaces the passengers by this one. */
	public boolean setPassenger(Entity passenger) {
		for (Entity old : passengers) {
			old.vehicle = null;
		}
		passengers.clear();
		return addPassenger(passenger);
	}

	public boolean addPassenger(Entity passenger) {
		if (passenger.vehicle != null) {
			passenger.vehicle.passengers.remove(passenger);
		}
		passengers.add(passenger);
		passenger.vehicle = this;
		return true;
	}
}
