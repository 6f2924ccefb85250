/*
 * Checks the plug-in's start-up, its saved config and the single-purpose commands. Most tests
 * first run a command without its permission node and expect nothing to change. They then grant
 * the node with a perm or op line and check the effect on Steve, his inventory or the placed
 * stands. The helpers aa, yaws and restartAllowsMobHeads condense the repeated checks. Config
 * values are set directly on the running plug-in's config between commands.
 */
package com.leo.eaplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import standin.Console;
import standin.ConsoleTestBase;

class PluginTest extends ConsoleTestBase {
	private Player steve() {
		return console.getPlayer();
	}

	/**
	 * Expects exactly one of the two outcomes: the quick menu message when opens is true, and the
	 * no-permission message when it is false.
	 */
	private void aa(boolean opens, String... lines) throws Exception {
		String out = run(lines);
		assertEquals(opens, out.contains("opened Advanced ArmorStands QuickMenu"), out);
		assertEquals(!opens, out.contains("no permission"), out);
	}

	/**
	 * Compares yaws exactly, stand i against yaws[i]. Stands beyond the length of the array are
	 * not checked.
	 */
	private void yaws(float... yaws) {
		for (int i = 0; i < yaws.length; i++) {
			assertEquals(yaws[i], stands().get(i).getLocation().getYaw(), "stand " + i);
		}
	}

	/**
	 * A new Console over the same plugins folder starts the plug-in again. The flag read back
	 * therefore comes from the saved config.yml rather than from the previous run's memory.
	 */
	private boolean restartAllowsMobHeads() throws Exception {
		console = new Console(plugins, System.out);
		return eapluginmain.getInstance().getConfig().getBoolean("allowmobheads");
	}

	@Test
	void enablesWritesDefaultConfigAndDisables() throws Exception {
		String out = run();
		assertTrue(out.contains("[Advanced Armorstands] enabled!"), out);
		assertFalse(out.contains("Exception"), out);
		// The defaults are compared as the text of SnakeYAML's map, so the order of the keys must
		// match as well as their values.
		try (InputStream in = new FileInputStream(new File(plugins, "AdvancedArmorStands/config.yml"))) {
			Object config = new Yaml().load(in);
			assertEquals("{spawnprot=false, spdist=10, allowmobheads=true, adminmessage=true}", config.toString());
		}
		assertFalse(console.line("quit"));
		Bukkit.getServer().disablePlugin();
		assertTrue(run().contains("[Advanced Armorstands] disabled!"));
	}

	@Test
	void quickMenuNeedsPermission() throws Exception {
		aa(false, "/aa");
		assertNull(steve().getOpenInventory());
		aa(true, "perm aa.menu", "/aa");
	}

	@Test
	void spawnProtectionKeepsNonOperatorsOutOfSpdist() throws Exception {
		// With spawnprot on and the default spdist of 10, x 10.5 is still refused and x 10.6 opens
		// the menu, which pins the edge between them. Raising spdist to 11 refuses 10.6 again. Op
		// passes the check even at the origin.
		eapluginmain.getInstance().getConfig().set("spawnprot", true);
		aa(false, "perm aa.menu", "/aa");
		aa(false, "goto 10.5 64 0", "/aa");
		aa(true, "goto 10.6 64 0", "/aa");
		eapluginmain.getInstance().getConfig().set("spdist", 11);
		aa(false, "/aa");
		aa(true, "goto 0 64 0", "op", "/aa");
	}

	@Test
	void mobHeadSwitchIsForOperatorsAndSaved() throws Exception {
		// Each refused call is followed by a restart check, proving that the saved flag did not
		// change.
		assertTrue(run("/aadisablemobheads").contains("no permission"));
		assertTrue(restartAllowsMobHeads());
		assertTrue(run("op", "/aadisablemobheads").contains("now disabled"));
		assertFalse(restartAllowsMobHeads());
		assertTrue(run("/aaenablemobheads").contains("no permission"));
		assertFalse(restartAllowsMobHeads());
		assertTrue(run("op", "/aaenablemobheads").contains("now enabled"));
		assertTrue(restartAllowsMobHeads());
	}

