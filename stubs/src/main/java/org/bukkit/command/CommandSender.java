// Stand-in for a Bukkit command sender: what it is sent is printed behind its name.
package org.bukkit.command;

public class CommandSender {
	final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println(name + ": " + message);
	}
}
