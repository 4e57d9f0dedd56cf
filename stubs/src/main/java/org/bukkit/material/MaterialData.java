// Stand-in for Bukkit's MaterialData: the data of a block state.
package org.bukkit.material;

public class MaterialData {
}
