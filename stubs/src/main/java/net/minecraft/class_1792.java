// Stand-in for Minecraft's Item: its settings give its stack size and default components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
	final Map<class_9331<?>, Object> defaultComponents = new HashMap<>();
	/**
	 * Plain fields here; Minecraft keeps max stack size and max damage as default components of
	 * the item.
	 */
	private final int maxCount;
	private final int maxDamage;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.maxDamage = settings.maxDamage;
		this.defaultComponents.put(class_9334.field_50073, class_1814.COMMON);
		this.defaultComponents.put(class_9334.field_49636, settings.attributeModifiers);
	}

	public class_9285 method_7844() {
		return (class_9285) this.defaultComponents.get(class_9334.field_49636);
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public int getMaxCount() {
		return this.maxCount;
	}

	public boolean isDamageable() {
		return this.maxDamage > 0;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.getId(this));
	}

	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		class_9285 attributeModifiers = class_9285.field_49326;

		public class_1793 maxDamage(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxCount = 1;
			return this;
		}

		public class_1793 attributeModifiers(class_9285 attributeModifiers) {
			this.attributeModifiers = attributeModifiers;
			return this;
		}
	}
}
