// Stand-in for Minecraft's EntityAttributes: the five the mod raises.
package net.minecraft;

/**
 * Only names here; Minecraft's attributes also carry defaults and bounds.
 */
public final class class_5134 {
	public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage"));
	public static final class_6880<class_1320> field_51581 = new class_6880<>(new class_1320("mining_efficiency"));
	public static final class_6880<class_1320> field_23724 = new class_6880<>(new class_1320("armor"));
	public static final class_6880<class_1320> field_23725 = new class_6880<>(new class_1320("armor_toughness"));
	public static final class_6880<class_1320> field_23718 = new class_6880<>(new class_1320("knockback_resistance"));

	private class_5134() {
	}
}
