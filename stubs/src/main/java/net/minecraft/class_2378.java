// Stand-in for Minecraft's Registry: id to value, one value per id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> values = new LinkedHashMap<>();

	/**
	 * Registries never freeze here; Minecraft's reject registration once frozen.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.values.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration for " + id);
		}
		registry.values.put(id, value);
		return value;
	}

	public T get(class_2960 id) {
		return this.values.get(id);
	}

	public class_2960 getId(Object value) {
		for (Map.Entry<class_2960, T> entry : this.values.entrySet()) {
			if (entry.getValue() == value) {
				return entry.getKey();
			}
		}
		return null;
	}
}
