// Stand-in for Minecraft's SimpleInventory: a fixed number of stacks; every change marks it dirty.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
	private final class_1799[] stacks;

	public class_1277(int size) {
		this.stacks = new class_1799[size];
		Arrays.fill(this.stacks, class_1799.field_8037);
	}

	@Override
	public int size() {
		return this.stacks.length;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return this.stacks[slot];
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		this.stacks[slot] = stack;
		this.method_5431();
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 removed = this.stacks[slot].split(amount);
		if (!removed.method_7960()) {
			this.method_5431();
		}
		return removed;
	}

	/**
	 * Empty here; Minecraft's SimpleInventory tells its listeners of the change.
	 */
	@Override
	public void method_5431() {
	}
}
