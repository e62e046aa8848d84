/*
 * Registers the refining table block and its item under one id, then adds that item to an item
 * group's entries after an existing item.
 */
package com.branodex.refined.block;

import com.branodex.refined.Refined;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModBlocks {
	/**
	 * Built and registered while the class initializes, which the first call to initialize()
	 * triggers, so it already exists when the event lambda reads it.
	 */
	public static final class_2248 REFINING_TABLE = registerBlock(
			"refining_table",
			new RefiningTableBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(3.5f).method_9626(class_2498.field_11533).method_29292()));

	private ModBlocks() {
	}

	public static void initialize() {
		// The lambda runs only when the group's entries event fires, placing the table's item
		// right after the given existing item.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
				.register(entries -> entries.addAfter(class_1802.field_8657, REFINING_TABLE.method_8389()));
		Refined.LOGGER.info("Registered Refined blocks.");
	}

	// Registers the block together with its block item under the same id.
	private static class_2248 registerBlock(String path, class_2248 block) {
		class_2960 id = class_2960.method_60655(Refined.MOD_ID, path);
		class_2248 registeredBlock = class_2378.method_10230(class_7923.field_41175, id, block);
		// The item wraps the block returned by the registry and reuses its id, so one id names
		// both.
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(registeredBlock, new class_1792.class_1793()));
		return registeredBlock;
	}
}
