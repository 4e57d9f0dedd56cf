/*
 * Runs every machine_update ticks and revalidates every registered sign against the structure
 * behind it. Valid machines produce energy (wind turbine, Stirling engine, rain generator),
 * refresh an energy display, or pull dropped items into a chest (dark hopper). Every energy gain
 * is capped at energy_limit. A sign whose structure no longer matches is marked invalid and
 * removed from the map.
 */
package bribevio;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MachineUpdate extends BukkitRunnable{
    static Main plugin;
    static FileConfiguration config;
    public MachineUpdate(Main value){
        plugin = value;
        config = plugin.getConfig();
    }
    public void run(){
        try{
            for(Map.Entry<SerLocation,Machine> entry : plugin.machine.entrySet()){
                Location k = entry.getKey().getLocation(plugin.getServer());
                Machine v = entry.getValue();
                // Revalidation happens on every run, so breaking or swapping either block of a
                // machine unregisters it on the next pass.
                if(Lib.machineType(Lib.getAttachedBlock(k.getBlock()),plugin.config) == v.id){
                    switch(v.id){
                        case 0:
                            // Gain per run is the sign's Y divided by 70. At y=70 that is 1 per
                            // run, at y=140 it is 2, and the result is capped at energy_limit.
                            plugin.energy.put(v.owner,Math.min(plugin.getConfig().getDouble(Consts.energy_limit),plugin.energy.get(v.owner)+k.getY()/70));
                            break;
                        // Ids 1, 2 and 6 do nothing here. Cobblestone is bought on click, and the
                        // drill and block breaker run in DrillUpdate.
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            if(k.getBlock().getState() instanceof Sign){
                                Sign s = (Sign)k.getBlock().getState();
                                s.setLine(2,"\u00A79"+plugin.energy.get(v.owner).toString());
                                s.update(true);
                            }
                            break;
                        case 4:
                            Chest che = (Chest)Lib.getAttachedBlock(k.getBlock()).getState();
                            // Scans for the first non-empty storage slot and sets i to -1 when
                            // every slot is empty. Each run burns one item of that slot's type and
                            // adds gen_SE, 100 by default.
                            if(che.getInventory().getSize() > 1){
                                int i = 0;
                                while(che.getInventory().getStorageContents()[i] == null){
                                    i++;
                                    if(che.getInventory().getStorageContents().length == i){
                                        i=-1;
                                        break;
                                    }
                                }
                                if(i != -1){
                                    che.getInventory().removeItem(new ItemStack(che.getInventory().getStorageContents()[i].getType(),1));
                                    plugin.energy.put(v.owner,Math.min(plugin.getConfig().getDouble(Consts.energy_limit),plugin.energy.get(v.owner)+plugin.getConfig().getDouble(Consts.gen_SE)));
                                }
                            }
                            break;
                        case 5:
                            Chest ches = (Chest)Lib.getAttachedBlock(k.getBlock()).getState();
                            // Scans the sign's world and pulls in items strictly closer than
                            // range_DH to the sign.
                            World world = k.getWorld();
                            List<Entity> entList = world.getEntities();
                            for(Entity current : entList){
                                if(current instanceof Item){
                                    Item it = (Item)current;
                                    // getLong truncates the configured range, so 5.9 acts as 5.
                                    // Every item entity in the world is checked, not just nearby
                                    // chunks.
                                    if(it.getLocation().distance(k) < config.getLong(Consts.range_DH)){
                                        ches.getInventory().addItem(it.getItemStack());
                                        it.remove();
                                    }
                                }
                            }
                            break;
                        case 6:
                            break;
                        case 7:
                            // A storm gives 5 per run, and a thunderstorm gives 10 per run.
                            if(k.getWorld().hasStorm()){
                                if(k.getWorld().isThundering()){
                                    plugin.energy.put(v.owner,Math.min(plugin.getConfig().getDouble(Consts.energy_limit),plugin.energy.get(v.owner)+10));
                                }
                                else{
                                    plugin.energy.put(v.owner,Math.min(plugin.getConfig().getDouble(Consts.energy_limit),plugin.energy.get(v.owner)+5));
                                }
                            }
                            break;
                    }
                }
                else{
                    if(k.getBlock().getState() instanceof Sign){
                        Sign s = (Sign)k.getBlock().getState();
                        s.setLine(0,"\u00A74[Machine]");
                        s.setLine(1,"\u00A74Invalid Machine");
                        s.update(true);
                    }
                    // Removing the entry while the for-each loop runs makes the iterator throw
                    // ConcurrentModificationException if the loop goes on to another entry.
                    plugin.machine.remove(entry.getKey());
                }
            }
        }
        catch(ConcurrentModificationException e){
            // Starts the pass again over the updated map, so entries visited before the removal
            // are processed again in the same tick.
            run();
        }
    }
}
