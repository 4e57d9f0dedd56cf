// Stand-in for a Bukkit item stack: a material, an amount and an ItemMeta once one is set.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	int amount;
	ItemMeta meta;

	public ItemStack(Material type){
		this(type, 1);
	}

	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(int id){
		this(Material.getMaterial(id));
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public boolean hasItemMeta(){
		return meta != null;
	}

	/**
	 * Unlike Bukkit, gives the stored meta itself rather than a copy.
	 */
	public ItemMeta getItemMeta(){
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	/**
	 * A null argument throws here, where Bukkit returns false.
	 */
	public boolean isSimilar(ItemStack o){
		return type == o.type && Objects.equals(meta, o.meta);
	}

	public String toString(){
		return type + " x" + amount + (meta != null && meta.hasLore() ? " " + meta.getLore() : "");
	}
}
