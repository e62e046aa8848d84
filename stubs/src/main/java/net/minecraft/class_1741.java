// Stand-in for Minecraft's ArmorMaterial.
package net.minecraft;

public final class class_1741 {
	/**
	 * Only a name here; Minecraft's material also holds defense, enchantability and more.
	 */
	private final String name;

	public class_1741(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
