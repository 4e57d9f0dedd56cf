package bribevio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Console;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin from plugin.yml in the stand-in server, in a temporary folder, through the
 * lines of its console.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	Console console;

	File data(String name){
		return new File(folder.getRoot(), "plugins/Bribevio/" + name);
	}

	/** Starts the server, first writing these lines to config.yml when there are any. */
	void start(String... config) throws Exception {
		if(config.length > 0){
			data("").mkdirs();
			Files.write(data("config.yml").toPath(), Arrays.asList(config));
		}
		server = new Server(folder.getRoot());
		server.load();
		console = new Console(server);
	}

	/** Starts the server, and the player, given that energy, builds a machine. */
	void start(String player, int energy, int x, int y, String lower, String upper, String... config) throws Exception {
		start(config);
		run("join " + player, "cmd console addenergy " + player + " " + energy);
		build(player, x, y, lower, upper);
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) throws UnsupportedEncodingException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try{
			for(String line : lines)
				console.run(line);
		}
		finally{
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/** Lower block at x y 0, upper block above it, and a wall sign east of the lower block. */
	String build(String player, int x, int y, String lower, String upper) throws UnsupportedEncodingException {
		return run("set " + x + " " + y + " 0 " + lower, "set " + x + " " + (y + 1) + " 0 " + upper,
			"sign " + player + " " + (x + 1) + " " + y + " 0 WEST [Machine]");
	}

	void assertEnergy(String player, double energy) throws UnsupportedEncodingException {
		assertEquals("console: \u00A7aEnergy: " + energy + "\n", run("cmd console energy " + player));
	}

	void assertLook(String expected, String at) throws UnsupportedEncodingException {
		assertEquals(expected + "\n", run("look " + at));
	}
}
