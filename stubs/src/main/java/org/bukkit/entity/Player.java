// Stand-in for a Bukkit player: a name, a UUID made from it, an inventory and the permissions granted.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	final Inventory inventory = new Inventory(36);
	final Set<String> permissions = new HashSet<>();

	public Player(String name){
		super(name);
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
	}

	public Inventory getInventory(){
		return inventory;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public void addPermission(String permission){
		permissions.add(permission);
	}
}
