// Stands in for Bukkit's YAML configuration of a plug-in, with the jar's config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Concrete and bound to its file here; Bukkit's FileConfiguration is abstract and is saved to a
 * file passed to save.
 */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try {
			this.values = read(file.exists() ? new FileInputStream(file) : null);
			this.defaults = read(defaults);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		if (in == null)
			return new LinkedHashMap<>();
		try (InputStream stream = in) {
			Map<String, Object> map = new Yaml().load(stream);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public List<?> getList(String path) {
		Object value = get(values, path);
		if (value == null)
			value = get(defaults, path);
		return value instanceof List ? (List<?>) value : null;
	}

	private static Object get(Object section, String path) {
		for (String key : path.split("\\."))
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		return section;
	}

	/**
	 * Returns this; Bukkit returns a separate options object whose copyDefaults returns it for
	 * chaining.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void save() {
		if (copyDefaults)
			fill(values, defaults);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(values, writer);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	@SuppressWarnings("unchecked")
	private static void fill(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map)
				fill((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
		}
	}
}
