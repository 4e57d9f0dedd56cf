// Stand-in for a Bukkit location: a world and x, y, z.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	final World world;
	double x, y, z;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public double getY(){
		return y;
	}

	public void setY(double y){
		this.y = y;
	}

	public int getBlockX(){
		return (int)Math.floor(x);
	}

	public int getBlockY(){
		return (int)Math.floor(y);
	}

	public int getBlockZ(){
		return (int)Math.floor(z);
	}

	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Block getBlock(){
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public double distance(Location o){
		// Two locations whose worlds are both null get a distance here, where Bukkit throws for a
		// null world.
		if(o.world != world)
			throw new IllegalArgumentException("Cannot measure distance between " + world.getName() + " and " + o.world.getName());
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
}
