/*
 * Checks what the plugin keeps in its data folder: the full default config on first start, the
 * energy and machine files written again on stop, state that survives a reload, and unreadable
 * files treated as empty.
 */
package bribevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class StartTest extends ServerTest {
	@Test
	public void startWritesEveryDefaultAndTheDataFilesAndStopSavesThem() throws Exception {
		start();
		Map<String,Object> config = new Yaml().load(new FileReader(data("config.yml")));
		assertEquals(28, config.size());
		assertEquals(280, config.get("Wrench item id"));
		assertEquals(33, config.get("Rain Generator $0"));
		assertEquals(19, config.get("Rain Generator $1"));
		assertEquals(false, config.get("Enable permission"));
		// Deleting the data files first shows that stop itself writes them again.
		assertTrue(data("energy.data").delete() && data("machine.data").delete());
		server.stop();
		assertTrue(data("energy.data").exists() && data("machine.data").exists());
	}

	@Test
	public void balancesAndMachinesComeBackAfterARestart() throws Exception {
		start("Steve", 500, 0, 70, "PISTON_BASE", "LEAVES");
		server.reload();
		assertEquals("console: \u00A7aNumber of Machine: 1\n", run("cmd console bribevio", "tick 5"));
		// The reloaded turbine still runs: its update at tick 5 lifts 500 to 501.
		assertEnergy("Steve", 501.0);
	}

	@Test
	public void unreadableFilesStartEmpty() throws Exception {
		start("Steve", 500, 0, 70, "PISTON_BASE", "LEAVES");
		server.stop();
		byte[] garbage = "not a map".getBytes();
		Files.write(data("energy.data").toPath(), garbage);
		Files.write(data("machine.data").toPath(), garbage);
		start();
		assertEquals("console: \u00A7aNumber of Machine: 0\n", run("join Steve", "cmd console bribevio"));
		assertEnergy("Steve", 0.0);
		// The unreadable energy file is left as it was, while machine.data has been written over
		// since and ends larger than the garbage.
		assertArrayEquals(garbage, Files.readAllBytes(data("energy.data").toPath()));
		assertTrue(data("machine.data").length() > garbage.length);
	}
}
