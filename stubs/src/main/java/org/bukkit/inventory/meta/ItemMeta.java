// Stand-in for Bukkit's ItemMeta: an item's lore.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

public class ItemMeta {
	List<String> lore;

	public boolean hasLore(){
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore(){
		return lore;
	}

	public void setLore(List<String> lore){
		this.lore = lore;
	}

	/**
	 * Compares the lore only, where Bukkit's meta compares all its fields.
	 */
	public boolean equals(Object o){
		return o instanceof ItemMeta && Objects.equals(lore, ((ItemMeta)o).lore);
	}

	public int hashCode(){
		return Objects.hashCode(lore);
	}
}
