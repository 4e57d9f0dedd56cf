// Stand-in for the Bukkit server: the worlds, the players, the plugin from plugin.yml, its commands and a tick clock.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** The server whose plugin is being created, for JavaPlugin's fields. */
	public static Server loading;
	public final CommandSender console = new CommandSender("console");
	final File folder;
	final Map<String,World> worlds = new HashMap<>();
	final Map<String,Player> players = new HashMap<>();
	final Set<Player> online = new HashSet<>();
	PluginManager pluginManager = new PluginManager();
	final Map<Runnable,long[]> tasks = new LinkedHashMap<>();
	long clock;
	Map<String,Object> description;
	JavaPlugin plugin;

	public Server(File folder){
		this.folder = folder;
		worlds.put("world", new World("world"));
	}

	/** Creates the main class that plugin.yml names and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		loading = this;
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public File getDataFolder(){
		return new File(folder, "plugins/" + description.get("name"));
	}

	public World getWorld(String name){
		return worlds.get(name);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Player getPlayer(String name){
		Player p = players.get(name);
		return online.contains(p) ? p : null;
	}

	public Player getPlayer(UUID id){
		for(Player p : online){
			if(p.getUniqueId().equals(id))
				return p;
		}
		return null;
	}

	public void join(String name){
		Player p = players.computeIfAbsent(name, Player::new);
		online.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	public void quit(String name){
		online.remove(players.get(name));
	}

	/** Hands the command to the plugin when plugin.yml has it, and shows its usage when the plugin returns false. */
	@SuppressWarnings("unchecked")
	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.trim().split("\\s+");
		Map<String,Map<String,Object>> commands = (Map<String,Map<String,Object>>)description.get("commands");
		for(Map.Entry<String,Map<String,Object>> c : commands.entrySet()){
			if(c.getKey().equalsIgnoreCase(words[0])){
				if(!plugin.onCommand(sender, new Command(c.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage(String.valueOf(c.getValue().get("usage")).replace("<command>", words[0]));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public void schedule(Runnable task, long delay, long period){
		tasks.put(task, new long[]{clock + delay, period});
	}

	/** Advances the clock, running each task whose tick has come. */
	public void tick(long n){
		for(long end = clock + n; clock < end;){
			clock++;
			for(Map.Entry<Runnable,long[]> t : tasks.entrySet()){
				if(t.getValue()[0] <= clock){
					t.getValue()[0] += t.getValue()[1];
					t.getKey().run();
				}
			}
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	/** Stops the plugin and loads it anew, with its tasks and listeners, in the same worlds. */
	public void reload() throws ReflectiveOperationException {
		stop();
		tasks.clear();
		pluginManager = new PluginManager();
		load();
	}
}
