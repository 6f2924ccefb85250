/*
 * Checks the seven pose labels, aabp included, on stands within one block, along with their
 * permission and argument-count refusals. poses and expected turn the six poses into whole-degree
 * text, so one assertEquals compares them all.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;

import standin.ConsoleTestBase;

class PoseCommandsTest extends ConsoleTestBase {
	private static final String[] LABELS = { "aaheadpose", "aabodypose", "aabp", "aarightarmpose",
			"aaleftarmpose", "aarightlegpose", "aaleftlegpose" };
	// which of head, body, right arm, left arm, right leg, left leg each label sets
	private static final int[] PART = { 0, 1, 1, 2, 3, 4, 5 };

	/** The six poses in whole degrees. */
	private String poses(ArmorStand s) {
		String text = "";
		for (EulerAngle a : new EulerAngle[] { s.getHeadPose(), s.getBodyPose(), s.getRightArmPose(),
				s.getLeftArmPose(), s.getRightLegPose(), s.getLeftLegPose() }) {
			text += " " + Math.round(Math.toDegrees(a.getX())) + "," + Math.round(Math.toDegrees(a.getY())) + ","
					+ Math.round(Math.toDegrees(a.getZ()));
		}
		return text;
	}

	private String expected(int part) {
		String text = "";
		for (int i = 0; i < 6; i++) {
			// The arguments 10 20 30 come back as x 10, y 30, z 20, so the second argument lands
			// on z and the third on y.
			text += i == part ? " 10,30,20" : " 0,0,0";
		}
		return text;
	}

	@Test
	void poseCommandsPoseStandsWithinOneBlock() throws Exception {
		// Stand 2 at x 3 is out of reach and must stay at zero.
		run("place 0 64 0", "place 0.5 64 0", "place 3 64 0", "perm aa.pose");
		List<ArmorStand> stands = stands();
		for (int i = 0; i < LABELS.length; i++) {
			run("/" + LABELS[i] + " 10 20 30");
			assertEquals(expected(PART[i]), poses(stands.get(0)), LABELS[i]);
			assertEquals(expected(PART[i]), poses(stands.get(1)), LABELS[i]);
			assertEquals(expected(-1), poses(stands.get(2)), LABELS[i]);
			// Resetting to 0 0 0 keeps each later label's expected text showing only its own part.
			run("/" + LABELS[i] + " 0 0 0");
		}
	}

	@Test
	void noPermissionAndWrongArgumentCountAreRefused() throws Exception {
		run("place 0 64 0");
		for (String label : LABELS) {
			assertTrue(run("/" + label + " 10 20 30").contains("You have no permission"), label);
		}
		run("perm aa.pose");
		for (String label : LABELS) {
			// The usage for aabp names aabodypose.
			String usage = "/" + (label.equals("aabp") ? "aabodypose" : label) + " <pitch> <roll> <yaw>";
			assertTrue(run("/" + label + " 10 20").contains("Please make sure you use " + usage), label);
		}
		assertEquals(expected(-1), poses(stands().get(0)));
	}
}
