/*
 * Applies refining to equipment stacks: it decides which stats an item may gain, which material it
 * needs, what the next level costs in experience levels, and it builds the refined copy. canRefine
 * gates createRefinedStack, and playerCanAfford and chargePlayer price each step with getNextCost.
 * Levels are kept as integer components on the stack, one for the overall level and one per stat.
 * Attribute modifiers are always rebuilt from those components by buildAttributeModifiers, which
 * first strips earlier refined entries, so rebuilding never piles up duplicate bonuses.
 */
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

// This helper class contains the core rules for refining.
//
// Current rules:
// - Vanilla armor can be refined with:
//   - armor
//   - armor_toughness
//   - knockback_resistance
//
// - Vanilla tools/weapons can be refined with:
//   - mining_efficiency
//   - attack_damage
//
// - Leather armor requires leather.
// - Wooden tools require any item from the wood item tag.
// - Other tiers require their material item, like iron or diamond.
//
// When a player refines an item, we create a modified copy of the original
// stack, mark the copy as refined, store the upgraded stat levels, and replace
// the old attribute modifiers for that item with updated ones.
public final class RefiningHelper {
    /**
     * Caps the overall refined level; canRefine rejects a stack already at this level and
     * getNextCost returns 0 past it.
     */
    public static final int MAX_REFINED_LEVEL = 3;
    /**
     * Per-level multiplier for the experience-level price: reaching level 1 costs 3, level 2 costs
     * 6 and level 3 costs 9.
     */
    public static final int BASE_XP_LEVEL_COST = 3;

    private RefiningHelper() {
    }

    public static boolean canUseInEquipmentSlot(class_1799 stack) {
        return !stack.method_7960() && !getAvailableStats(stack).isEmpty();
    }

    public static boolean canUseInMaterialSlot(class_1799 stack) {
        return !stack.method_7960() && isKnownRefiningMaterial(stack);
    }

    /**
     * The checks run in order and only the first matching branch adds stats, so reordering them
     * changes the result for any item type that matches more than one. An item matching none gets
     * an empty list, which makes canUseInEquipmentSlot false.
     */
    public static List<RefiningStat> getAvailableStats(class_1799 equipment) {
        class_1792 item = equipment.method_7909();
        List<RefiningStat> stats = new ArrayList<>();

        if (item instanceof class_1738) {
            stats.add(RefiningStat.ARMOR);
            stats.add(RefiningStat.ARMOR_TOUGHNESS);
            stats.add(RefiningStat.KNOCKBACK_RESISTANCE);
        } else if (item instanceof class_1829) {
            stats.add(RefiningStat.ATTACK_DAMAGE);
        } else if (item instanceof class_1743 || item instanceof class_1810 || item instanceof class_1794) {
            stats.add(RefiningStat.ATTACK_DAMAGE);
            stats.add(RefiningStat.MINING_EFFICIENCY);
        } else if (item instanceof class_1766) {
            stats.add(RefiningStat.MINING_EFFICIENCY);
        }

        return stats;
    }

    /**
     * All four conditions must hold: a known required material, level below MAX_REFINED_LEVEL, a
     * stat offered for this item, and a matching material stack. An unrecognised armor material or
     * tier gives a null material and so false.
     */
    public static boolean canRefine(class_1799 equipment, class_1799 material, RefiningStat stat) {
        RefiningMaterial acceptedMaterial = getRequiredMaterial(equipment);

        return acceptedMaterial != null
                && getRefinedLevel(equipment) < MAX_REFINED_LEVEL
                && getAvailableStats(equipment).contains(stat)
                && acceptedMaterial.matches(material);
    }

    /**
     * Looser than canRefine: ignores level cap and stat, so it only answers whether the material
     * slot holds the right item.
     */
    public static boolean hasRequiredMaterial(class_1799 equipment, class_1799 material) {
        RefiningMaterial acceptedMaterial = getRequiredMaterial(equipment);

        return acceptedMaterial != null && acceptedMaterial.matches(material);
    }

    /**
     * Players whose abilities set field_7477 pass without any level check, matching chargePlayer,
     * which takes nothing from them.
     */
    public static boolean playerCanAfford(class_1657 player, class_1799 equipment) {
        return player.method_31549().field_7477 || player.field_7520 >= getNextCost(equipment);
    }

    /**
     * Must be given the stack before refining: the price comes from its current level, so passing
     * the refined result would charge the next level's higher price.
     */
    public static void chargePlayer(class_1657 player, class_1799 equipment) {
        if (!player.method_31549().field_7477) {
            player.method_7316(-getNextCost(equipment));
        }
    }

