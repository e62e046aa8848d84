/*
 * Checks how refinement survives repairs. Combining two items of one kind in an anvil or in a
 * crafting grid keeps the refinement of the input with the higher refined level whole, and the
 * result's modifiers are rebuilt from it. The helpers fill a fresh anvil or a crafting input and
 * return the result. The mod is started once before all tests.
 */
package com.branodex.refined;

import static com.branodex.refined.TestGame.modifierLines;
import static com.branodex.refined.TestGame.refined;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.refining.RefiningHelper.RefiningStat;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_4317;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RepairTest {
	@BeforeAll
	static void start() {
		new TestGame(0);
	}

	private static class_1799 anvil(class_1799 first, class_1799 second) {
		// Each call takes the inventory of a new TestGame, so no two anvils share a player.
		class_1706 anvil = new class_1706(1, new TestGame(0).player.getInventory());
		anvil.field_7761.get(0).method_53512(first);
		anvil.field_7761.get(1).method_53512(second);
		return anvil.getResult();
	}

	private static class_1799 craft(class_1799... grid) {
		// Returns what class_4317 builds from the given grid, with null as the second argument.
		return new class_4317().method_20807(new class_9694(Arrays.asList(grid)), null);
	}

	@Test
	void anvilRepairKeepsTheBetterRefinement() {
		class_1799 result = anvil(new class_1799(class_1802.DIAMOND_SWORD),
				refined(class_1802.DIAMOND_SWORD, class_1802.field_8477, RefiningStat.ATTACK_DAMAGE, RefiningStat.ATTACK_DAMAGE));
		// The plain first input takes the refined second input's level 2 and its +2 attack damage.
		assertEquals(2, RefiningHelper.getRefinedLevel(result));
		assertEquals(2, RefiningHelper.getStatLevel(result, RefiningStat.ATTACK_DAMAGE));
		assertEquals(List.of("minecraft:base_attack_damage +6.0", "refined:refined_attack_damage +2.0"), modifierLines(result));

		class_1799 plain = anvil(new class_1799(class_1802.DIAMOND_SWORD), new class_1799(class_1802.DIAMOND_SWORD));
		assertTrue(plain.method_31574(class_1802.DIAMOND_SWORD));
		// Two plain swords give a plain result, so a repair adds no refinement of its own.
		assertFalse(RefiningHelper.isRefined(plain));
	}

	@Test
	void craftingRepairKeepsTheBetterRefinement() {
		// A 2 by 2 grid with empty corners. Level 2 beats level 1, so the result takes the attack
		// damage refinement whole and drops the other axe's mining efficiency, on top of the axe's
		// base +8.
		class_1799 result = craft(class_1799.field_8037,
				refined(class_1802.IRON_AXE, class_1802.field_8620, RefiningStat.MINING_EFFICIENCY), class_1799.field_8037,
				refined(class_1802.IRON_AXE, class_1802.field_8620, RefiningStat.ATTACK_DAMAGE, RefiningStat.ATTACK_DAMAGE));
		assertTrue(result.method_31574(class_1802.IRON_AXE));
		assertEquals(2, RefiningHelper.getRefinedLevel(result));
		assertEquals(2, RefiningHelper.getStatLevel(result, RefiningStat.ATTACK_DAMAGE));
		assertEquals(0, RefiningHelper.getStatLevel(result, RefiningStat.MINING_EFFICIENCY));
		assertEquals(List.of("minecraft:base_attack_damage +8.0", "refined:refined_attack_damage +2.0"), modifierLines(result));
	}

	@Test
	void repairRules() {
		// A tie goes to the first input.
		class_1799 tie = anvil(refined(class_1802.IRON_AXE, class_1802.field_8620, RefiningStat.MINING_EFFICIENCY),
				refined(class_1802.IRON_AXE, class_1802.field_8620, RefiningStat.ATTACK_DAMAGE));
		// Both axes are at level 1, so the first input's mining efficiency wins.
		assertEquals(1, RefiningHelper.getStatLevel(tie, RefiningStat.MINING_EFFICIENCY));
		assertEquals(0, RefiningHelper.getStatLevel(tie, RefiningStat.ATTACK_DAMAGE));

		// A refined modifier alone makes a stack count as refined: the result's is stripped.
		class_1799 marked = new class_1799(class_1802.DIAMOND_SWORD);
		// The sword carries a refined-id attack damage modifier but no refined level component.
		marked.method_57379(class_9334.field_49636, TestGame.modifiers(marked).method_57484(class_5134.field_23721,
				new class_1322(class_2960.method_60655("refined", "refined_attack_damage"), 1.0, class_1322.class_1323.field_6328), class_9274.field_49217));
		class_1799 fromMarked = anvil(marked, new class_1799(class_1802.DIAMOND_SWORD));
		// The result ends with rarity field_8907 and only the base +6.0 modifier.
		assertEquals(class_1814.field_8907, fromMarked.method_57825(class_9334.field_50073, null));
		assertEquals(List.of("minecraft:base_attack_damage +6.0"), modifierLines(fromMarked));

		// No repair, no result.
		assertTrue(craft(refined(class_1802.IRON_AXE, class_1802.field_8620, RefiningStat.ATTACK_DAMAGE), new class_1799(class_1802.DIAMOND_SWORD)).method_7960());
		// An empty second anvil slot yields the empty stack even when the first input is refined.
		assertTrue(anvil(refined(class_1802.DIAMOND_SWORD, class_1802.field_8477, RefiningStat.ATTACK_DAMAGE), class_1799.field_8037).method_7960());
	}
}
