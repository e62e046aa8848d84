// Stand-in for Fabric API's tab entries: the tab's stacks in display order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
	private final List<class_1799> stacks;

	public FabricItemGroupEntries(List<class_1799> stacks) {
		this.stacks = stacks;
	}

	/**
	 * Inserts the items, in order, right after the first stack of the anchor item, or at the end
	 * when the tab doesn't hold it.
	 */
	public void addAfter(class_1935 after, class_1935... items) {
		int index = this.stacks.size();
		for (int i = 0; i < this.stacks.size(); i++) {
			if (this.stacks.get(i).method_31574(after.method_8389())) {
				index = i + 1;
				break;
			}
		}
		for (class_1935 item : items) {
			this.stacks.add(index++, new class_1799(item));
		}
	}
}
