package com.branodex.refined.refining;

import com.branodex.refined.component.ModComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public final class RefiningHelper {
	/**
	 * This caps the total number of refinements across all stats, not each stat on its own. Each
	 * refinement raises REFINED_LEVEL and exactly one stat by 1.
	 */
	public static final int MAX_REFINED_LEVEL = 3;
	/**
	 * Refining from 0 to the cap costs 3 + 6 + 9 = 18 levels (see getNextCost).
	 */
	public static final int BASE_XP_LEVEL_COST = 3;

	/**
	 * Exists as a pure utility class with no instances.
	 */
	private RefiningHelper() {
	}

	/**
	 * Checks if the input item can be placed in the tool / armor slot.
	 *
	 * @param stack the {@link class_1799} inside the equipment slot.
	 * @return true if the stack in the equipment slot is refinable.
	 */
	public static boolean canUseInEquipmentSlot(class_1799 stack) {
		return !stack.method_7960() && !getAvailableStats(stack).isEmpty();
	}

	/**
	 * Checks if the input item can be placed in the material slot.
	 *
	 * @param stack the {@link class_1799} inside the material slot.
	 * @return true if the stack in the material slot is a known refining material.
	 */
	public static boolean canUseInMaterialSlot(class_1799 stack) {
		return !stack.method_7960() && isKnownRefiningMaterial(stack);
	}

	/**
	 * Gives the available stats depending upon the equipment item.
	 *
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 * @return the list of potential stats.
	 */
	public static List<RefiningStat> getAvailableStats(class_1799 equipment) {
		class_1792 item = equipment.method_7909();
		List<RefiningStat> stats = new ArrayList<>();

		// The first matching branch wins and returns straight away, so a stack never collects
		// stats from two branches.
		if (item instanceof class_1738) {
			stats.add(RefiningStat.ARMOR);
			stats.add(RefiningStat.ARMOR_TOUGHNESS);
			stats.add(RefiningStat.KNOCKBACK_RESISTANCE);
			return stats;
		}

		if (item instanceof class_1829) {
			stats.add(RefiningStat.ATTACK_DAMAGE);
			return stats;
		}

		if (item instanceof class_1743) {
			stats.add(RefiningStat.ATTACK_DAMAGE);
			stats.add(RefiningStat.MINING_EFFICIENCY);
			return stats;
		}

		if (item instanceof class_1810 || item instanceof class_1794) {
			stats.add(RefiningStat.ATTACK_DAMAGE);
			stats.add(RefiningStat.MINING_EFFICIENCY);
			return stats;
		}

		// This branch is reached only when none of the branches above matched.
		if (item instanceof class_1766) {
			stats.add(RefiningStat.MINING_EFFICIENCY);
		}

		return stats;
	}

	/**
	 * Checks if the equipment can be upgraded with the material of a particular stat.
	 *
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 * @param material  the {@link class_1799} inside the material slot.
	 * @param stat      the particular stat that is being checked.
	 * @return true when the equipment can be upgraded.
	 */
	public static boolean canRefine(class_1799 equipment, class_1799 material, RefiningStat stat) {
		// A null material makes the stack unrefinable even when it has available stats.
		RefiningMaterial requiredMaterial = getRequiredMaterial(equipment);

		return requiredMaterial != null
				&& getRefinedLevel(equipment) < MAX_REFINED_LEVEL
				&& getAvailableStats(equipment).contains(stat)
				&& requiredMaterial.matches(material);
	}

	/**
	 * Checks if the material is the one required to refine the equipment.
	 *
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 * @param material  the {@link class_1799} inside the material slot.
	 * @return true when the material matches the required material.
	 */
	public static boolean hasRequiredMaterial(class_1799 equipment, class_1799 material) {
		RefiningMaterial requiredMaterial = getRequiredMaterial(equipment);
		return requiredMaterial != null && requiredMaterial.matches(material);
	}

	/**
	 * Checks if the player can afford the next refinement of a particular equipment.
	 *
	 * @param player    the {@link class_1657}.
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 * @return true when the player can afford the refinement.
	 */
	public static boolean playerCanAfford(class_1657 player, class_1799 equipment) {
		// When field_7477 is set the cost is ignored. chargePlayer skips the charge on the same
		// flag, so the two checks must stay in step.
		return player.method_31549().field_7477 || player.field_7520 >= getNextCost(equipment);
	}

	/**
	 * Charges the player the experience levels for the next refinement of a particular equipment.
	 *
	 * @param player    the {@link class_1657}.
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 */
	public static void chargePlayer(class_1657 player, class_1799 equipment) {
		if (!player.method_31549().field_7477) {
			// The cost is passed as a negative amount. At the maximum level the cost is 0, so
			// nothing is taken.
			player.method_7316(-getNextCost(equipment));
		}
	}

	/**
	 * Upgrades a particular equipment with a particular stat to a new stack.
	 *
	 * @param equipment the {@link class_1799} inside the equipment slot.
	 * @param material  the {@link class_1799} inside the material slot.
	 * @param stat      the particular stat that is being checked.
	 * @return the new refined stack.
	 */
	public static class_1799 createRefinedStack(class_1799 equipment, class_1799 material, RefiningStat stat) {
		// Callers get an empty stack, not an exception, when refining is not allowed and must
		// check for it.
		if (!canRefine(equipment, material, stat)) {
			return class_1799.field_8037;
		}

		class_1799 result = equipment.method_46651(1);
		// Both levels are read from equipment and then incremented, e.g. a level 1 stack with
		// ATTACK_DAMAGE 1 becomes level 2 with ATTACK_DAMAGE 2.
		result.method_57379(ModComponents.REFINED_LEVEL, getRefinedLevel(equipment) + 1);
		result.method_57379(stat.component(), getStatLevel(equipment, stat) + 1);
		result.method_57381(class_9334.field_49641);
		result.method_57379(class_9334.field_50073, class_1814.field_8907);
		// Modifiers are built last, from result, so they include the stat level set just above.
		result.method_57379(class_9334.field_49636, buildAttributeModifiers(result));
		return result;
	}

	/**
	 * Refreshes the refined stats for a newly upgraded equipment.
	 *
	 * @param stack the new refined stack.
	 */
	public static void refreshRefinedAttributes(class_1799 stack) {
		if (isRefined(stack)) {
			stack.method_57381(class_9334.field_49641);
			stack.method_57379(class_9334.field_50073, class_1814.field_8907);
			stack.method_57379(class_9334.field_49636, buildAttributeModifiers(stack));
		}
	}

	/**
	 * Checks if a particular equipment is refined.
	 *
	 * @param stack the refined stack.
	 * @return true when the equipment is refined.
	 */
	public static boolean isRefined(class_1799 stack) {
		// A stack also counts as refined when it has no level component but still carries a
		// "refined:refined_…" modifier.
		return getRefinedLevel(stack) > 0 || hasRefinedAttributeModifier(stack);
	}

	/**
	 * Checks the current refined level for a particular equipment.
	 *
	 * @param stack the refined stack.
	 * @return the refined level: how many times it has been refined.
	 */
	public static int getRefinedLevel(class_1799 stack) {
		return stack.method_57825(ModComponents.REFINED_LEVEL, 0);
	}

	/**
	 * Checks the level for the particular stat on a particular equipment.
	 *
	 * @param stack the refined stack.
	 * @param stat  the stat to check.
	 * @return levels this particular stat on the equipment is increased by.
	 */
	public static int getStatLevel(class_1799 stack, RefiningStat stat) {
		return stack.method_57825(stat.component(), 0);
	}

	/**
	 * Copies the best refinement of the two input stacks onto the result stack.
	 *
	 * @param result the output stack.
	 * @param first  the first input stack.
	 * @param second the second input stack.
	 */
	public static void copyBestRefinement(class_1799 result, class_1799 first, class_1799 second) {
		if (result.method_7960()) {
			return;
		}

		class_1799 best = getBestRefinedStack(first, second);

		if (best.method_7960()) {
			return;
		}

		// The level is replaced, not added. Refinements found only on the weaker input are
		// dropped.
		result.method_57379(ModComponents.REFINED_LEVEL, getRefinedLevel(best));

		// Stats missing on best are removed from result, so result ends up with exactly best's
		// stat levels.
		for (RefiningStat stat : RefiningStat.values()) {
			copyStatLevel(best, result, stat);
		}

		// Modifiers are built from the stat components, so they must be rebuilt after the copy.
		refreshRefinedAttributes(result);
	}

	/**
	 * Gives the next cost: the next level multiplied by {@link #BASE_XP_LEVEL_COST}, or 0 at the maximum level.
	 *
	 * @param stack the stack.
	 * @return the desired cost.
	 */
	public static int getNextCost(class_1799 stack) {
		int level = getRefinedLevel(stack);
		// Level 0 costs 3, level 2 costs 9, and level 3 or above costs 0.
		return level >= MAX_REFINED_LEVEL ? 0 : (level + 1) * BASE_XP_LEVEL_COST;
	}

	/**
	 * Builds additional modifiers to the already existing list of modifiers.
	 *
	 * @param stack the stack.
	 * @return the desired modifiers.
	 */
	private static class_9285 buildAttributeModifiers(class_1799 stack) {
		// Old refined modifiers are stripped first, so rebuilding never stacks a second copy.
		// Other modifiers are kept.
		class_9285 modifiers = removeRefinedModifiers(getBaseAttributeModifiers(stack));

		for (RefiningStat stat : RefiningStat.values()) {
			int statLevel = getStatLevel(stack, stat);

			// A stat component the item type cannot use, e.g. one copied from a different kind of
			// item, gives no modifier.
			if (statLevel <= 0 || !getAvailableStats(stack).contains(stat)) {
				continue;
			}

			Bonus bonus = stat.getBonus(stack);

			if (bonus != null) {
				// The amount is level × amountPerLevel, e.g. KNOCKBACK_RESISTANCE level 2 gives
				// 0.2. The id is the same on every rebuild.
				modifiers = modifiers.method_57484(bonus.attribute(), new class_1322(
						bonus.id(), stat.attributeAmount(statLevel), class_1322.class_1323.field_6328
				), bonus.slot());
			}
		}

		return modifiers;
	}

	/**
	 * Gives the best refined stack that exist between two refined stacks if any exist.
	 *
	 * @param first  the first stack.
	 * @param second the second stack.
	 * @return the best refined stack that exists or otherwise the empty {@link class_1799}.
	 */
	private static class_1799 getBestRefinedStack(class_1799 first, class_1799 second) {
		boolean firstRefined = isRefined(first);
		boolean secondRefined = isRefined(second);

		if (!firstRefined && !secondRefined) {
			return class_1799.field_8037;
		}

		if (!firstRefined) {
			return second;
		}

		if (!secondRefined) {
			return first;
		}

		// Ties go to first. A level 2 stack with two stats at 1 scores 202. REFINED_LEVEL
		// outweighs stat levels as long as the stat levels sum to less than 100.
		return getRefinementScore(second) > getRefinementScore(first) ? second : first;
	}

	/**
	 * Gives the current refined score on the particular stack.
	 *
	 * @param stack the stack.
	 * @return the score: the refined level times 100 plus every stat level.
	 */
	private static int getRefinementScore(class_1799 stack) {
		int score = getRefinedLevel(stack) * 100;

		for (RefiningStat stat : RefiningStat.values()) {
			score += getStatLevel(stack, stat);
		}

		return score;
	}

	/**
	 * Copies a stat level from one stack to another, removing it from the target when the source has none.
	 *
	 * @param source the source stack.
	 * @param target the receiving stack.
	 * @param stat   the targeted stat from {@link RefiningStat}.
	 */
	private static void copyStatLevel(class_1799 source, class_1799 target, RefiningStat stat) {
		int level = getStatLevel(source, stat);

		if (level > 0) {
			target.method_57379(stat.component(), level);
		} else {
			// A missing or zero source level removes the target's own component, so no stale stat
			// survives.
			target.method_57381(stat.component());
		}
	}

	/**
	 * Gets the base attributes on a particular stack.
	 *
	 * @param stack the stack.
	 * @return the base modifiers.
	 */
	private static class_9285 getBaseAttributeModifiers(class_1799 stack) {
		class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);

		// When the stack's modifier list has no entries, the item's method_7844 modifiers are used
		// instead.
		if (!modifiers.comp_2393().isEmpty()) {
			return modifiers;
		}

		return stack.method_7909().method_7844();
	}

	/**
	 * Removes the refined modifiers from a set of modifiers.
	 *
	 * @param modifiers the input modifiers.
	 * @return the modifiers without any refined entries.
	 */
	private static class_9285 removeRefinedModifiers(class_9285 modifiers) {
		List<class_9285.class_9287> keptEntries = modifiers.comp_2393().stream()
				.filter(entry -> !isRefinedModifier(entry.comp_2396()))
				.toList();

		return new class_9285(keptEntries, modifiers.comp_2394());
	}

	/**
	 * Checks whether a particular stack has a refined modifier.
	 *
	 * @param stack the stack.
	 * @return true if any of its modifiers is a refined modifier.
	 */
	private static boolean hasRefinedAttributeModifier(class_1799 stack) {
		return stack.method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393().stream()
				.anyMatch(entry -> isRefinedModifier(entry.comp_2396()));
	}

	/**
	 * Checks whether a particular modifier is a refined modifier.
	 *
	 * @param modifier the modifier.
	 * @return true if it is a refined modifier.
	 */
	private static boolean isRefinedModifier(class_1322 modifier) {
		class_2960 id = modifier.comp_2447();
		// This must match the ids made by statId and getBonus. If either side changes, refined
		// modifiers are no longer detected and pile up on rebuild.
		return id.method_12836().equals("refined") && id.method_12832().startsWith("refined_");
	}

	/**
	 * Checks the known refining materials to see if this item is one of them, directly by item
	 * and by tag (such as wooden items).
	 *
	 * @param stack the stack.
	 * @return true if it is a known refining material.
	 */
	private static boolean isKnownRefiningMaterial(class_1799 stack) {
		// This list must cover every RefiningMaterial.matches. A material missing here could never
		// reach the material slot.
		return stack.method_31574(class_1802.field_8620)
				|| stack.method_31574(class_1802.field_8695)
				|| stack.method_31574(class_1802.field_8477)
				|| stack.method_31574(class_1802.field_22020)
				|| stack.method_31574(class_1802.field_8745)
				|| stack.method_31573(class_3489.field_15537);
	}

	/**
	 * Gives the exact material of a particular equipment if it correlates to a known {@link RefiningMaterial}.
	 *
	 * @param stack the equipment to check.
	 * @return the material.
	 */
	private static RefiningMaterial getRequiredMaterial(class_1799 stack) {
		class_1792 item = stack.method_7909();

		// The class_1738 check runs before the class_1831 check, so an item matching both is
		// resolved by its method_7686 value.
		if (item instanceof class_1738 armorItem) {
			return getArmorMaterial(armorItem.method_7686());
		}

		if (item instanceof class_1831 tieredItem) {
			return getTierMaterial(tieredItem.method_8022());
		}

		// Null means no refining material, and canRefine and hasRequiredMaterial then return
		// false.
		return null;
	}

	/**
	 * Gives the exact material of a particular equipment if it is an armor item
	 * and correlates to a known {@link RefiningMaterial}.
	 *
	 * @param material the exact material (similar to {@link #getTierMaterial} just for armor).
	 * @return the material.
	 */
	private static RefiningMaterial getArmorMaterial(class_6880<class_1741> material) {
		if (material.equals(class_1740.field_7897)) {
			return RefiningMaterial.LEATHER;
		}

		if (material.equals(class_1740.field_7892)) {
			return RefiningMaterial.IRON;
		}

		if (material.equals(class_1740.field_7895)) {
			return RefiningMaterial.GOLD;
		}

		if (material.equals(class_1740.field_7889)) {
			return RefiningMaterial.DIAMOND;
		}

		if (material.equals(class_1740.field_21977)) {
			return RefiningMaterial.NETHERITE;
		}

		return null;
	}

	/**
	 * Gives the exact material of a particular equipment if it is a weapon / tool
	 * and correlates to a known {@link RefiningMaterial}.
	 *
	 * @param tier the exact tier of the weapon / tool.
	 * @return the material.
	 */
	private static RefiningMaterial getTierMaterial(class_1832 tier) {
		// Tiers are compared by identity. Any tier not listed gives null.
		if (tier == class_1834.field_8922) {
			return RefiningMaterial.WOOD;
		}

		if (tier == class_1834.field_8923) {
			return RefiningMaterial.IRON;
		}

		if (tier == class_1834.field_8929) {
			return RefiningMaterial.GOLD;
		}

		if (tier == class_1834.field_8930) {
			return RefiningMaterial.DIAMOND;
		}

		if (tier == class_1834.field_22033) {
			return RefiningMaterial.NETHERITE;
		}

		return null;
	}

	/**
	 * Quick helper to re-format path string to a new identifier.
	 *
	 * @param path the identifier's path.
	 * @return new type of identifier.
	 */
	private static class_2960 statId(String path) {
		// The "refined" namespace is what isRefinedModifier looks for.
		return class_2960.method_60655("refined", path);
	}

	private record Bonus(class_6880<class_1320> attribute, class_9274 slot, class_2960 id) {
	}

	private enum RefiningMaterial {
		LEATHER(class_1802.field_8745),
		/**
		 * WOOD has no single item and matches through the tag in matches.
		 */
		WOOD(null),
		GOLD(class_1802.field_8695),
		IRON(class_1802.field_8620),
		DIAMOND(class_1802.field_8477),
		NETHERITE(class_1802.field_22020);

		private final class_1792 item;

		RefiningMaterial(class_1792 item) {
			this.item = item;
		}

		/**
		 * Checks whether the received stack is this refining material; wood matches
		 * by item tag, the other materials by their item.
		 *
		 * @param stack the stack in input.
		 * @return true if they equate to a known material.
		 */
		private boolean matches(class_1799 stack) {
			if (this == WOOD) {
				return stack.method_31573(class_3489.field_15537);
			}

			return item != null && stack.method_31574(item);
		}
	}

	public enum RefiningStat {
		ATTACK_DAMAGE("attack_damage", ModComponents.REFINED_ATTACK_DAMAGE, class_5134.field_23721, 1.0),
		MINING_EFFICIENCY("mining_efficiency", ModComponents.REFINED_MINING_EFFICIENCY, class_5134.field_51581, 1.0),
		ARMOR("armor", ModComponents.REFINED_ARMOR, class_5134.field_23724, 1.0),
		ARMOR_TOUGHNESS("armor_toughness", ModComponents.REFINED_ARMOR_TOUGHNESS, class_5134.field_23725, 1.0),
		/**
		 * KNOCKBACK_RESISTANCE uses 0.10 per level, so level 3 gives 0.3. The other stats give 1.0
		 * per level.
		 */
		KNOCKBACK_RESISTANCE("knockback_resistance", ModComponents.REFINED_KNOCKBACK_RESISTANCE, class_5134.field_23718, 0.10);

		private final String idPath;
		private final class_9331<Integer> component;
		private final class_6880<class_1320> attribute;
		private final double amountPerLevel;

		RefiningStat(
				String idPath,
				class_9331<Integer> component,
				class_6880<class_1320> attribute,
				double amountPerLevel
		) {
			this.idPath = idPath;
			this.component = component;
			this.attribute = attribute;
			this.amountPerLevel = amountPerLevel;
		}

		public class_9331<Integer> component() {
			return this.component;
		}

		public String translationKey() {
			// For example, ARMOR gives "stat.refined.armor".
			return "stat.refined." + this.idPath;
		}

		private double attributeAmount(int level) {
			return level * this.amountPerLevel;
		}

		/**
		 * Gives the effect bonus slot depending upon the equipment item.
		 *
		 * @param stack the stack.
		 * @return the new bonus for this stack.
		 */
		private Bonus getBonus(class_1799 stack) {
			if (stack.method_7909() instanceof class_1738 armorItem) {
				class_1304 equipmentSlot = armorItem.method_7685();
				// The slot name goes into the id so that pieces worn in different slots get
				// distinct ids.
				return new Bonus(this.attribute, class_9274.method_59524(equipmentSlot), statId(
						"refined_" + this.idPath + "_" + equipmentSlot.method_5923()
				));
			}

			// Non-armor items use the field_49217 slot group and an id such as
			// "refined:refined_attack_damage".
			return new Bonus(this.attribute, class_9274.field_49217, statId(
					"refined_" + this.idPath
			));
		}
	}
}