    /**
     * On any failed check the class_1799.field_8037 constant comes back instead of a copy. The
     * level components are written before buildAttributeModifiers runs because it reads the stat
     * levels from the result stack; the new levels are taken from the original equipment plus one,
     * e.g. armor at overall level 1 with ARMOR at 1 becomes level 2 with ARMOR at 2.
     */
    public static class_1799 createRefinedStack(class_1799 equipment, class_1799 material, RefiningStat stat) {
        if (!canRefine(equipment, material, stat)) {
            return class_1799.field_8037;
        }

        class_1799 result = equipment.method_46651(1);
        result.method_57379(ModComponents.REFINED_LEVEL, getRefinedLevel(equipment) + 1);
        result.method_57379(stat.component(), getStatLevel(equipment, stat) + 1);
        result.method_57379(class_9334.field_49641, true);
        result.method_57379(class_9334.field_50073, class_1814.field_8907);
        result.method_57379(class_9334.field_49636, buildAttributeModifiers(result));
        return result;
    }

    /**
     * Does nothing for stacks at level 0. Because buildAttributeModifiers drops prior refined
     * modifiers first, calling this repeatedly leaves the same modifier list.
     */
    public static void refreshRefinedAttributes(class_1799 stack) {
        if (!isRefined(stack)) {
            return;
        }

        stack.method_57379(class_9334.field_49641, true);
        stack.method_57379(class_9334.field_50073, class_1814.field_8907);
        stack.method_57379(class_9334.field_49636, buildAttributeModifiers(stack));
    }

    public static boolean isRefined(class_1799 stack) {
        return getRefinedLevel(stack) > 0;
    }

    public static int getRefinedLevel(class_1799 stack) {
        return stack.method_57825(ModComponents.REFINED_LEVEL, 0);
    }

    public static int getStatLevel(class_1799 stack, RefiningStat stat) {
        return stack.method_57825(stat.component(), 0);
    }

    /**
     * Example: level 0 gives 1 * 3 = 3, level 2 gives 3 * 3 = 9, and level 3 gives 0 because the
     * next level would exceed the cap.
     */
    public static int getNextCost(class_1799 stack) {
        int nextLevel = getRefinedLevel(stack) + 1;

        if (nextLevel > MAX_REFINED_LEVEL) {
            return 0;
        }

        return nextLevel * BASE_XP_LEVEL_COST;
    }

    /**
     * Each stat with a positive level that this item still offers adds one modifier of level *
     * amountPerLevel, e.g. KNOCKBACK_RESISTANCE at level 3 adds 3 * 0.1.
     */
    private static class_9285 buildAttributeModifiers(class_1799 stack) {
        class_9285 modifiers = removeRefinedModifiers(getBaseAttributeModifiers(stack));

        for (RefiningStat stat : RefiningStat.values()) {
            int statLevel = getStatLevel(stack, stat);

            if (statLevel <= 0 || !getAvailableStats(stack).contains(stat)) {
                continue;
            }

            Bonus bonus = stat.getBonus(stack);

            if (bonus != null) {
                modifiers = modifiers.method_57484(
                        bonus.attribute(),
                        new class_1322(bonus.id(), stat.attributeAmount(statLevel), class_1322.class_1323.field_6328),
                        bonus.slot()
                );
            }
        }

        return modifiers;
    }

    /**
     * A refined stack carries its own modifier list, which is reused here; only when that list is
     * empty does the item's default list from method_7844 serve as the base.
     */
    private static class_9285 getBaseAttributeModifiers(class_1799 stack) {
        class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);

        if (!modifiers.comp_2393().isEmpty()) {
            return modifiers;
        }

