// Stand-in for Minecraft's RepairItemRecipe: exactly two stacks of one damageable item in the
// grid craft a new stack of that item.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4317 {
	public class_1799 method_20807(class_9694 input, class_7225.class_7874 lookup) {
		List<class_1799> stacks = new ArrayList<>();
		for (int slot = 0; slot < input.method_59983(); slot++) {
			if (!input.method_59984(slot).method_7960()) {
				stacks.add(input.method_59984(slot));
			}
		}
		if (stacks.size() != 2 || stacks.get(0).method_7909() != stacks.get(1).method_7909()
				|| !stacks.get(0).method_7909().isDamageable()) {
			return class_1799.field_8037;
		}
		return new class_1799(stacks.get(0).method_7909());
	}
}
