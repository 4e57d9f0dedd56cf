// Stand-in for a Bukkit inventory: slots of item stacks, null where empty, 64 to a stack.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Inventory {
	final ItemStack[] slots;

	public Inventory(int size){
		slots = new ItemStack[size];
	}

	public int getSize(){
		return slots.length;
	}

	public ItemStack[] getStorageContents(){
		return slots.clone();
	}

	public ItemStack getItem(int i){
		return slots[i];
	}

	/** Fills the stacks of the same item first, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack... items){
		for(ItemStack item : items){
			int left = item.getAmount();
			for(int pass = 0; pass < 2; pass++){
				for(int i = 0; i < slots.length && left > 0; i++){
					if(pass == 1 && slots[i] == null){
						slots[i] = new ItemStack(item.getType(), 0);
						slots[i].meta = item.meta;
					}
					if(slots[i] != null && slots[i].isSimilar(item)){
						int n = Math.min(left, 64 - slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + n);
						left -= n;
					}
				}
			}
		}
	}

	public void removeItem(ItemStack... items){
		for(ItemStack item : items){
			int left = item.getAmount();
			for(int i = 0; i < slots.length && left > 0; i++){
				if(slots[i] != null && slots[i].isSimilar(item)){
					int n = Math.min(left, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - n);
					left -= n;
					if(slots[i].getAmount() == 0)
						slots[i] = null;
				}
			}
		}
	}

	public String toString(){
		List<ItemStack> items = new ArrayList<>(Arrays.asList(slots));
		items.removeIf(Objects::isNull);
		return items.toString();
	}
}
