// Stand-in for Bukkit's Attachable: block data that hangs on another block.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Attachable {
	BlockFace getAttachedFace();
}
