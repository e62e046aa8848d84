// Stand-in for Minecraft's VertexFormats.
package net.minecraft;

public final class class_290 {
	public static final class_293 field_1585 = new class_293();

	private class_290() {
	}
}
