// Stand-in for Minecraft's AttributeModifierSlot: where a modifier applies.
package net.minecraft;

/**
 * Minecraft's enum also has ANY, HAND, ARMOR and BODY.
 */
public enum class_9274 {
	field_49217,
	OFFHAND,
	FEET,
	LEGS,
	CHEST,
	HEAD;

	@Override
	public String toString() {
		return this == field_49217 ? "mainhand" : this.name().toLowerCase();
	}

	public static class_9274 method_59524(class_1304 slot) {
		return switch (slot) {
			case MAINHAND -> field_49217;
			case OFFHAND -> OFFHAND;
			case FEET -> FEET;
			case LEGS -> LEGS;
			case CHEST -> CHEST;
			case HEAD -> HEAD;
		};
	}
}
