/*
 * Runs one refining session end to end and prints what each step leaves behind. A server world
 * gets a refining table at 0,64,0. A player stands beside it with 10 levels, a diamond sword in
 * hotbar slot 0 and five field_8477 in slot 1, and a client is bound to that player. The player
 * right-clicks the table, shift-clicks both stacks into the menu, renders the screen and clicks
 * the first option. The player then closes the menu and repairs a plain sword in an anvil with the
 * refined one. Each print reads state the step before it left, so the steps only work in this
 * order.
 */
package example;

import com.branodex.refined.block.ModBlocks;
import com.branodex.refined.client.screen.RefiningTableScreen;
import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.screen.RefiningTableMenu;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9334;

/**
 * Does the game's part around the mod: a server world with a refining table, a player with a client,
 * and the clicks a player would make.
 */
public final class RefiningExample {
	public static void main(String[] args) {
		// Runs first, because every later step reads mod content such as ModBlocks.REFINING_TABLE.
		LoaderAgent.startMod();

		class_1937 world = new class_1937(false);
		class_2338 pos = new class_2338(0, 64, 0);
		world.setBlockState(pos, ModBlocks.REFINING_TABLE.getDefaultState());
		class_1657 player = new class_1657();
		player.x = 1.5;
		player.y = 64;
		player.z = 0.5;
		// field_7520 holds the player's levels; 10 covers the first refine, which costs 3.
		player.field_7520 = 10;
		player.getInventory().method_5447(0, new class_1799(class_1802.DIAMOND_SWORD));
		player.getInventory().method_5447(1, new class_1799(class_1802.field_8477, 5));
		class_310 client = new class_310(player);

		System.out.println("Right-click on the table: " + world.getBlockState(pos).onUse(world, player, new class_3965(pos)));
		// Using the table on the server leaves its menu open on the player, and the cast relies on
		// that.
		RefiningTableMenu menu = (RefiningTableMenu) player.currentScreenHandler;
		// Hotbar slots 0 and 1 are menu slots 29 and 30.
		menu.method_7601(player, 29);
		menu.method_7601(player, 30);

		RefiningTableScreen screen = (RefiningTableScreen) client.currentScreen;
		// Centres the 176 by 166 background on the client's window; the mouse at left + 70, top +
		// 20 falls in the first option row, which spans top + 14 to top + 32.
		int left = (client.width - 176) / 2;
		int top = (client.height - 166) / 2;
		class_332 context = new class_332();
		screen.method_25394(context, left + 70, top + 20, 0.0f);
		System.out.println("The screen draws, the mouse over the first option:");
		context.lines.forEach(line -> System.out.println("  " + line));

		// Refines attack damage, the sword's only stat: levels drop from 10 to 7, diamonds drop
		// from 5 to 4, and one sound plays at the table.
		screen.method_25402(left + 70, top + 20, 0);
		class_1799 sword = menu.field_7761.get(RefiningTableMenu.EQUIPMENT_SLOT).method_7677();
		System.out.println("After a click on the first option:");
		printSword(sword);
		System.out.println("  levels left " + player.field_7520 + ", diamonds left "
				+ menu.field_7761.get(RefiningTableMenu.MATERIAL_SLOT).method_7677().method_7947()
				+ ", sounds " + world.playedSounds);

		// Closing gives the inputs back to the hotbar slots the shift-clicks emptied, so the
		// refined sword is read from slot 0.
		player.closeHandledScreen();
		class_1799 refined = player.getInventory().method_5438(0);
		class_1706 anvil = new class_1706(99, player.getInventory());
		anvil.field_7761.get(0).method_53512(new class_1799(class_1802.DIAMOND_SWORD));
		anvil.field_7761.get(1).method_53512(refined);
		System.out.println("Anvil repair of a plain diamond sword with the refined one:");
		// The repair keeps the better refinement, here the refined input's level 1.
		printSword(anvil.getResult());
	}

	/**
	 * Prints the refined level, the level of each stat the item offers, its modifier entries, its
	 * rarity and every layer the item renderer asks for; the layers show whether the refined glint
	 * is used.
	 */
	private static void printSword(class_1799 sword) {
		System.out.println("  " + sword + ": refined level " + RefiningHelper.getRefinedLevel(sword));
		for (RefiningHelper.RefiningStat stat : RefiningHelper.getAvailableStats(sword)) {
			System.out.println("  " + stat + " " + RefiningHelper.getStatLevel(sword, stat));
		}
		System.out.println("  modifiers " + sword.method_57825(class_9334.field_49636, null).comp_2393());
		System.out.println("  rarity " + sword.method_57825(class_9334.field_50073, null));
		new class_918().method_23179(sword, class_811.GUI, false, new class_4587(), layer -> {
			System.out.println("  renders with layer " + layer);
			return null;
		}, 0, 0, null);
	}
}
