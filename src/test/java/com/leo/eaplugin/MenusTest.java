/*
 * Drives the plug-in's menus through console lines and checks, by window name and item names,
 * which menu each click opens and what it does. openName reads the open window after each step.
 * Server.click moves a clicked item into the inventory, printing "took", or drops the cursor item
 * into an empty slot, printing "put", unless the click event is cancelled. So the absence of those
 * lines shows that the menus cancel the clicks tested here.
 */
package com.leo.eaplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;

import standin.ConsoleTestBase;

class MenusTest extends ConsoleTestBase {

	/**
	 * Joins the open window's name and the display name of the item in slot with a bar. endsWith
	 * then matches the item name however the window name before it reads.
	 */
	private String openName(int slot) {
		Inventory open = console.getPlayer().getOpenInventory();
		return open.getName() + "|" + open.getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	void mainMenuOpensQuickAndHeadsMenusAndSendsTheLink() throws Exception {
		run("menu main", "click 1");
		assertTrue(openName(0).endsWith("Arms"), openName(0));
		run("menu main", "click 5");
		assertTrue(openName(8).endsWith("Back"), openName(8));
		// Slot 7 sends the link as a clickable chat line. Because no "took" line is printed, the
		// click was cancelled and the item stayed in the menu.
		String doc = run("menu main", "click 7");
		assertTrue(doc.contains("(click: open_url https://www.spigotmc.org/resources/advanced-armor-stands.38513/)"), doc);
		assertFalse(doc.contains("took"));
	}

	@Test
	void headsMenuBackOpensMainHeadItemsOnlyPlayABassNote() throws Exception {
		run("menu heads");
		// Slots 0 and 4 only play a sound, and the empty inv output shows that nothing reached
		// Steve's inventory.
		assertEquals("[Steve] sound BLOCK_NOTE_BASS", run("click 0").trim());
		assertEquals("[Steve] sound BLOCK_NOTE_BASS", run("click 4").trim());
		assertEquals("", run("inv"));
		run("click 8");
		assertTrue(openName(1).endsWith("Quick Menu"), openName(1));
	}

	@Test
	void sittingPosesRightArmsWithinTwoBlocksWithOnlyAaPose() throws Exception {
		run("place 0 64 0", "place 2 64 -2", "place 2.5 64 0", "perm aa.pose");
		assertTrue(run("/aashowpose").contains("  0 EMERALD_BLOCK x1 Sitting"));
		// Clicking Sitting gives stands 0 and 1 a right arm of 240, 20, 0 degrees. Stand 2 at x
		// 2.5 keeps its zero pose, so the reach on x ends between 2 and 2.5.
		String out = run("click 0");
		assertFalse(out.contains("no permission"), out);
		List<ArmorStand> s = stands();
		for (int i = 0; i < 2; i++) {
			EulerAngle arm = s.get(i).getRightArmPose();
			assertEquals(Math.toRadians(240), arm.getX(), 1e-9);
			assertEquals(Math.toRadians(20), arm.getY(), 1e-9);
			assertEquals(0, arm.getZ(), 1e-9);
		}
		assertEquals(0, s.get(2).getRightArmPose().getX(), 1e-9);
		assertTrue(openName(0).endsWith("Sitting"));
		// Slot 3 prints nothing and leaves the same menu open.
		assertEquals("", run("click 3"));
		assertTrue(openName(3).endsWith("Gravity off"));
	}

	@Test
	void noMenuTakesTheItemOnTheCursorIntoAnEmptySlot() throws Exception {
		// Each pair is a menu and one of its empty slots. Without a cancelled event, Server.click
		// would put the cursor feather into that slot.
		String[][] emptySlots = { { "quick", "20" }, { "main", "0" }, { "heads", "1" }, { "poses", "9" } };
		for (String[] menu : emptySlots) {
			String out = run("op", "menu " + menu[0], "cursor feather", "click " + menu[1]);
			assertFalse(out.contains("put FEATHER"), menu[0] + ": " + out);
			assertNull(console.getPlayer().getOpenInventory().getItem(Integer.parseInt(menu[1])), menu[0]);
		}
	}

	@Test
	void showPoseWithoutAaPoseIsRefused() throws Exception {
		assertTrue(run("/aashowpose").contains("You have no permission to perform this command!"));
		assertNull(console.getPlayer().getOpenInventory());
	}
}
