/*
 * Checks the refined glint. Refined stacks report a glint, and while one is drawn as an item or as
 * worn armor, the five glint layer getters hand back refined layers and then return to the vanilla
 * ones. The three stacks are built once and shared by every test. Each test must therefore leave
 * RefinedGlintRenderTypes with balanced pushes and pops.
 */
package com.branodex.refined;

import static com.branodex.refined.TestGame.refined;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branodex.refined.client.render.RefinedGlintRenderTypes;
import com.branodex.refined.refining.RefiningHelper.RefiningStat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_970;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RefinedGlintTest {
	/**
	 * The order of the getters fixes the order of the expected refined names below, armor entity
	 * glint first.
	 */
	private static final List<Supplier<class_1921>> GETTERS = List.of(class_1921::method_27949, class_1921::method_30676,
			class_1921::method_23590, class_1921::method_23591, class_1921::method_29707);
	private static class_1799 sword;
	private static class_1799 plain;
	private static class_1799 overridden;

	@BeforeAll
	static void start() {
		new TestGame(0);
		sword = refined(class_1802.DIAMOND_SWORD, class_1802.field_8477, RefiningStat.ATTACK_DAMAGE);
		plain = new class_1799(class_1802.DIAMOND_SWORD);
		overridden = new class_1799(class_1802.DIAMOND_SWORD);
		// A plain stack with the glint component forced on, which tells a forced glint apart from
		// refinement.
		overridden.method_57379(class_9334.field_49641, true);
	}

	/**
	 * Renders the stack in GUI mode and collects the name of each layer it requests, in order.
	 */
	private static List<String> renderItem(class_1799 stack) {
		List<String> layers = new ArrayList<>();
		new class_918().method_23179(stack, class_811.GUI, false, new class_4587(), layer -> {
			layers.add(layer.toString());
			return null;
		}, 0, 0, null);
		return layers;
	}

	@Test
	void refinedStacksGlint() {
		assertTrue(sword.method_7958());
		assertFalse(plain.method_7958());
		assertTrue(overridden.method_7958());
	}

	@Test
	void renderingSwapsInTheRefinedGlintLayers() {
		assertTrue(renderItem(sword).contains("refined_glint refined:textures/misc/refined_glint_item.png"));
		// The refined flag must be cleared once the item is drawn, or later renders would keep
		// using refined layers.
		assertFalse(RefinedGlintRenderTypes.isRenderingRefined());
		// A forced glint on an unrefined stack keeps the vanilla glint layer.
		assertTrue(renderItem(overridden).contains("glint minecraft:textures/misc/enchanted_glint_item.png"));

		class_1309 entity = new class_1309();
		entity.equipStack(class_1304.CHEST, refined(class_1802.IRON_CHESTPLATE, class_1802.field_8620, RefiningStat.ARMOR));
		List<String> layers = new ArrayList<>();
		new class_970().render(new class_4587(), layer -> {
			layers.add(layer.toString());
			return null;
		}, 0, entity);
		assertTrue(layers.contains("refined_armor_entity_glint refined:textures/misc/refined_glint_armor.png"));
		assertFalse(RefinedGlintRenderTypes.isRenderingRefined());
		// After the armor pass the getter yields the vanilla name again.
		assertEquals("armor_entity_glint", class_1921.method_27949().getName());
	}

	@Test
	void pushedRefinedStacksSwapEachGetterForItsOwnLayer() {
		// The vanilla names are captured first, so the final check needs no hard-coded list.
		List<String> vanilla = GETTERS.stream().map(getter -> getter.get().getName()).toList();
		RefinedGlintRenderTypes.push(sword);
		RefinedGlintRenderTypes.push(sword);
		assertEquals(List.of("refined_armor_entity_glint", "refined_glint_translucent", "refined_glint", "refined_entity_glint",
				"refined_entity_glint_direct"), GETTERS.stream().map(getter -> getter.get().getName()).toList());
		// Pushes nest. After two pushes, popping the plain stack changes nothing and one sword pop
		// still leaves refined rendering on; only the second sword pop brings the vanilla layers
		// back.
		RefinedGlintRenderTypes.pop(plain);
		RefinedGlintRenderTypes.pop(sword);
		assertTrue(RefinedGlintRenderTypes.isRenderingRefined());
		RefinedGlintRenderTypes.pop(sword);
		assertEquals(vanilla, GETTERS.stream().map(getter -> getter.get().getName()).toList());
	}
}
