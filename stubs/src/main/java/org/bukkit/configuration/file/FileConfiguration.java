// Stand-in for Bukkit's configuration: a flat YAML map whose getters fall back on the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String,Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public void load(File file){
		try(Reader r = new FileReader(file)){
			Map<String,Object> read = new Yaml().load(r);
			if(read != null)
				values.putAll(read);
		}
		catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the values, and the defaults not set when copyDefaults is on. */
	public void save(File file){
		Map<String,Object> out = new LinkedHashMap<>();
		if(copyDefaults)
			out.putAll(defaults);
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer w = new FileWriter(file)){
			new Yaml(options).dump(out, w);
		}
		catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public FileConfiguration options(){
		return this;
	}

	public FileConfiguration copyDefaults(boolean value){
		copyDefaults = value;
		return this;
	}

	/**
	 * Keys are flat here: a dot opens no nested section, unlike Bukkit.
	 */
	Object get(String path){
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	Number number(String path){
		Object v = get(path);
		// A value that is set but is not a number gives 0, where Bukkit falls back on the
		// default's number.
		return v instanceof Number ? (Number)v : 0;
	}

	public String getString(String path){
		Object v = get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path){
		return number(path).intValue();
	}

	public long getLong(String path){
		return number(path).longValue();
	}

	public double getDouble(String path){
		return number(path).doubleValue();
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
}
