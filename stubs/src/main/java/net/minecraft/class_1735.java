// Stand-in for Minecraft's Slot: one stack of an inventory, at a position in the menu.
package net.minecraft;

public class class_1735 {
	public final class_1263 inventory;
	public final int index;
	public final int x;
	public final int y;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public boolean method_7680(class_1799 stack) {
		return true;
	}

	/**
	 * Fixed at 99, where Minecraft asks the inventory for its limit per stack.
	 */
	public int method_7675() {
		return 99;
	}

	public int maxCountFor(class_1799 stack) {
		return Math.min(this.method_7675(), stack.getMaxCount());
	}

	public boolean method_7681() {
		return !this.method_7677().method_7960();
	}

	public class_1799 method_7677() {
		return this.inventory.method_5438(this.index);
	}

	public void method_53512(class_1799 stack) {
		this.inventory.method_5447(this.index, stack);
		this.method_7668();
	}

	public void method_7668() {
		this.inventory.method_5431();
	}

	public void method_7667(class_1657 player, class_1799 stack) {
		this.method_7668();
	}
}
