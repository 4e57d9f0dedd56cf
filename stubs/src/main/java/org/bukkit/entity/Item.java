// Stand-in for a Bukkit item entity: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	final ItemStack stack;

	public Item(Location location, ItemStack stack){
		super(location);
		this.stack = stack;
	}

	public ItemStack getItemStack(){
		return stack;
	}
}
