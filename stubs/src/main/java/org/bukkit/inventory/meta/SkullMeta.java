// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit.inventory.meta;

import java.util.List;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	protected List<Object> key() {
		List<Object> key = super.key();
		key.add(owner);
		return key;
	}
}
