// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit;

public enum Sound {
	BLOCK_COMPARATOR_CLICK, BLOCK_NOTE_BASS, ENTITY_ENDERMEN_TELEPORT
}
