package com.branodex.refined;

import com.branodex.refined.block.ModBlocks;
import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.screen.RefiningTableMenu;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * The game's part for the tests: the mod started by the loader, a server world with a table, a
 * player at it.
 */
public final class TestGame {
	public static final class_2338 TABLE_POS = new class_2338(0, 64, 0);
	public final class_1937 world = new class_1937(false);
	public final class_1657 player = new class_1657();

	public TestGame(int levels) {
		LoaderAgent.startMod();
		this.world.setBlockState(TABLE_POS, ModBlocks.REFINING_TABLE.getDefaultState());
		this.player.x = 1.5;
		this.player.y = 64;
		this.player.z = 0.5;
		this.player.field_7520 = levels;
	}

	/**
	 * Right-clicks the table and returns the menu it opened.
	 */
	public RefiningTableMenu openTable() {
		this.world.getBlockState(TABLE_POS).onUse(this.world, this.player, new class_3965(TABLE_POS));
		return (RefiningTableMenu) this.player.currentScreenHandler;
	}

	/**
	 * Puts the stacks into the table's equipment and material slots.
	 */
	public RefiningTableMenu openTableWith(class_1799 equipment, class_1799 material) {
		RefiningTableMenu menu = this.openTable();
		menu.field_7761.get(RefiningTableMenu.EQUIPMENT_SLOT).method_53512(equipment);
		menu.field_7761.get(RefiningTableMenu.MATERIAL_SLOT).method_53512(material);
		return menu;
	}

	/**
	 * A stack of the item refined once for each stat given, with the material it needs.
	 */
	public static class_1799 refined(class_1792 item, class_1792 material, RefiningHelper.RefiningStat... stats) {
		class_1799 stack = new class_1799(item);
		for (RefiningHelper.RefiningStat stat : stats) {
			stack = RefiningHelper.createRefinedStack(stack, new class_1799(material), stat);
		}
		return stack;
	}

	public static class_9285 modifiers(class_1799 stack) {
		return stack.method_57825(class_9334.field_49636, class_9285.field_49326);
	}

	/**
	 * The stack's modifiers as "id +value" lines.
	 */
	public static java.util.List<String> modifierLines(class_1799 stack) {
		return modifiers(stack).comp_2393().stream().map(entry -> entry.comp_2396().toString()).toList();
	}
}
