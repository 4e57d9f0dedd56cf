// Stand-in for Bukkit's ChatColor: the colour code that a message starts with.
package org.bukkit;

public enum ChatColor {
	GREEN('a');

	final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00A7" + code;
	}
}
