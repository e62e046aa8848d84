// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft;

/**
 * Materials are made from a name alone, unlike Minecraft's.
 */
public final class class_1740 {
	public static final class_6880<class_1741> field_7897 = new class_6880<>(new class_1741("leather"));
	public static final class_6880<class_1741> field_7892 = new class_6880<>(new class_1741("iron"));
	public static final class_6880<class_1741> field_7895 = new class_6880<>(new class_1741("gold"));
	public static final class_6880<class_1741> field_7889 = new class_6880<>(new class_1741("diamond"));
	public static final class_6880<class_1741> field_21977 = new class_6880<>(new class_1741("netherite"));

	private class_1740() {
	}
}
