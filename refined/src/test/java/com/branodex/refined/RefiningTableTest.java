/*
 * Checks RefiningTableMenu and RefiningHelper on a server-side TestGame: opening the table, what
 * the two slots accept, shift-click routing and the return of inputs on close, the usable range,
 * refining with its cost, cap and refusals, and the modifiers and materials of a refined stack.
 * Menu slot 0 is the equipment slot and slot 1 the material slot. The button id passed to
 * method_7604 picks a stat by its position in the item's available stats, attack damage first. A
 * refine costs 3 times one more than the refines already done, and an item takes at most three
 * refines in total.
 */
package com.branodex.refined;

import static com.branodex.refined.TestGame.modifierLines;
import static com.branodex.refined.TestGame.refined;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branodex.refined.component.ModComponents;
import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.refining.RefiningHelper.RefiningStat;
import com.branodex.refined.screen.RefiningTableMenu;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RefiningTableTest {
	@Test
	void usingTheTableOpensItsMenuOnTheServerOnly() {
		TestGame game = new TestGame(0);
		// In a server world the use answers CONSUME and leaves the table's menu open on the
		// player.
		assertEquals(class_1269.CONSUME, game.world.getBlockState(TestGame.TABLE_POS).onUse(game.world, game.player, new class_3965(TestGame.TABLE_POS)));
		assertTrue(game.player.currentScreenHandler instanceof RefiningTableMenu);
		// The menu title comes from the result of method_26196 on the table's state.
		assertEquals("Refining Table", game.world.getBlockState(TestGame.TABLE_POS).method_26196(game.world, TestGame.TABLE_POS).getDisplayName().getString());

		// The true flag builds a client world; clearing the handler first lets the null check
		// prove that the client use opened nothing while still answering SUCCESS.
		class_1937 clientWorld = new class_1937(true);
		clientWorld.setBlockState(TestGame.TABLE_POS, game.world.getBlockState(TestGame.TABLE_POS));
		game.player.currentScreenHandler = null;
		assertEquals(class_1269.SUCCESS, clientWorld.getBlockState(TestGame.TABLE_POS).onUse(clientWorld, game.player, new class_3965(TestGame.TABLE_POS)));
		assertNull(game.player.currentScreenHandler);
	}

	@Test
	void slotsTakeOnlyGearAndKnownMaterials() {
		RefiningTableMenu menu = new TestGame(0).openTable();
		class_1735 equipment = menu.field_7761.get(RefiningTableMenu.EQUIPMENT_SLOT);
		class_1735 material = menu.field_7761.get(RefiningTableMenu.MATERIAL_SLOT);
		// The equipment slot takes only gear and holds a single item; the material slot takes the
		// six listed materials but neither gear nor a stick.
		assertFalse(equipment.method_7680(new class_1799(class_1802.field_8477)));
		assertFalse(equipment.method_7680(new class_1799(class_1802.STICK)));
		assertTrue(equipment.method_7680(new class_1799(class_1802.IRON_CHESTPLATE)));
		assertEquals(1, equipment.method_7675());
		assertFalse(material.method_7680(new class_1799(class_1802.DIAMOND_SWORD)));
		assertFalse(material.method_7680(new class_1799(class_1802.STICK)));
		for (var item : List.of(class_1802.field_8620, class_1802.field_8695, class_1802.field_8477, class_1802.field_22020,
				class_1802.field_8745, class_1802.OAK_PLANKS)) {
			assertTrue(material.method_7680(new class_1799(item)), item.toString());
		}
	}

	@Test
	void shiftClickRoutesStacksAndClosingGivesInputsBack() {
		TestGame game = new TestGame(0);
		var inventory = game.player.getInventory();
		inventory.method_5447(0, new class_1799(class_1802.DIAMOND_SWORD));
		inventory.method_5447(1, new class_1799(class_1802.field_8477, 5));
		inventory.method_5447(2, new class_1799(class_1802.STICK));
		inventory.method_5447(9, new class_1799(class_1802.OAK_PLANKS, 3));
		RefiningTableMenu menu = game.openTable();
		// Hotbar slot n is menu slot 29 + n; main inventory slot 9 is menu slot 2.
		menu.method_7601(game.player, 29);
		menu.method_7601(game.player, 30);
		assertTrue(menu.field_7761.get(0).method_7677().method_31574(class_1802.DIAMOND_SWORD));
		assertEquals(5, menu.field_7761.get(1).method_7677().method_7947());
		// The stick goes from the hotbar to the first free main slot, then back to the first free
		// hotbar slot.
		menu.method_7601(game.player, 31);
		// Menu slot 31 is hotbar 2, and the stick lands in inventory 10 because 9 holds planks;
		// menu slot 3 is inventory 10, and the stick goes back to hotbar 0, which the sword left
		// empty.
		assertTrue(inventory.method_5438(10).method_31574(class_1802.STICK));
		menu.method_7601(game.player, 3);
		assertTrue(inventory.method_5438(0).method_31574(class_1802.STICK));
		// Planks are a material, but the material slot holds diamonds, so they stay.
		assertTrue(menu.method_7601(game.player, 2).method_7960());
		assertEquals(3, inventory.method_5438(9).method_7947());
		// Shift-clicking the equipment slot sends the sword to inventory 10 again, the first free
		// main slot now that the stick has left it.
		menu.method_7601(game.player, 0);
		assertTrue(menu.field_7761.get(0).method_7677().method_7960());
		assertTrue(inventory.method_5438(10).method_31574(class_1802.DIAMOND_SWORD));

		menu.field_7761.get(0).method_53512(new class_1799(class_1802.IRON_AXE));
		// Closing hands each input to the first free inventory slot: hotbar 0 holds the stick, so
		// the axe lands in 1 and the five diamonds in 2.
		game.player.closeHandledScreen();
		assertTrue(inventory.method_5438(1).method_31574(class_1802.IRON_AXE));
		assertEquals(5, inventory.method_5438(2).method_7947());
		assertTrue(menu.field_7761.get(1).method_7677().method_7960());
	}

	@Test
	void menuIsUsableOnlyWhileTheTableStandsAndThePlayerIsNear() {
		TestGame game = new TestGame(0);
		RefiningTableMenu menu = game.openTable();
		assertTrue(menu.method_7597(game.player));
		// At x = 9.0 the player is too far from the table at 0,64,0, while 1.5 is near enough;
		// with the table's state removed, the check fails even at 1.5.
		game.player.x = 9.0;
		assertFalse(menu.method_7597(game.player));
		game.player.x = 1.5;
		game.world.setBlockState(TestGame.TABLE_POS, null);
		assertFalse(menu.method_7597(game.player));
	}

	@Test
	void refinedStackPutInGetsItsModifiersRebuilt() {
		class_1799 sword = new class_1799(class_1802.DIAMOND_SWORD);
		sword.method_57379(ModComponents.REFINED_LEVEL, 1);
		sword.method_57379(ModComponents.REFINED_ATTACK_DAMAGE, 1);
		RefiningTableMenu menu = new TestGame(0).openTable();
		// Placing the stack in the equipment slot rebuilds the modifiers on the stack passed in
		// from its refined components: the diamond sword's base +6 plus 1 per attack damage level.
		menu.field_7761.get(0).method_53512(sword);
		assertEquals(List.of("minecraft:base_attack_damage +6.0", "refined:refined_attack_damage +1.0"), modifierLines(sword));
		assertEquals(class_1814.field_8907, sword.method_57825(class_9334.field_50073, null));
	}

	@Test
	void refiningRaisesTheChosenStatAndChargesForIt() {
		TestGame game = new TestGame(10);
		class_1799 sword = new class_1799(class_1802.DIAMOND_SWORD);
		// The forced glint component is set here so the test can show that refining removes it.
		sword.method_57379(class_9334.field_49641, true);
		RefiningTableMenu menu = game.openTableWith(sword, new class_1799(class_1802.field_8477, 2));
		assertTrue(menu.method_7604(game.player, 0));
		class_1799 result = menu.field_7761.get(0).method_7677();
		assertEquals(1, RefiningHelper.getRefinedLevel(result));
		assertEquals(1, RefiningHelper.getStatLevel(result, RefiningStat.ATTACK_DAMAGE));
		assertEquals(class_1814.field_8907, result.method_57825(class_9334.field_50073, null));
		assertNull(result.method_57825(class_9334.field_49641, null));
		assertEquals(List.of("minecraft:base_attack_damage +6.0", "refined:refined_attack_damage +1.0"), modifierLines(result));
		// One refine costs 3 of 10 levels and one of the two materials, and it plays the smithing
		// table sound at the table.
		assertEquals(7, game.player.field_7520);
		assertEquals(1, menu.field_7761.get(1).method_7677().method_7947());
		assertEquals(List.of("minecraft:block.smithing_table.use blocks at 0,64,0"), game.world.playedSounds);
	}

	@Test
	void costRisesPerRefinementAndThreeIsTheCap() {
		TestGame game = new TestGame(100);
		RefiningTableMenu menu = game.openTableWith(new class_1799(class_1802.IRON_AXE), new class_1799(class_1802.field_8620, 10));
		// Costs of 3, 6 and 9 sum to 18, so 100 levels end at 82 and 10 materials end at 7.
		for (int cost : new int[] {3, 6, 9}) {
			assertEquals(cost, menu.getNextCost());
			int before = game.player.field_7520;
			assertTrue(menu.method_7604(game.player, 1));
			assertEquals(before - cost, game.player.field_7520);
		}
		// At three refines the next cost reads 0, and even attack damage, still at level 0, is
		// refused, so the cap counts refines across all stats.
		assertEquals(0, menu.getNextCost());
		assertFalse(menu.method_7604(game.player, 0));
		class_1799 axe = menu.field_7761.get(0).method_7677();
		assertEquals(3, RefiningHelper.getStatLevel(axe, RefiningStat.MINING_EFFICIENCY));
		assertEquals(0, RefiningHelper.getStatLevel(axe, RefiningStat.ATTACK_DAMAGE));
		assertEquals(82, game.player.field_7520);
		assertEquals(7, menu.field_7761.get(1).method_7677().method_7947());
	}

	@Test
	void refusedRefinesChangeNothing() {
		// Wrong material, too few levels, an id past the sword's one stat.
		TestGame game = new TestGame(2);
		RefiningTableMenu menu = game.openTableWith(new class_1799(class_1802.DIAMOND_SWORD), new class_1799(class_1802.field_8620, 2));
		assertFalse(menu.method_7604(game.player, 0));
		menu.field_7761.get(1).method_53512(new class_1799(class_1802.field_8477, 2));
		// With diamonds in place, 2 levels still fall short of the cost of 3.
		assertFalse(menu.method_7604(game.player, 0));
		game.player.field_7520 = 10;
		// With 10 levels, id 1 fails because a sword offers one stat, and -1 falls below the
		// range.
		assertFalse(menu.method_7604(game.player, 1));
		assertFalse(menu.method_7604(game.player, -1));
		// None of the refused calls took levels or material or played a sound.
		assertEquals(0, RefiningHelper.getRefinedLevel(menu.field_7761.get(0).method_7677()));
		assertEquals(10, game.player.field_7520);
		assertEquals(2, menu.field_7761.get(1).method_7677().method_7947());
		assertTrue(game.world.playedSounds.isEmpty());
	}

	@Test
	void creativeRefinesWithoutCharging() {
		TestGame game = new TestGame(0);
		// Setting field_7477 on the player's method_31549 result makes the refine succeed at 0
		// levels without charging any.
		game.player.method_31549().field_7477 = true;
		RefiningTableMenu menu = game.openTableWith(new class_1799(class_1802.DIAMOND_SWORD), new class_1799(class_1802.field_8477));
		assertTrue(menu.method_7604(game.player, 0));
		assertEquals(0, game.player.field_7520);
		assertEquals(1, menu.getRefinedLevel());
	}

	@Test
	void armorModifiersNameTheirSlotAndKnockbackIsATenthALevel() {
		class_1799 chestplate = refined(class_1802.IRON_CHESTPLATE, class_1802.field_8620,
				RefiningStat.KNOCKBACK_RESISTANCE, RefiningStat.KNOCKBACK_RESISTANCE, RefiningStat.ARMOR);
		// Knockback resistance adds 0.1 per level, so two levels give +0.2, while armor adds 1 per
		// level; both ids carry a _chest suffix for the slot.
		assertEquals(List.of("minecraft:armor.chestplate +6.0", "refined:refined_armor_chest +1.0",
				"refined:refined_knockback_resistance_chest +0.2"), modifierLines(chestplate));
		// Rebuilding the modifiers again never stacks a bonus twice.
		RefiningHelper.refreshRefinedAttributes(chestplate);
		assertEquals(3, modifierLines(chestplate).size());
	}

	@Test
	void materialFollowsTheTier() {
		// The material follows the item's tier: wooden gear takes planks, not field_8620.
		assertTrue(RefiningHelper.canRefine(new class_1799(class_1802.WOODEN_PICKAXE), new class_1799(class_1802.OAK_PLANKS), RefiningStat.MINING_EFFICIENCY));
		assertFalse(RefiningHelper.canRefine(new class_1799(class_1802.WOODEN_PICKAXE), new class_1799(class_1802.field_8620), RefiningStat.MINING_EFFICIENCY));
		for (var material : List.of(class_1802.OAK_PLANKS, class_1802.field_8620, class_1802.field_8477)) {
			// A stone sword accepts none of the three materials, yet it still lists attack damage
			// as its first stat.
			assertFalse(RefiningHelper.hasRequiredMaterial(new class_1799(class_1802.STONE_SWORD), new class_1799(material)));
		}
		assertSame(RefiningStat.ATTACK_DAMAGE, RefiningHelper.getAvailableStats(new class_1799(class_1802.STONE_SWORD)).get(0));
	}
}
