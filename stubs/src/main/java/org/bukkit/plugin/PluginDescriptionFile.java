// Stand-in for the Bukkit API: only what HorseCraft and the stand-in server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile{
	private final String name;
	private final String version;
	private final String main;
	private final Map<String, Map<String, Object>> commands;

	public PluginDescriptionFile(InputStream stream){
		Map<String, Object> yaml = new Yaml().load(stream);
		// Bukkit throws InvalidDescriptionException when name, version or main is missing; here
		// each becomes the text "null".
		name = String.valueOf(yaml.get("name"));
		version = String.valueOf(yaml.get("version"));
		main = String.valueOf(yaml.get("main"));
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> given = (Map<String, Map<String, Object>>) yaml.get("commands");
		commands = given == null ? Collections.<String, Map<String, Object>>emptyMap() : given;
	}

	public String getName(){
		return name;
	}

	public String getVersion(){
		return version;
	}

	public String getMain(){
		return main;
	}

	public Map<String, Map<String, Object>> getCommands(){
		return commands;
	}
}
