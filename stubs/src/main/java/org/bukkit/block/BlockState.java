// Stand-in for a Bukkit block state; a wall sign's data tells the face it hangs on.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class BlockState {
	final Block block;

	BlockState(Block block){
		this.block = block;
	}

	public MaterialData getData(){
		if(block.type != Material.WALL_SIGN)
			return new MaterialData();
		class WallSign extends MaterialData implements Attachable {
			public BlockFace getAttachedFace(){
				return block.attachedFace;
			}
		}
		return new WallSign();
	}
}
