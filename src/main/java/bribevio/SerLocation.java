/*
 * Reduces a Location to its world name and block coordinates for Java serialization, and rebuilds
 * it through a server's world lookup; equals and hashCode use all four fields, so copies of one
 * block match.
 */
package bribevio;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Server;

/**
 * A block location that survives Java serialization: the world's name and the block x, y, z.
 */
public class SerLocation implements Serializable{
    private static final long serialVersionUID = 1L;
    public String world;
    public int x, y, z;
    public SerLocation(Location l){
        world = l.getWorld().getName();
        // Block coordinates are floored: x 2.7 gives 2, and x -0.5 gives -1.
        x = l.getBlockX();
        y = l.getBlockY();
        z = l.getBlockZ();
    }
    public Location getLocation(Server server){
        return new Location(server.getWorld(world),x,y,z);
    }
    public boolean equals(Object o){
        if(!(o instanceof SerLocation))
            return false;
        SerLocation s = (SerLocation)o;
        return world.equals(s.world) && x == s.x && y == s.y && z == s.z;
    }
    public int hashCode(){
        return Objects.hash(world,x,y,z);
    }
}
