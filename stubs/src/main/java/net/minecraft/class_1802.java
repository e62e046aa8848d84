// Stand-in for Minecraft's Items: the vanilla items the mod names, and the few the example and
// tests use, with their default attribute modifiers.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
	/**
	 * Plain items here; in Minecraft the enchanting table, the anvil and oak planks are block
	 * items.
	 */
	public static final class_1792 field_8657 = register("enchanting_table", new class_1792(new class_1792.class_1793()));
	public static final class_1792 ANVIL = register("anvil", new class_1792(new class_1792.class_1793()));
	public static final class_1792 STICK = register("stick", new class_1792(new class_1792.class_1793()));
	public static final class_1792 OAK_PLANKS = register("oak_planks", new class_1792(new class_1792.class_1793()));
	public static final class_1792 WOODEN_PICKAXE = register("wooden_pickaxe", new class_1810(class_1834.field_8922, tool(class_1834.field_8922, 1.0)));
	public static final class_1792 STONE_SWORD = register("stone_sword", new class_1829(class_1834.STONE, tool(class_1834.STONE, 3.0)));
	public static final class_1792 IRON_PICKAXE = register("iron_pickaxe", new class_1810(class_1834.field_8923, tool(class_1834.field_8923, 1.0)));
	public static final class_1792 IRON_AXE = register("iron_axe", new class_1743(class_1834.field_8923, tool(class_1834.field_8923, 6.0)));
	public static final class_1792 DIAMOND_SWORD = register("diamond_sword", new class_1829(class_1834.field_8930, tool(class_1834.field_8930, 3.0)));
	public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate", new class_1738(class_1740.field_7892, class_1304.CHEST,
			new class_1792.class_1793().maxDamage(240).attributeModifiers(class_9285.field_49326.method_57484(class_5134.field_23724,
					new class_1322(class_2960.method_60655("minecraft", "armor.chestplate"), 6.0, class_1322.class_1323.field_6328), class_9274.CHEST))));

	static {
		// Tag membership is set in code here; Minecraft loads tags from data packs.
		class_3489.field_15537.add(OAK_PLANKS);
	}

	private class_1802() {
	}

	// A tool's own attack damage is its base plus its tier's bonus.
	private static class_1792.class_1793 tool(class_1834 tier, double baseDamage) {
		// Attack damage only; Minecraft's tools also carry an attack speed modifier.
		return new class_1792.class_1793().maxDamage(tier.durability).attributeModifiers(class_9285.field_49326.method_57484(class_5134.field_23721,
				new class_1322(class_2960.method_60655("minecraft", "base_attack_damage"), baseDamage + tier.attackDamage, class_1322.class_1323.field_6328),
				class_9274.field_49217));
	}

	private static class_1792 register(String path, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
	}
}
