// Stand-in for Minecraft's MiningToolItem.
package net.minecraft;

public class class_1766 extends class_1831 {
	public class_1766(class_1832 material, class_1792.class_1793 settings) {
		super(material, settings);
	}
}
