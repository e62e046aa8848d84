// Stand-in for Minecraft's ActionResult.
package net.minecraft;

/**
 * Minecraft's enum also has FAIL.
 */
public enum class_1269 {
	SUCCESS,
	CONSUME,
	PASS;

	public static class_1269 method_29236(boolean swingHand) {
		return swingHand ? SUCCESS : CONSUME;
	}
}
