// Stand-in for Minecraft's Inventory.
package net.minecraft;

public interface class_1263 {
	int size();

	class_1799 method_5438(int slot);

	void method_5447(int slot, class_1799 stack);

	class_1799 method_5434(int slot, int amount);

	void method_5431();

	/**
	 * Abstract in Minecraft; a default here.
	 */
	default class_1799 removeStack(int slot) {
		class_1799 stack = this.method_5438(slot);
		this.method_5447(slot, class_1799.field_8037);
		return stack;
	}
}
