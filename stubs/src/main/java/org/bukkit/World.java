// Stand-in for a Bukkit world: blocks by x y z (AIR where nothing was set), item entities and the weather.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	final String name;
	final Map<List<Integer>,Block> blocks = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	boolean storm, thundering;

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
	}

	public List<Entity> getEntities(){
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	/**
	 * The item stays exactly where it was dropped, never falling or merging with other stacks as
	 * dropped items do on a Bukkit server.
	 */
	public Item dropItem(Location location, ItemStack item){
		Item entity = new Item(location, item);
		entities.add(entity);
		return entity;
	}

	public boolean hasStorm(){
		return storm;
	}

	public void setStorm(boolean storm){
		this.storm = storm;
	}

	public boolean isThundering(){
		return thundering;
	}

	public void setThundering(boolean thundering){
		this.thundering = thundering;
	}
}
