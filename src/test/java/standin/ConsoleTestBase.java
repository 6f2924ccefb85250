package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the console as the README does, with the plug-in's data folder in a temporary folder. */
public abstract class ConsoleTestBase {
	@TempDir
	protected File plugins;
	protected Console console;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream systemOut;

	@BeforeEach
	void start() throws Exception {
		systemOut = System.out;
		// Output is redirected before the Console is created so that everything it prints lands in
		// the buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		console = new Console(plugins, System.out);
	}

	@AfterEach
	void stop() {
		// Restores the real stream so the buffer does not swallow output after the test.
		System.setOut(systemOut);
	}

	/** Carries out the console lines and returns what was printed since the last call (or the start). */
	protected String run(String... lines) throws UnsupportedEncodingException {
		for (String line : lines) {
			console.line(line);
		}
		String text = printed.toString("UTF-8");
		// Cleared so that each call returns only the output of its own lines.
		printed.reset();
		return text;
	}

	/** The armor stands in the order they were placed. */
	protected List<ArmorStand> stands() {
		List<ArmorStand> stands = new ArrayList<>();
		for (Entity entity : Bukkit.getServer().getWorld().getEntities()) {
			if (entity instanceof ArmorStand) {
				stands.add((ArmorStand) entity);
			}
		}
		return stands;
	}
}
