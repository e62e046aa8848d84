// Stand-in for Minecraft's ItemStack: an item, a count, and its own component values over the
// item's defaults (a removed component hides the default).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Optional<Object>> changes = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public boolean method_7960() {
		return this.item == null || this.count <= 0;
	}

	/**
	 * Null for the empty stack here; Minecraft gives the air item.
	 */
	public class_1792 method_7909() {
		return this.item;
	}

	public int method_7947() {
		return this.method_7960() ? 0 : this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Always the item's setting here; in Minecraft the stack's own max stack size component
	 * decides it.
	 */
	public int getMaxCount() {
		return this.method_7960() ? 64 : this.item.getMaxCount();
	}

	public class_1799 split(int amount) {
		class_1799 part = this.method_46651(Math.min(amount, this.method_7947()));
		this.count -= part.method_7947();
		return part;
	}

	public class_1799 method_7972() {
		return this.method_46651(this.count);
	}

	public class_1799 method_46651(int count) {
		if (this.method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(this.item, count);
		copy.changes.putAll(this.changes);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(class_9331<T> type) {
		Optional<Object> change = this.changes.get(type);
		if (change != null) {
			return (T) change.orElse(null);
		}
		return this.item == null ? null : (T) this.item.defaultComponents.get(type);
	}

	public <T> T method_57825(class_9331<T> type, T fallback) {
		T value = this.get(type);
		return value != null ? value : fallback;
	}

	public <T> T method_57379(class_9331<T> type, T value) {
		T previous = this.get(type);
		this.changes.put(type, Optional.ofNullable(value));
		return previous;
	}

	public <T> T method_57381(class_9331<T> type) {
		T previous = this.get(type);
		this.changes.put(type, Optional.empty());
		return previous;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item && !this.method_7960();
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return !this.method_7960() && tag.contains(this.item);
	}

	/**
	 * The glint override component's answer, else no glint (nothing here is enchanted).
	 */
	public boolean method_7958() {
		return this.method_57825(class_9334.field_49641, false);
	}

	public static boolean areItemsAndComponentsEqual(class_1799 first, class_1799 second) {
		return first.item == second.item && first.changes.equals(second.changes);
	}

	@Override
	public String toString() {
		return this.method_7947() + " " + this.item;
	}
}
