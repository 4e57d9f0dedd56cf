// Stand-in for Bukkit's PlayerInteractEvent: a click on a block, with the item in hand or none.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	final Player player;
	final Action action;
	final ItemStack item;
	final Block clicked;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked){
		this.player = player;
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Player getPlayer(){
		return player;
	}

	public Action getAction(){
		return action;
	}

	public boolean hasItem(){
		return item != null;
	}

	public ItemStack getItem(){
		return item;
	}

	public Block getClickedBlock(){
		return clicked;
	}
}
