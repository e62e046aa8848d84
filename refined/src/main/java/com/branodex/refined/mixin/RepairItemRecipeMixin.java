package com.branodex.refined.mixin;

import com.branodex.refined.refining.RefiningHelper;

import net.minecraft.class_1799;
import net.minecraft.class_4317;
import net.minecraft.class_7225;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4317.class)
public abstract class RepairItemRecipeMixin {
	/**
	 * Runs when the crafting repair recipe returns its result and copies the best refinement
	 * of the first two non-empty stacks in the grid onto that result.
	 *
	 * @param input       direct from itself.
	 * @param registries  direct from itself.
	 * @param cir         direct from itself.
	 */
	@Inject(method = "method_20807", at = @At("RETURN"))
	private void refined$keepBestRefinementOnCraftingRepair(
			class_9694 input,
			class_7225.class_7874 registries,
			CallbackInfoReturnable<class_1799> cir
	) {
		// The returned stack is changed in place, so it needs no setReturnValue. An empty return
		// value is left alone by copyBestRefinement.
		class_1799 result = cir.getReturnValue();
		class_1799 first = class_1799.field_8037;
		class_1799 second = class_1799.field_8037;

		for (int slot = 0; slot < input.method_59983(); slot++) {
			class_1799 stack = input.method_59984(slot);

			if (stack.method_7960()) {
				continue;
			}

			if (first.method_7960()) {
				first = stack;
			} else {
				second = stack;
				// Only the first two non-empty stacks count. With a single stack, second stays
				// empty and only first can be chosen.
				break;
			}
		}

		RefiningHelper.copyBestRefinement(result, first, second);
	}
}
