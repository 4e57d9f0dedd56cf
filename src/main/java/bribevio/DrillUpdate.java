/*
 * Runs on a timer set by drill_speed. For every registered machine with id 2 or 6, it breaks one
 * block below the block the sign is attached to, and it charges the owner the configured cost only
 * when the break succeeds. Id 2 moves one layer deeper on each run and keeps its current Y in
 * Machine.data. Id 6 always targets the block directly beneath the attached block.
 */
package bribevio;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class DrillUpdate extends BukkitRunnable{
    static Main plugin;
    static FileConfiguration config;
    public DrillUpdate(Main value){
        plugin = value;
        config = plugin.getConfig();
    }
    public void run(){
        for(Map.Entry<SerLocation,Machine> entry : plugin.machine.entrySet()){
            Machine m = entry.getValue();
            switch(m.id){
                case 2:
                    // Sign creation stores data as -1, so the first run starts one below the
                    // stored sign Y. For example, a sign at y=64 gives 63, then 62 on the next
                    // run.
                    if(m.data < 0){
                        m.data = entry.getKey().y-1;
                    }
                    else{
                        m.data -= 1;
                    }
                    Location loc = Lib.getAttachedBlock(entry.getKey().getLocation(plugin.getServer()).getBlock()).getLocation();
                    loc.setY(m.data);
                    final Block bl = loc.getBlock();
                    // The layer counter has already moved down at this point. When energy is short
                    // or the target is bedrock, that layer is skipped rather than retried.
                    if(plugin.energy.get(m.owner) > config.getDouble(Consts.cost_MD) && bl.getType() != Material.BEDROCK){
                        // The owner is charged only when breakNaturally reports that a block was
                        // broken, so air costs nothing.
                        if(bl.breakNaturally(new ItemStack(Material.DIAMOND_PICKAXE))){
                            plugin.energy.put(m.owner,plugin.energy.get(m.owner)-config.getDouble(Consts.cost_MD));
                        }
                    }
                break;
                case 6:
                    loc = Lib.getAttachedBlock(entry.getKey().getLocation(plugin.getServer()).getBlock()).getLocation();
                    // One block below the attached block, fixed on every run.
                    loc.setY(loc.getY()-1);
                    final Block bll = loc.getBlock();
                    if(plugin.energy.get(m.owner) > config.getDouble(Consts.cost_BB) && bll.getType() != Material.BEDROCK){
                        if(bll.breakNaturally(new ItemStack(Material.DIAMOND_PICKAXE))){
                            plugin.energy.put(m.owner,plugin.energy.get(m.owner)-config.getDouble(Consts.cost_BB));
                        }
                    }
                break;
            }
        }
    }
}
