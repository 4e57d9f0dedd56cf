// Stand-in for Bukkit's BukkitRunnable: a task that the server's clock runs.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskTimer(JavaPlugin plugin, long delay, long period){
		plugin.getServer().schedule(this, delay, period);
	}
}
