// Stand-in for Minecraft's DataComponentTypes: the three the mod reads and writes.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override");
	public static final class_9331<class_1814> field_50073 = register("rarity");
	public static final class_9331<class_9285> field_49636 = register("attribute_modifiers");

	private class_9334() {
	}

	/**
	 * Builds each type with no codecs, unlike Minecraft's versions.
	 */
	private static <T> class_9331<T> register(String path) {
		return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", path),
				class_9331.<T>method_57873().method_57880());
	}
}
