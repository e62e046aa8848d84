/*
 * Refining table menu: a two-slot container holds one piece of equipment and a refining material,
 * followed by the player's 27 main-inventory slots and 9 hotbar slots. Any change to the two input
 * slots goes through method_7609, which refreshes the equipment's refined attributes. A button id
 * picks one of at most three stats that RefiningHelper lists for the current equipment.
 * method_7604 rechecks the refine and cost rules, puts the refined stack in the equipment slot,
 * charges the player and uses up one material. The remaining getters let a screen read cost,
 * levels and whether each option can be applied.
 */
package com.branodex.refined.screen;

import com.branodex.refined.block.ModBlocks;
import com.branodex.refined.refining.RefiningHelper;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3914;

public class RefiningTableMenu
extends class_1703 {
    /**
     * Menu slot layout: 0 equipment, 1 material, 2-28 main inventory, 29-37 hotbar. END values are
     * exclusive.
     */
    public static final int EQUIPMENT_SLOT = 0;
    public static final int MATERIAL_SLOT = 1;
    /**
     * Caps how many stats getOption exposes, even when RefiningHelper lists more.
     */
    public static final int OPTION_COUNT = 3;
    private static final int PLAYER_INVENTORY_START = 2;
    private static final int PLAYER_INVENTORY_END = 29;
    private static final int HOTBAR_START = 29;
    private static final int HOTBAR_END = 38;
    /**
     * The sound in method_7604 and the validity check in method_7597 both go through this value.
     */
    private final class_3914 access;
    private final class_1657 player;
    /**
     * Each call to method_5431 on this container, including the one in method_7604, runs super and
     * then this menu's method_7609.
     */
    private final class_1263 inputSlots = new class_1277(2){

        @Override
        public void method_5431() {
            super.method_5431();
            RefiningTableMenu.this.method_7609(this);
        }
    };

    /**
     * The ModMenus factory uses this form, which passes class_3914.field_17304 as the access.
     */
    public RefiningTableMenu(int syncId, class_1661 inventory) {
        this(syncId, inventory, class_3914.field_17304);
    }

    public RefiningTableMenu(int syncId, class_1661 inventory, class_3914 access) {
        super(ModMenus.REFINING_TABLE, syncId);
        this.access = access;
        this.player = inventory.field_7546;
        // The equipment slot accepts only what canUseInEquipmentSlot allows, and method_7675
        // limits it to one item.
        this.method_7621(new class_1735(this.inputSlots, EQUIPMENT_SLOT, 15, 47){

            public boolean method_7680(class_1799 stack) {
                return RefiningHelper.canUseInEquipmentSlot(stack);
            }

            public int method_7675() {
                return 1;
            }
        });
        // The material slot keeps the default stack limit, so a full stack can sit here and one
        // item is taken per refine.
        this.method_7621(new class_1735(this.inputSlots, MATERIAL_SLOT, 35, 47){

            public boolean method_7680(class_1799 stack) {
                return RefiningHelper.canUseInMaterialSlot(stack);
            }
        });
        // Added after the two table slots, so the player slots take menu indices 2 to 37, matching
        // the constants above.
        this.addPlayerInventory(inventory);
    }

    @Override
    public void method_7609(class_1263 container) {
        // The refresh runs before the superclass handles the change and before method_7623.
        RefiningHelper.refreshRefinedAttributes(this.inputSlots.method_5438(EQUIPMENT_SLOT));
        super.method_7609(container);
        this.method_7623();
    }

    /**
     * Applies option id; it returns false with nothing changed when the id maps to no stat, a
     * check fails, or the refined stack is empty.
     */
    public boolean method_7604(class_1657 player, int id) {
        RefiningHelper.RefiningStat stat = this.getOption(id);
        class_1799 equipment = this.inputSlots.method_5438(EQUIPMENT_SLOT);
        class_1799 material = this.inputSlots.method_5438(MATERIAL_SLOT);
        // The id comes from the caller, so these checks are repeated here instead of relying on
        // canApplyOption.
        if (stat == null || !RefiningHelper.canRefine(equipment, material, stat) || !RefiningHelper.playerCanAfford(player, equipment)) {
            return false;
        }
        class_1799 refinedStack = RefiningHelper.createRefinedStack(equipment, material, stat);
        if (refinedStack.method_7960()) {
            return false;
        }
        // The player is charged against the equipment before it is replaced by the refined stack.
        RefiningHelper.chargePlayer(player, equipment);
        this.inputSlots.method_5447(EQUIPMENT_SLOT, refinedStack);
        this.inputSlots.method_5434(MATERIAL_SLOT, 1);
        // This change notification runs method_7609 through the inputSlots hook, so the new
        // stack's attributes are refreshed.
        this.inputSlots.method_5431();
        this.access.method_17393((level, pos) -> level.method_8396(null, pos, class_3417.field_22463, class_3419.field_15245, 1.0f, 1.0f));
        return true;
    }

    /**
     * Valid only while the access position still holds ModBlocks.REFINING_TABLE and the player is
     * in range.
     */
    public boolean method_7597(class_1657 player) {
        return RefiningTableMenu.method_17695(this.access, player, ModBlocks.REFINING_TABLE);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Hands both input stacks back to the player when the menu closes.
        this.method_7607(player, this.inputSlots);
    }

    // Shift-click: table slots go to the player inventory; other stacks go to a matching table slot,
    // otherwise between main inventory and hotbar.
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 movedStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            movedStack = slotStack.method_7972();
            // Example: shift-clicking a hotbar item that canUseInEquipmentSlot accepts tries only
            // slot 0, because the end index 1 is exclusive; if slot 0 is full, nothing moves.
            if (index == EQUIPMENT_SLOT || index == MATERIAL_SLOT) {
                if (!this.method_7616(slotStack, PLAYER_INVENTORY_START, HOTBAR_END, false)) {
                    return class_1799.field_8037;
                }
            } else if (RefiningHelper.canUseInEquipmentSlot(slotStack)) {
                if (!this.method_7616(slotStack, EQUIPMENT_SLOT, MATERIAL_SLOT, false)) {
                    return class_1799.field_8037;
                }
            } else if (RefiningHelper.canUseInMaterialSlot(slotStack)) {
                // The range 1 to 2 targets only the material slot.
                if (!this.method_7616(slotStack, MATERIAL_SLOT, PLAYER_INVENTORY_START, false)) {
                    return class_1799.field_8037;
                }
            } else if (index >= PLAYER_INVENTORY_START && index < PLAYER_INVENTORY_END) {
                if (!this.method_7616(slotStack, HOTBAR_START, HOTBAR_END, false)) {
                    return class_1799.field_8037;
                }
            } else if (index >= HOTBAR_START && index < HOTBAR_END && !this.method_7616(slotStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) {
                return class_1799.field_8037;
            }
            // An emptied slot is set to the empty stack; otherwise the slot is only marked
            // changed.
            if (slotStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            // An unchanged count means nothing moved, so an empty result is returned.
            if (slotStack.method_7947() == movedStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, slotStack);
        }
        // Returns a copy of the stack as it was before the move.
        return movedStack;
    }

    /**
     * Example: when two stats are listed for the equipment, index 1 returns the second stat and
     * index 2 returns null. Any index below 0 or at or above OPTION_COUNT also returns null.
     */
    public RefiningHelper.RefiningStat getOption(int index) {
        List<RefiningHelper.RefiningStat> options = RefiningHelper.getAvailableStats(this.inputSlots.method_5438(EQUIPMENT_SLOT));
        if (index < 0 || index >= options.size() || index >= OPTION_COUNT) {
            return null;
        }
        return options.get(index);
    }

    /**
     * Runs the same three checks as method_7604 against the menu's own player, without changing
     * anything.
     */
    public boolean canApplyOption(int index) {
        RefiningHelper.RefiningStat option = this.getOption(index);
        return option != null && RefiningHelper.canRefine(this.inputSlots.method_5438(EQUIPMENT_SLOT), this.inputSlots.method_5438(MATERIAL_SLOT), option) && RefiningHelper.playerCanAfford(this.player, this.inputSlots.method_5438(EQUIPMENT_SLOT));
    }

    public boolean hasRequiredMaterial() {
        return RefiningHelper.hasRequiredMaterial(this.inputSlots.method_5438(EQUIPMENT_SLOT), this.inputSlots.method_5438(MATERIAL_SLOT));
    }

    public int getNextCost() {
        return RefiningHelper.getNextCost(this.inputSlots.method_5438(EQUIPMENT_SLOT));
    }

    public int getRefinedLevel() {
        return RefiningHelper.getRefinedLevel(this.inputSlots.method_5438(EQUIPMENT_SLOT));
    }

    public int getStatLevel(RefiningHelper.RefiningStat stat) {
        return RefiningHelper.getStatLevel(this.inputSlots.method_5438(EQUIPMENT_SLOT), stat);
    }

    /**
     * Main rows use inventory indices 9-35, 18 px apart starting at (8, 84); the hotbar uses
     * indices 0-8 at y 142. Example: row 2, column 8 is index 35 at (152, 120).
     */
    private void addPlayerInventory(class_1661 inventory) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 142));
        }
    }
}