	@Test
	void rideSitsSteveOnTheStandHeStandsIn() throws Exception {
		// The first /aaride lacks aa.ride and does nothing. After that, only the stand at x 0.5
		// carries Steve, and the one at x -0.6 stays empty.
		run("place 0.5 64 0", "place -0.6 64 0", "/aaride");
		assertNull(steve().getVehicle());
		run("perm aa.ride", "/aaride");
		assertSame(stands().get(0), steve().getVehicle());
		assertTrue(stands().get(1).getPassengers().isEmpty());
	}

	@Test
	void pickupTakesVisibleStandsOnly() throws Exception {
		// Stand 2 is made invisible and stand 3 at x 0.6 is out of reach. Only stands 0 and 1 end
		// up as Steve's passengers, in placing order.
		run("place 0 64 0", "place 0.3 64 -0.5", "place 0 64 0.2", "place 0.6 64 0");
		stands().get(2).setVisible(false);
		run("/aapickup");
		assertTrue(steve().getPassengers().isEmpty());
		run("perm aa.pickup", "/aapickup");
		assertEquals(Arrays.asList(stands().get(0), stands().get(1)), steve().getPassengers());
	}

	@Test
	void giveArmorStand() throws Exception {
		run("/aagiveas");
		assertNull(steve().getInventory().getItem(0));
		// The two calls stack into one slot with an amount of 2.
		run("perm aa.givearmorstand", "/aagiveas", "/aagiveas");
		ItemStack item = steve().getInventory().getItem(0);
		assertEquals(Material.ARMOR_STAND, item.getType());
		assertEquals(2, item.getAmount());
	}

	@Test
	void myHeadGivesStevesOwnHead() throws Exception {
		run("/aamyhead");
		assertNull(steve().getInventory().getItem(0));
		String out = run("perm aa.head", "/aamyhead");
		assertTrue(out.contains("[Steve] [Advanced ArmorStands] Added head of Steve * 1 to your inventory!"), out);
		ItemStack head = steve().getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(1, head.getAmount());
		assertEquals(3, head.getDurability());
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		assertEquals("Steve", meta.getOwner());
		assertEquals("Steve", meta.getDisplayName());
	}

	@Test
	void rotateTurnsStandsInRange() throws Exception {
		// Stands at (0, 0) and (5, -5) on x and z lie in a range of 5, and stand 2 at x 5.5 does
		// not. Left 90 gives a yaw of -90, and right 90 turns them back to 0.
		run("place 0 64 0", "place 5 64 -5", "place 5.5 64 0", "/aarotate left 90 5");
		yaws(0, 0, 0);
		run("perm aa.pose", "/aarotate left 90 5");
		yaws(-90, -90, 0);
		assertTrue(run("/aarotate right 90 5").contains("Changed all armor stands in a range of 5.0 blocks!"));
		yaws(0, 0, 0);
		// Three refusals in one run: a range over 100 for a non-operator, a rotation other than 45
		// or 90, and a direction other than right or left. None of them turns a stand.
		String out = run("/aarotate right 90 150", "/aarotate right 30 5", "/aarotate up 90 5");
		assertTrue(out.contains("more than 100 blocks"), out);
		assertTrue(out.contains("The rotation must be 45, 90"), out);
		assertTrue(out.contains("Please use /aarotate"), out);
		assertTrue(run("/aarotate right 45 far").contains("use /aarotate <right/left> <rotation> <range>"));
		assertTrue(run("/aarotate right 4.5 5").contains("The rotation must be 45, 90"));
		yaws(0, 0, 0);
		// As operator the 100-block limit no longer applies, so a range of 150 reaches all three
		// stands.
		run("op", "/aarotate right 90 150");
		yaws(90, 90, 90);
	}
}
