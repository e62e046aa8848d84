/*
 * Block that opens the refining menu when used: the use handler asks the block state for a menu
 * provider, and this class supplies one that builds a RefiningTableMenu for the block's level and
 * position.
 */
package com.branodex.refined.block;

import com.branodex.refined.screen.RefiningTableMenu;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public class RefiningTableBlock extends class_2248 {
	private static final class_2561 CONTAINER_TITLE = class_2561.method_43471("container.refined.refining_table");

	public RefiningTableBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
		// The menu is opened only where field_9236 is false; the returned result is still derived
		// from field_9236 on both sides.
		if (!level.field_9236) {
			player.method_17355(state.method_26196(level, pos));
		}
		return class_1269.method_29236(level.field_9236);
	}

	@Override
	protected class_3908 method_17454(class_2680 state, class_1937 level, class_2338 pos) {
		// Each time the provider is invoked, a new menu is built from the sync id and inventory
		// plus an access object bound to this level and position.
		return new class_747(
				(syncId, inventory, player) -> new RefiningTableMenu(syncId, inventory, class_3914.method_17392(level, pos)),
				CONTAINER_TITLE);
	}
}
