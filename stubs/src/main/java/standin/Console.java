// Stand-in for the Minecraft server's console (stubs/), not a server: one world, one player, Steve,
// and the plug-in loaded from plugin.yml. Each input line is something Steve or the server does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

import com.leo.eaplugin.eapluginmain;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.util.EulerAngle;

public class Console {
	private final Server server;
	private final World world;
	private final Player steve;
	private final PrintStream out;
	private ArmorStand placed;

	public Console(File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		server = new Server(out);
		world = server.getWorld();
		steve = server.addPlayer("Steve");
		server.loadPlugin(pluginsFolder);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && console.line(line)) {
		}
		console.server.disablePlugin();
	}

	public Player getPlayer() {
		return steve;
	}

	/** Carries out one line; false for quit. */
	public boolean line(String line) {
		String[] w = line.trim().split(" +");
		switch (w[0]) {
		case "quit":
			return false;
		case "":
			break;
		case "click":
			server.click(steve, Integer.parseInt(w[1]));
			break;
		case "place":
			placed = world.spawn(at(w), ArmorStand.class);
			break;
		case "goto":
			Location to = at(w);
			to.setYaw(steve.getLocation().getYaw());
			steve.teleport(to);
			break;
		case "cursor":
			steve.setItemOnCursor(new ItemStack(Material.valueOf(w[1].toUpperCase()), 1));
			break;
		case "equip":
			equip(w[1], new ItemStack(Material.valueOf(w[2].toUpperCase()), 1));
			break;
		// These take no player name and always apply to Steve, unlike the server console's op and
		// deop, which need the player's name.
		case "op":
		case "deop":
			steve.setOp(w[0].equals("op"));
			break;
		case "perm":
			steve.addPermission(w[1]);
			break;
		case "gamemode":
			steve.setGameMode(GameMode.valueOf(w[1].toUpperCase()));
			break;
		case "stands":
			stands();
			break;
		case "inv":
			inv();
			break;
		case "menu":
			menu(w[1]);
			break;
		// Only a line that starts with a slash is run as a command, while the server console also
		// runs commands typed without one.
		default:
			if (line.trim().startsWith("/")) {
				server.dispatch(steve, line.trim().substring(1));
			} else {
				out.println("Unknown line: " + line);
			}
		}
		return true;
	}

	private Location at(String[] w) {
		return new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
	}

	private void equip(String part, ItemStack item) {
		switch (part) {
		case "helmet":
			placed.setHelmet(item);
			break;
		case "chestplate":
			placed.setChestplate(item);
			break;
		case "leggings":
			placed.setLeggings(item);
			break;
		case "boots":
			placed.setBoots(item);
			break;
		default:
			placed.setItemInHand(item);
		}
	}

	/** As another plug-in would call the menus. */
	private void menu(String which) {
		eapluginmain plugin = eapluginmain.getInstance();
		switch (which) {
		case "main":
			plugin.showMenumain(steve);
			break;
		case "heads":
			plugin.showMenuh(steve);
			break;
		case "poses":
			plugin.showMenupose(steve);
			break;
		default:
			plugin.showMenu(steve);
		}
	}

	private void stands() {
		int n = 0;
		for (Entity entity : world.getEntities()) {
			if (entity instanceof ArmorStand) {
				ArmorStand s = (ArmorStand) entity;
				Location l = s.getLocation();
				StringBuilder passengers = new StringBuilder();
				for (Entity p : s.getPassengers()) {
					passengers.append(passengers.length() == 0 ? "" : ",").append(p.getName());
				}
				out.println("stand " + ++n + " at " + num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ()) + " yaw "
						+ num(l.getYaw()) + " arms=" + s.hasArms() + " baseplate=" + s.hasBasePlate() + " gravity="
						+ s.hasGravity() + " visible=" + s.isVisible() + " small=" + s.isSmall() + " invulnerable="
						+ s.isInvulnerable() + " name="
						+ (s.getCustomName() == null ? "-" : s.getCustomName().replace('\u00a7', '&')) + " nameVisible="
						+ s.isCustomNameVisible() + " head=" + deg(s.getHeadPose()) + " body=" + deg(s.getBodyPose())
						+ " rightArm=" + deg(s.getRightArmPose()) + " leftArm=" + deg(s.getLeftArmPose()) + " rightLeg="
						+ deg(s.getRightLegPose()) + " leftLeg=" + deg(s.getLeftLegPose()) + " helmet="
						+ type(s.getHelmet()) + " chestplate=" + type(s.getChestplate()) + " leggings="
						+ type(s.getLeggings()) + " boots=" + type(s.getBoots()) + " hand=" + type(s.getItemInHand())
						+ " passengers=" + (passengers.length() == 0 ? "-" : passengers) + " riding="
						+ (s.getVehicle() == null ? "-" : s.getVehicle().getName()));
			}
		}
	}

	private void inv() {
		for (int slot = 0; slot < steve.getInventory().getSize(); slot++) {
			ItemStack item = steve.getInventory().getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				String owner = meta instanceof SkullMeta ? ((SkullMeta) meta).getOwner() : null;
				out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
						+ (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName().replace('\u00a7', '&'))
						+ (owner == null ? "" : " owner=" + owner));
			}
		}
	}

	private static String num(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private static String deg(EulerAngle a) {
		return Math.round(Math.toDegrees(a.getX())) + "," + Math.round(Math.toDegrees(a.getY())) + ","
				+ Math.round(Math.toDegrees(a.getZ()));
	}

	private static String type(ItemStack item) {
		return item == null ? "-" : item.getType().toString();
	}
}
