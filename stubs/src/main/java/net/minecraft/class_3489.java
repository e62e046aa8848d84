// Stand-in for Minecraft's ItemTags; class_1802 fills the planks tag.
package net.minecraft;

public final class class_3489 {
	public static final class_6862<class_1792> field_15537 = new class_6862<>(class_2960.method_60655("minecraft", "planks"));

	private class_3489() {
	}
}
