// Stand-in for a Bukkit sign state: a copy of the sign's lines, written back by update.
package org.bukkit.block;

public class Sign extends BlockState {
	final String[] lines;

	Sign(Block block){
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int i){
		return lines[i];
	}

	public void setLine(int i, String line){
		lines[i] = line;
	}

	public String[] getLines(){
		return lines.clone();
	}

	public boolean update(boolean force){
		block.lines = lines.clone();
		return true;
	}
}
