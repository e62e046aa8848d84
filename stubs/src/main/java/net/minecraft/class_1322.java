// Stand-in for Minecraft's EntityAttributeModifier.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double value, class_1323 operation) {
	@Override
	public String toString() {
		return this.comp_2447 + " +" + this.value;
	}

	/**
	 * Only one of Minecraft's three operations.
	 */
	public enum class_1323 {
		field_6328
	}
}
