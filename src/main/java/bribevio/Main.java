/*
 * Plugin entry point. It owns the two maps that the listener and both tasks share: energy, from
 * player UUID to balance, and machine, from sign location to Machine. onEnable writes config
 * defaults and saves the config before loading the maps, because the data file names come from the
 * config. Both maps are Java-serialised to files in the data folder, loaded on enable and written
 * back whole on disable. Only after loading does it register the listener and start the two timer
 * tasks, since both read the maps. onCommand handles getWrench, bribevio, addenergy and energy.
 */
package bribevio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	FileConfiguration config = getConfig();
	/**
	 * runTaskTimer and event handlers both run on the main server thread, so the maps are accessed
	 * from a single thread.
	 */
	HashMap<UUID,Double> energy;
	HashMap<SerLocation,Machine> machine;

	void save_energy(){
		File dataFolder = this.getDataFolder();
		if(!dataFolder.exists()){
			dataFolder.mkdir();
		}
		// The file name comes from the "energy file" key, energy.data by default. Each save
		// replaces the whole file.
		File file = new File(getDataFolder(),config.getString("energy file"));
		try{
			FileOutputStream f = new FileOutputStream(file);
			ObjectOutputStream s = new ObjectOutputStream(f);
			s.writeObject(energy);
			s.flush();
			s.close();
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	void save_machine(){
		File dataFolder = this.getDataFolder();
		if(!dataFolder.exists()){
			dataFolder.mkdir();
		}
		File file = new File(getDataFolder(),config.getString("machine file"));
		try{
			FileOutputStream f = new FileOutputStream(file);
			ObjectOutputStream s = new ObjectOutputStream(f);
			s.writeObject(machine);
			s.flush();
			s.close();
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * When the file is missing, an empty map is created and written right away. When reading
	 * fails, the map starts empty but the old file is left untouched until the next save.
	 */
	void load_energy(){
		File file = new File(getDataFolder(),config.getString("energy file"));
		if(getDataFolder().exists() && file.exists()){
			try(FileInputStream f = new FileInputStream(file)){
				ObjectInputStream s = new ObjectInputStream(f);
				energy = (HashMap<UUID,Double>) s.readObject();
				s.close();
			} catch (Exception e){
				energy = new HashMap<UUID,Double>();
				e.printStackTrace();
			}
		}
		else{
			energy = new HashMap<UUID,Double>();
			save_energy();
		}
	}
	void load_machine(){
		File file = new File(getDataFolder(),config.getString("machine file"));
		if(getDataFolder().exists() && file.exists()){
			try(FileInputStream f = new FileInputStream(file)){
				ObjectInputStream s = new ObjectInputStream(f);
				machine = (HashMap<SerLocation,Machine>) s.readObject();
				s.close();
			} catch (Exception e){
				// A read failure here writes the empty map at once, replacing the unreadable
				// machine file.
				machine = new HashMap<SerLocation,Machine>();
				save_machine();
				e.printStackTrace();
			}
		}
		else{
			machine = new HashMap<SerLocation,Machine>();
			save_machine();
		}
	}
	@SuppressWarnings("deprecation")
	public void onEnable(){
		// addDefault with copyDefaults(true) fills only the keys missing from config.yml, and
		// saveConfig then writes them out so they can be edited.
		config.addDefault(Consts.wrench_id,Material.STICK.getId());
		config.addDefault("energy file","energy.data");
		config.addDefault("machine file","machine.data");
		config.addDefault(Consts.machine_update,5.0);
		config.addDefault(Consts.energy_limit,100000.0);
		config.addDefault(Consts.drill_speed,80);
		// Each machine is a base block id under " $0" and a top block id under " $1", and
		// Lib.machineType compares the real blocks against these.
		config.addDefault(Consts.block_WT + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_WT + " $1",Material.LEAVES.getId());
		config.addDefault(Consts.block_COB + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_COB + " $1",Material.BRICK.getId());
		config.addDefault(Consts.block_MD + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_MD + " $1",Material.IRON_BLOCK.getId());
		config.addDefault(Consts.block_ED + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_ED + " $1",Material.GLASS.getId());
		config.addDefault(Consts.block_SE + " $0",Material.CHEST.getId());
		config.addDefault(Consts.block_SE + " $1",Material.GLOWSTONE.getId());
		config.addDefault(Consts.block_DH + " $0",Material.CHEST.getId());
		config.addDefault(Consts.block_DH + " $1",Material.GLASS.getId());
		config.addDefault(Consts.block_BB + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_BB + " $1",Material.OBSIDIAN.getId());
		config.addDefault(Consts.block_RG + " $0",Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_RG + " $1",Material.SPONGE.getId());
		config.addDefault(Consts.cost_COB,50.0);
		config.addDefault(Consts.cost_MD,200.0);
		config.addDefault(Consts.cost_BB,150.0);
		config.addDefault(Consts.gen_SE,100.0);
		config.addDefault(Consts.range_DH,5);
		config.addDefault(Consts.perm,false);
		config.options().copyDefaults(true);
		saveConfig();
		load_energy();
		load_machine();
		getServer().getPluginManager().registerEvents(new Interaction(this),this);
		// Delay and period are in server ticks. machine_update (default 5) times MachineUpdate, and
		// drill_speed (default 80) times DrillUpdate.
		new MachineUpdate(this).runTaskTimer(this,config.getLong(Consts.machine_update),config.getLong(Consts.machine_update));
		// The drill timer is separate from the machine timer, so the drill breaks one block every
		// drill_speed ticks, 80 by default.
		new DrillUpdate(this).runTaskTimer(this,config.getLong(Consts.drill_speed),config.getLong(Consts.drill_speed));
	}
	public void onDisable(){
		save_energy();
		save_machine();
	}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("getWrench")){
			if(sender instanceof Player){
				Player player = (Player)sender;
				// The item type comes from the configured numeric id. The lore line added below is
				// what Interaction checks.
				ItemStack wr = new ItemStack(config.getInt(Consts.wrench_id));
				ItemMeta im = wr.getItemMeta();
				List<String> ls = new ArrayList<String>();
				ls.add(Consts.wrench_lore);
				im.setLore(ls);
				wr.setItemMeta(im);
				player.getInventory().addItem(wr);
			}
			else{
				sender.sendMessage("You must be a player!");
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("bribevio")){
			sender.sendMessage(ChatColor.GREEN+"Number of Machine: "+machine.size());
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("addenergy")){
			String name = "";
			String val = "";
			// With one argument, the sender is the target and the argument is the amount. With
			// two, the first argument names an online player. An amount that fails to parse
			// becomes 0, so nothing changes.
			if(args.length == 1 && sender instanceof Player){
				name = ((Player)sender).getName();
				val = args[0];
			}
			else if(args.length == 2){
				name = args[0];
				val = args[1];
			}
			else{
				sender.sendMessage("Player do not found");
				return true;
			}
			double c;
			// An unknown or offline name does nothing and sends no reply. An online target has an
			// entry because joining seeds one.
			if(getServer().getPlayer(name) != null){
				UUID v = getServer().getPlayer(name).getUniqueId();
				try{
					c = Double.parseDouble(val);
				}
				catch(Exception e){
					c = 0;
				}
				energy.put(v,energy.get(v)+c);
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("energy")){
			String name = "";
			// With no arguments, a player sees their own balance. Otherwise the first argument
			// names the player to show, and they must be online.
			if(args.length == 0 && sender instanceof Player){
				name = ((Player)sender).getName();
			}
			else if(args.length > 0){
				name = args[0];
			}
			else{
				sender.sendMessage("Player do not found");
				return true;
			}
			if(getServer().getPlayer(name) != null){
				UUID v = getServer().getPlayer(name).getUniqueId();
				sender.sendMessage(ChatColor.GREEN+"Energy: "+energy.get(v));
			}
			return true;
		}

		// Returning false for any other command lets Bukkit show that command's usage text.
		return false;
    }
}
