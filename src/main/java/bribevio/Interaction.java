/*
 * Listens for player joins, sign edits and right-clicks. A join makes sure the player has an
 * energy entry. A "[Machine]" sign is checked against the block structure behind it and registered
 * in plugin.machine. A right-click on a registered sign either reports the machine and its owner,
 * when the item is a wrench, or buys cobblestone.
 */
package bribevio;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class Interaction implements Listener{
    static Main plugin;
    static FileConfiguration config;
    public Interaction(Main main){
        plugin = main;
        config = plugin.getConfig();
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        // Each player who joins gets a 0.0 balance, so later arithmetic on energy.get for that
        // player has a value to unbox.
        if(!plugin.energy.containsKey(p.getUniqueId())){
            plugin.energy.put(p.getUniqueId(),0.0);
        }
    }
    @EventHandler
    public void onSignChange(SignChangeEvent e){
        if(e.getLine(0).equalsIgnoreCase("[Machine]")){
            // The permission is enforced only when the perm config flag is true. When the flag is
            // false, any player can create machines.
            if(!e.getPlayer().hasPermission("bribevio.create") && config.getBoolean(Consts.perm)){
                e.setLine(0,"\u00A74[Machine]");
                e.setLine(1,"\u00A74Invalid Machine");
            }
            else{
                e.setLine(0,"\u00A73[Machine]");
                // The type comes from the block the sign is attached to together with the block
                // above it.
                int type = Lib.machineType(Lib.getAttachedBlock(e.getBlock()),config);
                if(type != -1){
                    e.setLine(1,"\u00A73"+Lib.machineName(type));
                    // Data -1 marks the drill's starting layer as unset; DrillUpdate tests for
                    // data below zero. A new sign at an already registered location replaces the
                    // earlier entry.
                    plugin.machine.put(new SerLocation(e.getBlock().getLocation()),new Machine(type,e.getPlayer().getUniqueId(),-1));
                }
                else{
                    e.setLine(0,"\u00A74[Machine]");
                    e.setLine(1,"\u00A74Invalid Machine");
                }
            }
            ((Sign)e.getBlock().getState()).update(true);
        }
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        if(e.getClickedBlock().getState() instanceof Sign){
            // Signs that are not registered are ignored, whatever their text says.
            if(!plugin.machine.containsKey(new SerLocation(e.getClickedBlock().getLocation())))
                return;
            // A wrench is recognised only by its first lore line. The item type is not checked.
            if(e.hasItem() && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasLore() && e.getItem().getItemMeta().getLore().get(0).equals(Consts.wrench_lore)){
                Player p = e.getPlayer();
                SerLocation sl = new SerLocation(e.getClickedBlock().getLocation());
                Machine m = plugin.machine.get(sl);
                // getPlayer returns null for an owner who is offline, so the owner is then
                // reported as unknown.
                if(plugin.getServer().getPlayer(m.owner) == null){
                    p.sendMessage("Machine: " + Lib.machineName(m.id)+" Owner: "+"unknown");
                }
                else{
                    p.sendMessage("Machine: " + Lib.machineName(m.id)+" Owner: "+plugin.getServer().getPlayer(m.owner).getName());
                }
            }
            else{
                Sign s = (Sign)e.getClickedBlock().getState();
                // The sign text, including its colour prefix, picks out a cobblestone generator.
                // The clicking player pays from their own balance, not the owner's.
                if(s.getLine(1).equalsIgnoreCase("\u00A73" +Consts.block_COB)){
                    double val = plugin.energy.get(e.getPlayer().getUniqueId());
                    // The check is strictly greater than. With the default cost of 50, a balance
                    // of exactly 50 is refused.
                    if(val > config.getDouble(Consts.cost_COB)){
                        val-=config.getDouble(Consts.cost_COB);
                        plugin.energy.put(e.getPlayer().getUniqueId(),val);
                        e.getPlayer().getInventory().addItem(new ItemStack(Material.COBBLESTONE));
                    }
                    else{
                        e.getPlayer().sendMessage("Insufficent energy");
                    }
                }
            }
        }
    }
}
