/*
 * Checks the quick menu opened by /aa through a text-driven console harness. Stands are placed by
 * coordinates and slots are clicked by number, then each test reads the chat output and the
 * stands' state. The tests pin down how far each item reaches, what it reports, and that empty,
 * outside or unpermitted clicks leave the world unchanged.
 */
package com.leo.eaplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.ConsoleTestBase;

class MenuTest extends ConsoleTestBase {

	/**
	 * Places a stand at each given position, then runs op and /aa and returns the menu text.
	 */
	private String open(String... places) throws Exception {
		for (String place : places) {
			run("place " + place);
		}
		return run("op", "/aa");
	}

	@Test
	void armsReachTwoBlocksAndReportStandsThatHaveThem() throws Exception {
		// The stand at x 2, z -2 is reached but the one at x 2.5 is not, so the arms item reaches
		// two blocks per axis, not by straight distance.
		assertTrue(open("0 64 0", "2 64 -2", "2.5 64 0").contains("  0 IRON_SWORD x1 Arms"));
		assertTrue(run("click 0").contains("You gave a nearby armor stand arms!"));
		List<ArmorStand> s = stands();
		assertTrue(s.get(0).hasArms() && s.get(1).hasArms());
		assertFalse(s.get(2).hasArms());
		String again = run("click 0");
		assertTrue(again.contains("Your armor stand has already arms!"));
		assertFalse(again.contains("You gave"));
	}

	@Test
	void pairsSetAndClearTheirFlagWithinReach() throws Exception {
		open("0.5 64 0", "1.5 64 0");
		check(1, 2, ArmorStand::hasBasePlate);
		check(3, 4, ArmorStand::hasGravity);
		check(7, 8, s -> !s.isSmall());
		run("click 3");
		String on = run("click 4");
		assertTrue(on.contains("Nearby armor stands are now affected by gravity!"), on);
		assertFalse(on.contains("not longer"));
	}

	/**
	 * Clicks the off slot and expects the stand at x 0.5 cleared while the one at x 1.5 is
	 * untouched, then clicks the on slot and expects the flag back.
	 */
	private void check(int off, int on, Predicate<ArmorStand> flag) throws Exception {
		run("click " + off);
		assertFalse(flag.test(stands().get(0)), "slot " + off);
		assertTrue(flag.test(stands().get(1)), "slot " + off + " reached too far");
		run("click " + on);
		assertTrue(flag.test(stands().get(0)), "slot " + on);
	}

	@Test
	void invisibleReachesHalfABlockVisibleFour() throws Exception {
		// Stands at x 0.5 and x 1 mark the half-block reach of slot 5; those at x 4, z -4 and at x
		// 4.5 mark the four-block reach of slot 6.
		open("0.5 64 0", "1 64 0", "4 64 -4", "4.5 64 0");
		run("click 5");
		List<ArmorStand> s = stands();
		assertFalse(s.get(0).isVisible());
		assertTrue(s.get(1).isVisible());
		s.get(2).setVisible(false);
		s.get(3).setVisible(false);
		run("click 6");
		assertTrue(s.get(0).isVisible() && s.get(2).isVisible());
		assertFalse(s.get(3).isVisible());
	}

	@Test
	void rotateSnapsToBlockCentreAndTurns45() throws Exception {
		run("goto -4 64 0");
		// With the player at x -4, a stand at -3.7, 64.3, -0.2 snaps to -3.5, 64, -0.5 with yaw
		// 45; two clicks of slot 26 then turn it from 45 to 0 to -45.
		open("-3.7 64.3 -0.2");
		run("click 25");
		Location l = stands().get(0).getLocation();
		assertEquals(-3.5, l.getX(), 1e-9);
		assertEquals(64, l.getY(), 1e-9);
		assertEquals(-0.5, l.getZ(), 1e-9);
		assertEquals(45, l.getYaw(), 1e-6);
		run("click 26", "click 26");
		assertEquals(-45, stands().get(0).getLocation().getYaw(), 1e-6);
	}

	@Test
	void hideNameAndInvulnerableToggle() throws Exception {
		run("place 0 64 0", "place 0 64 0");
		List<ArmorStand> s = stands();
		s.get(0).setCustomName("Bob");
		s.get(0).setCustomNameVisible(true);
		s.get(1).setInvulnerable(true);
		open();
		// Both stands share one spot; only the named one has its name hidden, and the name text
		// itself is kept.
		assertTrue(run("click 17").contains("A nearby armor stand has no name to remove!"));
		assertFalse(s.get(0).isCustomNameVisible());
		assertEquals("Bob", s.get(0).getCustomName());
		run("click 36");
		assertTrue(s.get(0).isInvulnerable());
		assertFalse(s.get(1).isInvulnerable());
	}

	@Test
	void giveArmorstandAndDocumentation() throws Exception {
		open();
		run("click 37");
		ItemStack given = console.getPlayer().getInventory().getItem(0);
		assertEquals(Material.ARMOR_STAND, given.getType());
		assertNull(given.getItemMeta().getDisplayName());
		assertTrue(run("click 43").contains("(click: open_url https://www.spigotmc.org/resources/advanced-armor-stands.38513/)"));
		assertNull(console.getPlayer().getOpenInventory());
	}

	@Test
	void commandItemEmptySlotAndOutsideChangeNothing() throws Exception {
		open("0 64 0");
		String before = run("stands");
		assertEquals("[Steve] sound BLOCK_NOTE_BASS", run("click 9").trim());
		PrintStream err = System.err;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		// System.err is captured to prove that an empty slot and a click outside the window throw
		// nothing, and it is restored in finally so later tests still print.
		System.setErr(new PrintStream(trace));
		try {
			assertEquals("", run("click 20", "click -999"));
		} finally {
			System.setErr(err);
		}
		assertEquals("", trace.toString());
		assertEquals(before, run("stands"));
		assertNotNull(console.getPlayer().getOpenInventory().getItem(9));
		assertEquals("", run("inv"));
	}

	@Test
	void itemsRefuseWithoutTheirPermission() throws Exception {
		run("place 0 64 0", "place 0 64 0", "perm aa.menu", "/aa");
		ArmorStand b = stands().get(1);
		b.setBasePlate(false);
		b.setGravity(false);
		b.setVisible(false);
		b.setSmall(true);
		b.setCustomNameVisible(true);
		String before = run("stands");
		// Every listed slot must refuse with only aa.menu; the second stand is moved off its
		// defaults first, so any change shows in the stands output.
		for (int slot : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 17, 25, 26, 36, 37 }) {
			String out = run("click " + slot);
			assertTrue(out.contains("You have no permission to perform this command!"), slot + out);
			assertFalse(out.contains("took"), out);
		}
		assertEquals(before, run("stands"));
		assertEquals("", run("inv"));
	}
}
