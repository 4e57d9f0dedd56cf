// Stand-in for Bukkit's PluginManager: hands each event to the listeners' EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event){
		for(Listener l : listeners){
			for(Method m : l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					try{
						m.invoke(l, event);
					}
					catch(InvocationTargetException e){
						// Rethrows a handler's exception, where Bukkit logs it and goes on to the
						// next handler.
						throw new RuntimeException(e.getCause());
					}
					catch(IllegalAccessException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
