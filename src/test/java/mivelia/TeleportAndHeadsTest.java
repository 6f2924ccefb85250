/*
 * Tests aatp, which moves the stands near Steve, and the head commands. at compares a stand's
 * position and yaw to within 1e-4. head checks a skull item's type, durability, amount and owner.
 * Config switches are set on the live plug-in config between commands.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.eaplugin.eapluginmain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import standin.ConsoleTestBase;

class TeleportAndHeadsTest extends ConsoleTestBase {
	private void at(int stand, double x, double y, double z, float yaw) {
		Location l = stands().get(stand).getLocation();
		assertArrayEquals(new double[] { x, y, z, yaw }, new double[] { l.getX(), l.getY(), l.getZ(), l.getYaw() },
				1e-4, "stand " + stand);
	}

	private void head(int slot, String owner, int amount) {
		ItemStack head = console.getPlayer().getInventory().getItem(slot);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals(amount, head.getAmount());
		assertEquals(owner, ((SkullMeta) head.getItemMeta()).getOwner());
	}

	@Test
	void tpMovesTheStandsSteveStandsIn() throws Exception {
		run("place 0 64 0", "place 0.5 64 -0.5", "place 0.6 64 0");
		assertTrue(run("/aatp 5 64 7").contains("no permission"));
		at(0, 0, 64, 0, 0);
		// Rotating with a range of 0.5 turns stands 0 and 1 to a yaw of 45. aatp then moves both
		// to exactly 5, 64, 7 and keeps that yaw, while stand 2 at x 0.6 stays put.
		run("perm aa.teleport", "perm aa.pose", "/aarotate right 45 0.5", "/aatp 5 64 7");
		at(0, 5, 64, 7, 45);
		at(1, 5, 64, 7, 45);
		at(2, 0.6, 64, 0, 0);
		// With a yaw argument the target is centred on its block and the yaw is added: 10 64 -20
		// 90 gives 10.5, 64, -19.5 and a yaw of 45 + 90 = 135.
		run("goto 5 64 7", "/aatp 10 64 -20 90");
		at(0, 10.5, 64, -19.5, 135);
		at(1, 10.5, 64, -19.5, 135);
		// 30 is not a multiple of 45, so nothing moves.
		assertTrue(run("goto 10.5 64 -19.5", "/aatp 1 2 3 30").contains("multiple of 45"));
		at(0, 10.5, 64, -19.5, 135);
	}

	@Test
	void nonOperatorMovesStandsAtMost100Blocks() throws Exception {
		run("place 0 64 0", "place 0 64 0.25", "place 50 64 0", "perm aa.teleport");
		// As a non-operator, a move to z 101 is refused with or without a yaw, and 100.4 is
		// accepted for both nearby stands. A move to 100.6 from stand 2 is refused, so the limit
		// falls between 100.4 and 100.6.
		assertTrue(run("/aatp 0 64 101").contains("more than 100 blocks"));
		assertTrue(run("/aatp 0 64 101 90").contains("more than 100 blocks"));
		at(0, 0, 64, 0, 0);
		run("/aatp 0 64 100.4");
		at(0, 0, 64, 100.4, 0);
		at(1, 0, 64, 100.4, 0);
		run("goto 0 64 100.4", "op", "/aatp 0 64 1000");
		at(0, 0, 64, 1000, 0);
		assertTrue(run("deop", "goto 50 64 0", "/aatp 50 64 100.6").contains("more than 100 blocks"));
		at(2, 50, 64, 0, 0);
	}

	@Test
	void tpWithSpawnProtection() throws Exception {
		eapluginmain.getInstance().getConfig().set("spawnprot", true);
		run("place 0 64 0", "place 10.5 64 0", "place 10.6 64 0.3", "perm aa.teleport");
		// With spawnprot on, moves are refused at the origin and at x 10.5. From x 10.6 they are
		// allowed, and stands 1 and 2 both move, but the 100-block limit still applies there.
		assertTrue(run("/aatp 1 64 1", "/aatp 1 64 1 90").contains("in this area"));
		at(0, 0, 64, 0, 0);
		assertTrue(run("goto 10.5 64 0", "/aatp 20 64 0").contains("in this area"));
		at(1, 10.5, 64, 0, 0);
		assertTrue(run("goto 10.6 64 0", "/aatp 200 64 0").contains("more than 100 blocks"));
		assertTrue(run("/aatp 200 64 0 90").contains("more than 100 blocks"));
		at(1, 10.5, 64, 0, 0);
		run("/aatp 20 64 0");
		at(1, 20, 64, 0, 0);
		at(2, 20, 64, 0, 0);
		// Op lifts the spawn check. The yaw form again centres the target, giving 1.5, 64, 1.5.
		run("goto 0 64 0", "op", "/aatp 1 64 1 90");
		at(0, 1.5, 64, 1.5, 90);
	}

	@Test
	void giveheadGivesHeadsAndTellsOperators() throws Exception {
		// Alex is an online operator, so he receives the admin notice and Steve does not.
		Bukkit.getServer().addPlayer("Alex").setOp(true);
		assertTrue(run("/aagivehead Notch 64").contains("no permission"));
		assertNull(console.getPlayer().getInventory().getItem(0));
		String out = run("perm aa.head", "/aagivehead Notch 64");
		head(0, "Notch", 64);
		assertTrue(out.contains("[Steve] [Advanced ArmorStands] Added head of Notch * 64 to your inventory!"), out);
		assertTrue(out.contains("[Alex] [Advanced ArmorStands: Given head of Notch * 64 to Steve]"), out);
		assertFalse(out.contains("[Steve] [Advanced ArmorStands: Given"), out);
		// 65 exceeds the limit of 64, and a missing amount prints the usage. Neither call fills
		// slot 1.
		out = run("/aagivehead Notch 65", "/aagivehead Notch");
		assertTrue(out.contains("more than 64 heads"), out);
		assertTrue(out.contains("/aagivehead <name> <amount>"), out);
		assertNull(console.getPlayer().getInventory().getItem(1));
		// With adminmessage off no notice is sent, and the aagiveplayerhead label puts Alex's head
		// into slot 1.
		eapluginmain.getInstance().getConfig().set("adminmessage", false);
		assertFalse(run("/aagiveplayerhead Alex 2").contains("Given head"));
		head(1, "Alex", 2);
	}

	@Test
	void mobHeadsFollowTheSwitch() throws Exception {
		// With mob heads off, MHF_Creeper is refused in both letter cases, which the empty slot 0
		// proves.
		String out = run("op", "/aadisablemobheads", "/aagivehead MHF_Creeper 1", "/aagivehead mhf_creeper 1");
		assertTrue(out.contains("MHF_Creeper are disabled"), out);
		assertNull(console.getPlayer().getInventory().getItem(0));
		run("/aaenablemobheads", "/aagivehead MHF_Creeper 1");
		head(0, "MHF_Creeper", 1);
	}
}
