// Stand-in for Minecraft's ItemGroups: the Functional Blocks tab, whose entries mods may modify.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_7706 {
	public static final class_5321<class_1761> field_40197 = new class_5321<>(class_2960.method_60655("minecraft", "functional_blocks"));

	private class_7706() {
	}

	/**
	 * Builds the tab as the creative inventory shows it: the vanilla entries, then each
	 * modify-entries listener in turn.
	 */
	public static List<class_1799> displayStacks(class_5321<class_1761> key) {
		List<class_1799> stacks = new ArrayList<>();
		if (key.equals(field_40197)) {
			stacks.add(new class_1799(class_1802.field_8657));
			stacks.add(new class_1799(class_1802.ANVIL));
		}
		FabricItemGroupEntries entries = new FabricItemGroupEntries(stacks);
		ItemGroupEvents.modifyEntriesEvent(key).listeners().forEach(listener -> listener.modifyEntries(entries));
		return stacks;
	}
}
