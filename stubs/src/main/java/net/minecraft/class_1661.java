// Stand-in for Minecraft's PlayerInventory: 36 stacks, 0-8 the hotbar and 9-35 the main part.
package net.minecraft;

public class class_1661 extends class_1277 {
	public final class_1657 field_7546;

	public class_1661(class_1657 player) {
		super(36);
		this.field_7546 = player;
	}

	/**
	 * Merges the stack into like stacks, then puts the rest in the first empty slots; what
	 * doesn't fit would drop at the player's feet, and is lost here.
	 */
	public void offerOrDrop(class_1799 stack) {
		for (int slot = 0; slot < this.size() && !stack.method_7960(); slot++) {
			class_1799 held = this.method_5438(slot);
			if (!held.method_7960() && class_1799.areItemsAndComponentsEqual(held, stack)) {
				int moved = Math.min(stack.method_7947(), held.getMaxCount() - held.method_7947());
				held.setCount(held.method_7947() + moved);
				stack.setCount(stack.method_7947() - moved);
			}
		}
		for (int slot = 0; slot < this.size() && !stack.method_7960(); slot++) {
			if (this.method_5438(slot).method_7960()) {
				this.method_5447(slot, stack.split(stack.getMaxCount()));
			}
		}
	}
}
