/*
 * Runs the five on/off range commands from one table. Row i of COMMANDS belongs with entry i of
 * CHANGED. Each row is checked for range, the 100-block limit for non-operators, undoing, and bad
 * arguments. Two further tests cover aahidenames and the refusals without permission.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.entity.ArmorStand;
import org.junit.jupiter.api.Test;

import standin.ConsoleTestBase;

class RangeCommandsTest extends ConsoleTestBase {
	// label, node, mode that changes a new stand, mode that puts it back, modes in the usage text
	private static final String[][] COMMANDS = {
			{ "aaarms", "aa.arms", "on", "off", "on/off" },
			{ "aabase", "aa.base", "off", "on", "on/off" },
			{ "aagravity", "aa.gravity", "off", "on", "on/off" },
			{ "aasize", "aa.size", "small", "normal", "normal/small" },
			{ "aavisibility", "aa.vis", "off", "on", "on/off" } };
	// true when the stand differs from a new one in what the command of the same row sets
	private static final List<Predicate<ArmorStand>> CHANGED = Arrays.<Predicate<ArmorStand>>asList(
			ArmorStand::hasArms, s -> !s.hasBasePlate(), s -> !s.hasGravity(), ArmorStand::isSmall,
			s -> !s.isVisible());

	/**
	 * Gives one entry per stand in placing order, so the list lines up with the positions placed
	 * in each test.
	 */
	private List<Boolean> states(Predicate<ArmorStand> p) {
		List<Boolean> states = new ArrayList<>();
		for (ArmorStand s : stands()) {
			states.add(p.test(s));
		}
		return states;
	}

	@Test
	void rangeCommandsChangeStandsInRangeOnly() throws Exception {
		// Stands 0 and 1 are within a range of 3, and stand 2 at (10, 10) is not.
		run("place 0 64 0", "place 0.5 64 0", "place 10 64 10");
		List<Boolean> near = Arrays.asList(true, true, false);
		for (int i = 0; i < COMMANDS.length; i++) {
			String[] c = COMMANDS[i];
			String cmd = "/" + c[0] + " ";
			Predicate<ArmorStand> changed = CHANGED.get(i);
			// Permission nodes are granted row by row and stay granted for the rows after.
			run("perm " + c[1], cmd + c[2] + " 3");
			assertEquals(near, states(changed), c[0]);
			assertTrue(run(cmd + c[2] + " 150").contains("more than 100 blocks"), c[0]);
			assertEquals(near, states(changed), c[0]);
			// As op, range 150 changes stand 2 too. deop restores the non-operator case for the
			// rows after.
			run("op", cmd + c[2] + " 150", "deop");
			assertEquals(Arrays.asList(true, true, true), states(changed), c[0]);
			// Undoing at range 3 leaves the far stand changed, giving false, false, true.
			run(cmd + c[3] + " 3");
			assertEquals(Arrays.asList(false, false, true), states(changed), c[0]);
			// A bad mode and a bad range both print the usage and change nothing.
			assertTrue(run(cmd + "maybe 3").contains("Please use /" + c[0] + " <" + c[4] + "> <range>"), c[0]);
			assertTrue(run(cmd + c[2] + " far").contains("Please use /" + c[0] + " <" + c[4] + "> <range>"), c[0]);
			assertEquals(Arrays.asList(false, false, true), states(changed), c[0]);
		}
	}

	@Test
	void hideNamesWithinOneBlockOrTheRange() throws Exception {
		// Without an argument only stands within one block are hidden: those 0 and 0.5 away, not
		// the one at z 3. A range of 5 then reaches z 3 but not (10, 10).
		run("place 0 64 0", "place 0.5 64 0", "place 0 64 3", "place 10 64 10", "perm aa.name");
		for (ArmorStand s : stands()) {
			s.setCustomName("Bob");
			s.setCustomNameVisible(true);
		}
		Predicate<ArmorStand> hidden = s -> !s.isCustomNameVisible();
		assertTrue(run("/aahidenames").contains("The names of nearby armorstands are now"));
		assertEquals(Arrays.asList(true, true, false, false), states(hidden));
		assertTrue(run("/aahidenames 150").contains("more than 100 blocks"));
		assertEquals(Arrays.asList(true, true, false, false), states(hidden));
		assertTrue(run("/aahidenames 5").contains("Changed all armor stands in a range of 5.0 blocks"));
		assertEquals(Arrays.asList(true, true, true, false), states(hidden));
	}

	@Test
	void withoutPermissionNothingChanges() throws Exception {
		run("place 0 64 0");
		ArmorStand stand = stands().get(0);
		stand.setCustomName("Bob");
		stand.setCustomNameVisible(true);
		for (int i = 0; i < COMMANDS.length; i++) {
			String[] c = COMMANDS[i];
			// Each command is tried with the mode that would change a new stand, so a false
			// predicate proves it was refused.
			assertTrue(run("/" + c[0] + " " + c[2] + " 3").contains("You have no permission"), c[0]);
			assertFalse(CHANGED.get(i).test(stand), c[0]);
		}
		assertTrue(run("/aahidenames 3").contains("You have no permission"));
		assertTrue(stand.isCustomNameVisible());
	}
}
