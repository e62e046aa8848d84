// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft;

/**
 * Keeps names only, no indexes.
 */
public enum class_1304 {
	MAINHAND("mainhand"),
	OFFHAND("offhand"),
	FEET("feet"),
	LEGS("legs"),
	CHEST("chest"),
	HEAD("head");

	private final String name;

	class_1304(String name) {
		this.name = name;
	}

	public String method_5923() {
		return this.name;
	}
}
