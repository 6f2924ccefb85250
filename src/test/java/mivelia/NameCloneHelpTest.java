/*
 * Covers naming, cloning and the help pages. The naming tests check that & codes become
 * section-sign colour codes and that only nearby stands are named. The clone test builds one fully
 * set-up stand and checks which settings a clone takes over, in and out of creative mode. The help
 * test checks the three help pages against every command and alias listed in plugin.yml.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import standin.ConsoleTestBase;

public class NameCloneHelpTest extends ConsoleTestBase {
	private static final String DENIED = "You have no permission to perform this command!";

	@Test
	void nameNamesStandsWithinOneBlock() throws Exception {
		// Stands 0 and 1 at (0, 0) and (0.5, 0.5) are named, and stand 2 at x 5 is not.
		run("place 0 64 0", "place 0.5 64 0.5", "place 5 64 0", "perm aa.name");
		assertTrue(run("/aaname &cRed Stand").contains("now named Red Stand!"));
		for (int i = 0; i < 2; i++) {
			assertEquals("\u00a7cRed Stand", stands().get(i).getCustomName());
			assertTrue(stands().get(i).isCustomNameVisible());
		}
		assertNull(stands().get(2).getCustomName());
		assertFalse(stands().get(2).isCustomNameVisible());
		// Without a name the command prints its usage instead.
		assertTrue(run("/aaname").contains("Please make sure you use: /aaname <name>"));
	}

	@Test
	void nameColorsListsEveryCode() throws Exception {
		String out = run("perm aa.name", "/aanamecolors");
		assertTrue(out.contains("&0 &1 &2 &3 &4 &5 &6 &7 &8 &9 &a &b &c &d &e &f"), out);
		assertTrue(out.contains("&k &l &m &n &o &r"), out);
	}

	@Test
	void cloneCopiesSettingsAndEquipmentOnlyInCreative() throws Exception {
		// The stand gets a gold helmet, arms, no base plate, small size, a head pose, a name and
		// no visibility. It is then turned to a yaw of 90 by hand.
		run("place 0 64 0", "equip helmet GOLD_HELMET", "op", "/aaarms on 1", "/aabase off 1",
				"/aasize small 1", "/aaheadpose 10 20 30", "/aaname Bob", "/aavisibility off 1");
		ArmorStand original = stands().get(0);
		Location turned = original.getLocation();
		turned.setYaw(90);
		original.teleport(turned);

		// Steve is op but not in creative. The clone takes the given coordinates, the yaw, arms,
		// base plate, size and head pose, but not the helmet, name or invisibility. The original
		// stays at the origin.
		assertTrue(run("/aaclone 10 64 12").contains("cloned a armor stand to 10.0 64.0 12.0"));
		assertEquals(2, stands().size());
		ArmorStand clone = stands().get(1);
		Location at = clone.getLocation();
		assertEquals(10, at.getX(), 1e-6);
		assertEquals(64, at.getY(), 1e-6);
		assertEquals(12, at.getZ(), 1e-6);
		assertEquals(90, at.getYaw(), 1e-6);
		assertTrue(clone.hasArms());
		assertFalse(clone.hasBasePlate());
		assertTrue(clone.isSmall());
		assertEquals(Math.toRadians(10), clone.getHeadPose().getX(), 1e-6);
		assertTrue(clone.getHelmet() == null || clone.getHelmet().getType() == Material.AIR);
		assertNull(clone.getCustomName());
		assertFalse(clone.isCustomNameVisible());
		assertTrue(clone.isVisible());
		assertEquals(0, original.getLocation().getX(), 1e-6);
		assertEquals(0, original.getLocation().getZ(), 1e-6);

		// In creative the third stand does carry the gold helmet.
		run("gamemode creative", "/aaclone 20 64 20");
		assertEquals(3, stands().size());
		assertEquals(Material.GOLD_HELMET, stands().get(2).getHelmet().getType());
		assertEquals(20, stands().get(2).getLocation().getX(), 1e-6);

		// Two or four coordinates print the usage, and no stand is added.
		for (String bad : new String[] { "/aaclone 1 2", "/aaclone 1 2 3 4" }) {
			assertTrue(run(bad).contains("Please make sure you use: /aaclone <x> <y> <z>"), bad);
		}
		assertEquals(3, stands().size());
	}

	@Test
	void nameAndCloneNeedTheirPermissions() throws Exception {
		run("place 0 64 0");
		assertTrue(run("/aaname Bob").contains(DENIED));
		assertTrue(run("/aanamecolors").contains(DENIED));
		assertNull(stands().get(0).getCustomName());
		run("perm aa.name");
		// aa.name does not cover cloning; only aa.clone lets the second stand appear.
		assertTrue(run("/aaclone 10 64 10").contains(DENIED));
		assertEquals(1, stands().size());
		run("perm aa.clone");
		assertFalse(run("/aaclone 10 64 10").contains(DENIED));
		assertEquals(2, stands().size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void helpPagesListEveryCommandOnce() throws Exception {
		// Drains the start-up output, so page one holds only help text, which must also equal the
		// output of /advancedarmorstands.
		run();
		String one = run("/aahelp");
		String two = run("/aahelp2");
		String three = run("/aahelp3");
		assertTrue(one.contains("Help 1/3") && one.contains("Next page: /aahelp2"), one);
		assertEquals(one, run("/advancedarmorstands"));
		assertTrue(two.contains("Help 2/3") && two.contains("Next page: /aahelp3"), two);
		assertTrue(three.contains("Help 3/3"), three);
		// The next-page hints are removed, so /aahelp2 and /aahelp3 are counted only where they
		// are listed as commands.
		String pages = (one + two + three).replaceAll("Next page: /aahelp\\d", "");

		Map<String, Object> yml = (Map<String, Object>) new Yaml()
				.load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> e : commands.entrySet()) {
			once(pages, e.getKey());
			Object aliases = e.getValue().get("aliases");
			if (aliases != null) {
				for (Object alias : (List<Object>) aliases) {
					once(pages, alias.toString());
				}
			}
		}
	}

	private void once(String pages, String name) {
		// A name counts only when no word character follows it, so /aahelp does not match inside
		// /aahelp2. Each name must appear exactly once.
		Matcher m = Pattern.compile("/" + Pattern.quote(name) + "(?![\\w])").matcher(pages);
		int n = 0;
		while (m.find()) {
			n++;
		}
		assertEquals(1, n, "/" + name + " on the help pages");
	}
}
