// Stand-in for a Bukkit block: its material, and a sign's lines and the face it hangs on, or a chest's inventory.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Block {
	final World world;
	final int x, y, z;
	Material type = Material.AIR;
	BlockFace attachedFace;
	String[] lines = {"", "", "", ""};
	final Inventory inventory = new Inventory(27);

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
	}

	public int getTypeId(){
		return type.getId();
	}

	public void setAttachedFace(BlockFace face){
		attachedFace = face;
	}

	public Location getLocation(){
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace f){
		return world.getBlockAt(x + f.x, y + f.y, z + f.z);
	}

	public BlockState getState(){
		return type == Material.WALL_SIGN ? new Sign(this) : type == Material.CHEST ? new Chest(this) : new BlockState(this);
	}

	/** Turns the block to AIR and leaves an item of its material lying in its place. */
	public boolean breakNaturally(ItemStack tool){
		if(type == Material.AIR)
			return false;
		world.dropItem(getLocation(), new ItemStack(type));
		type = Material.AIR;
		return true;
	}
}
