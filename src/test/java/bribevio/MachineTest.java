/*
 * Builds each machine from a lower block, an upper block and a [Machine] sign, then reads sign
 * lines, chests, dug blocks and balances as the clock advances. VALID opens an accepted sign, to
 * which each test adds the machine name and two empty lines; INVALID is a whole refused sign.
 * Machine updates show on ticks 5, 10, 15 and on, while the drill and the block breaker act on
 * tick 80 and its multiples unless the config sets the drill speed.
 */
package bribevio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MachineTest extends ServerTest {
	static final String VALID = "WALL_SIGN [\u00A73[Machine], \u00A73", INVALID = "WALL_SIGN [\u00A74[Machine], \u00A74Invalid Machine, , ]";

	@Test
	public void eachPairBuildsItsMachineAndAnotherPairNone() throws Exception {
		start();
		String[] pairs = {"PISTON_BASE LEAVES Wind turbine", "PISTON_BASE BRICK Coobblestone generator", "PISTON_BASE IRON_BLOCK Mining Drill",
			"PISTON_BASE GLASS Energy Display", "CHEST GLOWSTONE Stirling Engine", "CHEST GLASS Dark Hopper",
			"PISTON_BASE OBSIDIAN Block breaker", "PISTON_BASE SPONGE Rain Generator"};
		run("join Steve");
		// Three blocks apart, each sign at 3i + 1 stays clear of the next machine's lower block at
		// 3i + 3.
		for(int i = 0; i < pairs.length; i++){
			String[] p = pairs[i].split(" ", 3);
			build("Steve", 3 * i, 70, p[0], p[1]);
			assertLook(VALID + p[2] + ", , ]", (3 * i + 1) + " 70 0");
		}
		build("Steve", 30, 70, "PISTON_BASE", "STONE");
		assertLook(INVALID, "31 70 0");
		assertEquals("console: \u00A7aNumber of Machine: 8\n", run("cmd console bribevio"));
	}

	@Test
	public void withPermissionOnOnlyGrantedPlayersBuild() throws Exception {
		// Steve lacks bribevio.create, so his sign is refused; once granted it, Alex rebuilds the
		// same spot.
		start("Steve", 0, 0, 70, "PISTON_BASE", "LEAVES", "Enable permission: true");
		assertLook(INVALID, "1 70 0");
		run("join Alex", "perm Alex bribevio.create");
		build("Alex", 0, 70, "PISTON_BASE", "LEAVES");
		assertLook(VALID + "Wind turbine, , ]", "1 70 0");
	}

	@Test
	public void wrenchShowsTypeAndOwnerWhileOnline() throws Exception {
		start("Steve", 0, 0, 70, "PISTON_BASE", "LEAVES");
		run("join Alex", "cmd Alex getWrench");
		assertEquals("Alex: Machine: Wind turbine Owner: Steve\n", run("click Alex 1 70 0"));
		assertEquals("Alex: Machine: Wind turbine Owner: unknown\n", run("quit Steve", "click Alex 1 70 0"));
	}

	@Test
	public void cobblestoneGeneratorChargesTheClickerStrictlyAboveTheCost() throws Exception {
		start("Steve", 0, 0, 70, "PISTON_BASE", "BRICK");
		run("join Alex", "cmd console addenergy Alex 100");
		assertEquals("Alex: [COBBLESTONE x1]\n", run("click Alex 1 70 0", "inv Alex"));
		// The cost is 50, taken only while the balance is above it: 100 leaves 50, and then 50 is
		// refused.
		assertEquals("Alex: Insufficent energy\nAlex: [COBBLESTONE x1]\n", run("click Alex 1 70 0", "inv Alex"));
		assertEnergy("Alex", 50.0);
		assertEnergy("Steve", 0.0);
	}

	@Test
	public void windTurbineAddsHeightOver70UpToTheLimit() throws Exception {
		start("Steve", 0, 0, 140, "PISTON_BASE", "LEAVES");
		run("tick 4");
		assertEnergy("Steve", 0.0);
		run("tick 1");
		assertEnergy("Steve", 2.0);
		// 2 + 99997 = 99999, and the next update's 2 would make 100001, which is cut to 100000.
		run("cmd console addenergy Steve 99997", "tick 5");
		assertEnergy("Steve", 100000.0);
	}

	@Test
	public void energyDisplayShowsTheOwnersBalance() throws Exception {
		start("Steve", 42, 0, 70, "PISTON_BASE", "GLASS");
		run("tick 5");
		assertLook(VALID + "Energy Display, \u00A7942.0, ]", "1 70 0");
	}

	@Test
	public void stirlingEngineBurnsOneItemPerUpdate() throws Exception {
		start("Steve", 0, 0, 70, "CHEST", "GLOWSTONE");
		// One coal burns per update: tick 5 leaves one, and of the updates at ticks 10 and 15 the
		// second finds the chest empty.
		run("chest 0 70 0 COAL 2", "tick 5");
		assertLook("CHEST [COAL x1]", "0 70 0");
		assertEnergy("Steve", 100.0);
		run("tick 10");
		assertLook("CHEST []", "0 70 0");
		assertEnergy("Steve", 200.0);
	}

	@Test
	public void darkHopperPullsOnlyItemsCloserThanItsRange() throws Exception {
		start("Steve", 0, 0, 70, "CHEST", "GLASS");
		// The coal lies four blocks along z and the stone five; only the coal is pulled.
		run("drop 1 70 4 COAL 3", "drop 1 70 5 STONE 1", "tick 5");
		assertLook("CHEST [COAL x3]", "0 70 0");
		// The new hopper in world_nether takes the nearby brick, but not the coal lying five off
		// or anything in the first world.
		run("world world_nether", "drop 1 70 4 BRICK 1");
		build("Steve", 0, 70, "CHEST", "GLASS");
		run("drop 1 70 5 COAL 2", "tick 5");
		assertLook("CHEST [BRICK x1]", "0 70 0");
	}

	@Test
	public void rainGeneratorAddsFiveInRainAndTenInThunder() throws Exception {
		start("Steve", 0, 0, 70, "PISTON_BASE", "SPONGE");
		run("tick 5", "weather rain", "tick 5");
		assertEnergy("Steve", 5.0);
		run("weather thunder", "tick 5");
		// The clear update at tick 5 adds nothing, then rain gives 5 and thunder 10 more: 5 + 10 =
		// 15.
		assertEnergy("Steve", 15.0);
	}

	@Test
	public void miningDrillDigsDownOneBlockPerDrillUpdateWhileFunded() throws Exception {
		start("Steve", 401, 0, 64, "PISTON_BASE", "IRON_BLOCK");
		run("set 0 63 0 STONE", "set 0 62 0 STONE", "set 0 61 0 STONE", "set 0 60 0 BEDROCK", "tick 79");
		assertLook("STONE ", "0 63 0");
		run("tick 1");
		assertLook("AIR ", "0 63 0");
		run("tick 80");
		assertLook("AIR ", "0 62 0");
		assertEnergy("Steve", 1.0);
		run("tick 80", "cmd console addenergy Steve 999", "tick 80");
		// Digs at ticks 80 and 160 took 401 down to 1, 200 each; unfunded at 240, the drill digs
		// and charges nothing more even after the top-up.
		assertLook("STONE ", "0 61 0");
		assertLook("BEDROCK ", "0 60 0");
		assertEnergy("Steve", 1000.0);
	}

	@Test
	public void drillSpeedComesFromTheConfig() throws Exception {
		start("Steve", 1000, 0, 64, "PISTON_BASE", "IRON_BLOCK", "speed of the drill: 20");
		run("set 0 63 0 STONE", "tick 19");
		assertLook("STONE ", "0 63 0");
		run("tick 1");
		assertLook("AIR ", "0 63 0");
	}

	@Test
	public void blockBreakerBreaksUnderItsLowerBlock() throws Exception {
		start("Steve", 200, 0, 64, "PISTON_BASE", "OBSIDIAN");
		run("set 0 63 0 STONE", "tick 80");
		assertLook("AIR ", "0 63 0");
		// One dig at tick 80 costs 150: 200 down to 50.
		assertEnergy("Steve", 50.0);
	}

	@Test
	public void aBrokenMachineIsMarkedAndRemovedWhileOthersRun() throws Exception {
		start("Steve", 7, 0, 70, "PISTON_BASE", "LEAVES");
		build("Steve", 3, 70, "PISTON_BASE", "GLASS");
		// Without its upper block the turbine is marked invalid and no longer counted, while the
		// display beside it runs on.
		run("set 0 71 0 AIR", "tick 5");
		assertLook(INVALID, "1 70 0");
		assertLook(VALID + "Energy Display, \u00A797.0, ]", "4 70 0");
		assertEquals("console: \u00A7aNumber of Machine: 1\n", run("cmd console bribevio"));
	}
}
