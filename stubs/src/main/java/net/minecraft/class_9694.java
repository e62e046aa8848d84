// Stand-in for Minecraft's CraftingRecipeInput: the grid's stacks.
package net.minecraft;

import java.util.List;

public class class_9694 {
	private final List<class_1799> stacks;

	/**
	 * Takes stacks as given; Minecraft's create trims empty rows and columns.
	 */
	public class_9694(List<class_1799> stacks) {
		this.stacks = stacks;
	}

	public int method_59983() {
		return this.stacks.size();
	}

	public class_1799 method_59984(int slot) {
		return this.stacks.get(slot);
	}
}
