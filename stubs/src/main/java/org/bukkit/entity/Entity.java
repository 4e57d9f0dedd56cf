// Stand-in for a Bukkit entity: where it is, and whether it has been removed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	final Location location;
	boolean dead;

	public Entity(Location location){
		this.location = location;
	}

	public Location getLocation(){
		return location;
	}

	public void remove(){
		dead = true;
	}

	public boolean isDead(){
		return dead;
	}
}
