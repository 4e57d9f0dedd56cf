/*
 * Drives the plugin's commands through ServerTest's console lines: before each test a fresh server
 * starts in a temporary folder with Steve and Alex online, and each test compares the printed
 * sender lines or energy balances with the expected text.
 */
package bribevio;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class CommandTest extends ServerTest {
	@Before
	public void join() throws Exception {
		start();
		run("join Steve", "join Alex");
	}

	@Test
	public void getWrenchGivesTheLoredItemToPlayersOnly() throws Exception {
		assertEquals("Steve: [STICK x1 [Super Wrench]]\n", run("cmd Steve getWrench", "inv Steve"));
		assertEquals("console: You must be a player!\n", run("cmd console getWrench"));
	}

	@Test
	public void bribevioCountsTheMachines() throws Exception {
		build("Steve", 0, 70, "PISTON_BASE", "LEAVES");
		build("Alex", 3, 70, "PISTON_BASE", "GLASS");
		assertEquals("Alex: \u00A7aNumber of Machine: 2\n", run("cmd Alex bribevio"));
	}

	@Test
	public void addenergyGoesToTheSenderOrTheNamedPlayer() throws Exception {
		// The third call has a non-numeric amount, and Alex still ends at 20, so it adds nothing.
		run("cmd Steve addenergy 10", "cmd Steve addenergy Alex 20", "cmd Steve addenergy Alex lots");
		assertEnergy("Steve", 10.0);
		assertEnergy("Alex", 20.0);
		// Without a named player the sender is the target, and the console is no player.
		assertEquals("console: Player do not found\n", run("cmd console addenergy 5"));
	}

	@Test
	public void energyShowsTheSendersOrTheNamedBalance() throws Exception {
		run("cmd console addenergy Alex 7");
		assertEquals("Steve: \u00A7aEnergy: 0.0\nSteve: \u00A7aEnergy: 7.0\n", run("cmd Steve energy", "cmd Steve energy Alex"));
	}

	@Test
	public void aRejoiningPlayerKeepsTheBalance() throws Exception {
		assertEnergy("Steve", 0.0);
		run("cmd console addenergy Steve 5", "quit Steve", "join Steve");
		assertEnergy("Steve", 5.0);
	}
}
