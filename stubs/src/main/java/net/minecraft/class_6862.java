// Stand-in for Minecraft's TagKey, bound to the values that the tag holds.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
	private final class_2960 id;
	private final Set<T> values = new HashSet<>();

	public class_6862(class_2960 id) {
		this.id = id;
	}

	public void add(T value) {
		this.values.add(value);
	}

	public boolean contains(T value) {
		return this.values.contains(value);
	}

	@Override
	public String toString() {
		return "#" + this.id;
	}
}
