// Stand-in for Bukkit's SignChangeEvent: a player wrote lines on a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
public class SignChangeEvent {
	final Block block;
	final Player player;
	final String[] lines;

	public SignChangeEvent(Block block, Player player, String[] lines){
		this.block = block;
		this.player = player;
		this.lines = lines;
	}

	public Block getBlock(){
		return block;
	}

	public Player getPlayer(){
		return player;
	}

	public String getLine(int i){
		return lines[i];
	}

	public void setLine(int i, String line){
		lines[i] = line;
	}
}
