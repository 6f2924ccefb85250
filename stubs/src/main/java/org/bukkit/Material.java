// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit;

public enum Material {
	/**
	 * Holds only a few of Bukkit's constants.
	 */
	AIR, ARMOR_STAND, BOOK, COMPASS, EMERALD_BLOCK, EYE_OF_ENDER, FEATHER, GLASS, GLOWSTONE_DUST, GOLD_CHESTPLATE,
	GOLD_HELMET, GOLD_LEGGINGS, HARD_CLAY, IRON_SWORD, MAGMA_CREAM, OBSIDIAN, PUMPKIN, REDSTONE, SKULL_ITEM,
	STAINED_GLASS, STEP, WOOD, WOOD_STEP
}
