// Stand-in for Minecraft's BlockState: a block in the world, which hands on to its block.
package net.minecraft;

public final class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 getBlock() {
		return this.block;
	}

	public class_3908 method_26196(class_1937 world, class_2338 pos) {
		return this.block.method_17454(this, world, pos);
	}

	/**
	 * A player's right click on this block.
	 */
	public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
		return this.block.method_55766(this, world, hit.pos(), player, hit);
	}
}
