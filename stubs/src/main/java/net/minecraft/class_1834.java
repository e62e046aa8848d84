// Stand-in for Minecraft's ToolMaterials: durability and attack damage bonus per tier.
package net.minecraft;

public enum class_1834 implements class_1832 {
	field_8922(59, 0.0),
	STONE(131, 1.0),
	field_8923(250, 2.0),
	field_8930(1561, 3.0),
	field_8929(32, 0.0),
	field_22033(2031, 4.0);

	final int durability;
	final double attackDamage;

	class_1834(int durability, double attackDamage) {
		this.durability = durability;
		this.attackDamage = attackDamage;
	}
}
