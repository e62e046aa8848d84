// Stand-in for Minecraft's Rarity.
package net.minecraft;

/**
 * Unlike Minecraft's Rarity, these values carry no text formatting.
 */
public enum class_1814 {
	COMMON("common"),
	field_8907("uncommon"),
	RARE("rare"),
	EPIC("epic");

	private final String name;

	class_1814(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
