/*
 * Registers integer data components under the mod's namespace: an overall refined level and one
 * level per stat, each with an integer codec and an integer network codec.
 */
package com.branodex.refined.component;

import com.mojang.serialization.Codec;
import com.branodex.refined.Refined;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModComponents {
	/**
	 * Built with the same settings registerLevel produces, just written inline.
	 */
	public static final class_9331<Integer> REFINED_LEVEL = class_2378.method_10230(
			class_7923.field_49658,
			class_2960.method_60655(Refined.MOD_ID, "refined_level"),
			class_9331.<Integer>method_57873()
					.method_57881(Codec.INT)
					.method_57882(class_9135.field_48550)
					.method_57880());

	/**
	 * These register in declaration order during class initialization, after REFINED_LEVEL.
	 */
	public static final class_9331<Integer> REFINED_ATTACK_DAMAGE = registerLevel("refined_attack_damage");
	public static final class_9331<Integer> REFINED_MINING_EFFICIENCY = registerLevel("refined_mining_efficiency");
	public static final class_9331<Integer> REFINED_ARMOR = registerLevel("refined_armor");
	public static final class_9331<Integer> REFINED_ARMOR_TOUGHNESS = registerLevel("refined_armor_toughness");
	public static final class_9331<Integer> REFINED_KNOCKBACK_RESISTANCE = registerLevel("refined_knockback_resistance");

	private ModComponents() {
	}

	/**
	 * Only logs; calling it forces the class to load so the static registrations above run, which
	 * Refined does before setting up blocks.
	 */
	public static void initialize() {
		Refined.LOGGER.info("Registered Refined components.");
	}

	// Persistent and network-synced integer level component.
	private static class_9331<Integer> registerLevel(String path) {
		return class_2378.method_10230(
				class_7923.field_49658,
				class_2960.method_60655(Refined.MOD_ID, path),
				class_9331.<Integer>method_57873()
						.method_57881(Codec.INT)
						.method_57882(class_9135.field_48550)
						.method_57880());
	}
}
