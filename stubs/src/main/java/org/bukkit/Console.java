// Stand-in for the Bukkit server's console: starts the server in the current folder and runs one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
	static final String HELP = "actions: world, join, quit, perm, cmd, set, sign, click, chest, drop, weather, tick, look, inv, stop (see README.md)";
	final Server server;
	World world;

	public Console(Server server){
		this.server = server;
		world = server.getWorld("world");
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.load();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			console.run(line);
		server.stop();
	}

	public void run(String line){
		String[] w = line.trim().split("\\s+");
		try{
			switch(w[0]){
			case "world": world = server.worlds.computeIfAbsent(w[1], World::new); break;
			case "join": server.join(w[1]); break;
			case "quit": server.quit(w[1]); break;
			case "perm": player(w[1]).addPermission(w[2]); break;
			case "cmd":
				String command = line.trim().split("\\s+", 3)[2];
				server.dispatchCommand(w[1].equals("console") ? server.console : player(w[1]), command);
				break;
			case "set": block(w, 1).setType(Material.valueOf(w[4])); break;
			case "sign":
				Block b = block(w, 2);
				b.setType(Material.WALL_SIGN);
				b.setAttachedFace(BlockFace.valueOf(w[5]));
				String[] lines = {"", "", "", ""};
				for(int i = 6; i < w.length && i < 10; i++)
					lines[i - 6] = w[i];
				SignChangeEvent e = new SignChangeEvent(b, player(w[1]), lines);
				server.getPluginManager().callEvent(e);
				Sign s = (Sign)b.getState();
				for(int i = 0; i < 4; i++)
					s.setLine(i, e.getLine(i));
				s.update(true);
				break;
			case "click":
				Player p = player(w[1]);
				// Every click passes whatever lies in inventory slot 0 as the item in hand, or
				// null when that slot is empty. In Bukkit, by contrast, the event carries the item
				// in the hand the player is actually holding.
				server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getInventory().getItem(0), block(w, 2)));
				break;
			case "chest": ((Chest)block(w, 1).getState()).getInventory().addItem(item(w)); break;
			case "drop": world.dropItem(block(w, 1).getLocation(), item(w)); break;
			case "weather":
				int k = Arrays.asList("clear", "rain", "thunder").indexOf(w[1]);
				if(k < 0)
					throw new IllegalArgumentException(w[1]);
				world.setStorm(k > 0);
				world.setThundering(k > 1);
				break;
			case "tick": server.tick(Long.parseLong(w[1])); break;
			case "look":
				Block at = block(w, 1);
				BlockState state = at.getState();
				Object shown = state instanceof Sign ? Arrays.asList(((Sign)state).getLines()) : state instanceof Chest ? ((Chest)state).getInventory() : "";
				System.out.println(at.getType() + " " + shown);
				break;
			case "inv": System.out.println(w[1] + ": " + player(w[1]).getInventory()); break;
			default: throw new IllegalArgumentException(w[0]);
			}
		}
		catch(RuntimeException e){
			System.out.println("? " + e + "; " + HELP);
		}
	}

	Player player(String name){
		Player p = server.getPlayer(name);
		if(p == null)
			throw new IllegalArgumentException("no player online named " + name);
		return p;
	}

	Block block(String[] w, int i){
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	ItemStack item(String[] w){
		return new ItemStack(Material.valueOf(w[4]), Integer.parseInt(w[5]));
	}
}