        return stack.method_7909().method_7844();
    }

    /**
     * Keeps every entry whose id is not a refined one, and carries over the second value of the
     * original list unchanged.
     */
    private static class_9285 removeRefinedModifiers(class_9285 modifiers) {
        List<class_9285.class_9287> keptEntries = modifiers.comp_2393().stream()
                .filter(entry -> !isRefinedModifier(entry.comp_2396()))
                .toList();

        return new class_9285(keptEntries, modifiers.comp_2394());
    }

    /**
     * Matches exactly the ids built by statId with a "refined_" prefix in getBonus, so those two
     * must stay in step or old bonuses would survive a rebuild and stack.
     */
    private static boolean isRefinedModifier(class_1322 modifier) {
        class_2960 id = modifier.comp_2447();
        return id.method_12836().equals("refined") && id.method_12832().startsWith("refined_");
    }

    /**
     * Accepts the same items the RefiningMaterial constants match, plus the tag WOOD uses, without
     * checking which equipment they fit.
     */
    private static boolean isKnownRefiningMaterial(class_1799 stack) {
        return stack.method_31574(class_1802.field_8620)
                || stack.method_31574(class_1802.field_8695)
                || stack.method_31574(class_1802.field_8477)
                || stack.method_31574(class_1802.field_22020)
                || stack.method_31574(class_1802.field_8745)
                || stack.method_31573(class_3489.field_15537);
    }

    private static RefiningMaterial getRequiredMaterial(class_1799 stack) {
        class_1792 item = stack.method_7909();

        if (item instanceof class_1738 armorItem) {
            return getArmorMaterial(armorItem.method_7686());
        }

        if (item instanceof class_1831 tieredItem) {
            return getTierMaterial(tieredItem.method_8022());
        }

        return null;
    }

    /**
     * Holders are compared with equals, while tiers below are compared by identity.
     */
    private static RefiningMaterial getArmorMaterial(class_6880<class_1741> material) {
        if (material.equals(class_1740.field_7897)) return RefiningMaterial.LEATHER;
        if (material.equals(class_1740.field_7892)) return RefiningMaterial.IRON;
        if (material.equals(class_1740.field_7895)) return RefiningMaterial.GOLD;
        if (material.equals(class_1740.field_7889)) return RefiningMaterial.DIAMOND;
        if (material.equals(class_1740.field_21977)) return RefiningMaterial.NETHERITE;
        return null;
    }

    private static RefiningMaterial getTierMaterial(class_1832 tier) {
        if (tier == class_1834.field_8922) return RefiningMaterial.WOOD;
        if (tier == class_1834.field_8923) return RefiningMaterial.IRON;
        if (tier == class_1834.field_8929) return RefiningMaterial.GOLD;
        if (tier == class_1834.field_8930) return RefiningMaterial.DIAMOND;
        if (tier == class_1834.field_22033) return RefiningMaterial.NETHERITE;
        return null;
    }

    private static class_2960 statId(String path) {
        return class_2960.method_60655("refined", path);
    }

    /**
     * Each constant ties a translation suffix, the integer component holding its level, the
     * attribute it raises and the amount added per level.
     */
    public enum RefiningStat {
        ATTACK_DAMAGE("attack_damage", ModComponents.REFINED_ATTACK_DAMAGE, class_5134.field_23721, 1.0),
        MINING_EFFICIENCY("mining_efficiency", ModComponents.REFINED_MINING_EFFICIENCY, class_5134.field_51581, 1.0),
        ARMOR("armor", ModComponents.REFINED_ARMOR, class_5134.field_23724, 1.0),
        ARMOR_TOUGHNESS("armor_toughness", ModComponents.REFINED_ARMOR_TOUGHNESS, class_5134.field_23725, 1.0),
        KNOCKBACK_RESISTANCE("knockback_resistance", ModComponents.REFINED_KNOCKBACK_RESISTANCE, class_5134.field_23718, 0.1);

        private final String idPath;
        private final class_9331<Integer> component;
        private final class_6880<class_1320> attribute;
        private final double amountPerLevel;

        RefiningStat(String idPath, class_9331<Integer> component, class_6880<class_1320> attribute, double amountPerLevel) {
            this.idPath = idPath;
            this.component = component;
            this.attribute = attribute;
            this.amountPerLevel = amountPerLevel;
        }

        public class_9331<Integer> component() {
            return component;
        }

        public String translationKey() {
            return "stat.refined." + idPath;
        }

        private double attributeAmount(int level) {
            return level * amountPerLevel;
        }

        /**
         * Armor gets an id that includes its slot's name, e.g. "refined_armor_" followed by that
         * name, so each armor slot has a distinct id; every other item uses "refined_" plus idPath
         * in slot group field_49217.
         */
        private Bonus getBonus(class_1799 stack) {
            if (stack.method_7909() instanceof class_1738 armorItem) {
                class_1304 equipmentSlot = armorItem.method_7685();
                return new Bonus(
                        attribute,
                        class_9274.method_59524(equipmentSlot),
                        statId("refined_" + idPath + "_" + equipmentSlot.method_5923())
                );
            }

            return new Bonus(attribute, class_9274.field_49217, statId("refined_" + idPath));
        }
    }

    /**
     * WOOD has no single item and matches by tag instead; every other constant matches its one
     * item.
     */
    private enum RefiningMaterial {
        LEATHER(class_1802.field_8745),
        WOOD(null),
        GOLD(class_1802.field_8695),
        IRON(class_1802.field_8620),
        DIAMOND(class_1802.field_8477),
        NETHERITE(class_1802.field_22020);

        private final class_1792 item;

        RefiningMaterial(class_1792 item) {
            this.item = item;
        }

        private boolean matches(class_1799 stack) {
            if (this == WOOD) {
                return stack.method_31573(class_3489.field_15537);
            }

            return item != null && stack.method_31574(item);
        }
    }

    private record Bonus(class_6880<class_1320> attribute, class_9274 slot, class_2960 id) {
    }
}
