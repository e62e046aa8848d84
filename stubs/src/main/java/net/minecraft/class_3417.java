// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_22463 = new class_3414(class_2960.method_60655("minecraft", "block.smithing_table.use"));

	private class_3417() {
	}
}
