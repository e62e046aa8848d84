package com.branodex.refined.mixin;

import com.branodex.refined.refining.RefiningHelper;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The hook runs at TAIL, after the anvil has filled its result slot; anything it reads earlier
 * would still be the previous result.
 */
@Mixin(class_1706.class)
public abstract class AnvilMenuMixin extends class_4861 {
	/**
	 * Mixin constructor required to extend the parent menu; never called.
	 *
	 * @param menuType 		the type of menu direct from the parent.
	 * @param containerId 	the containerID direct from the parent.
	 * @param inventory 	the inventory direct from the parent.
	 * @param access 		the access direct from the parent.
	 */
	private AnvilMenuMixin(class_3917<?> menuType, int containerId, class_1661 inventory, class_3914 access) {
		super(menuType, containerId, inventory, access);
	}

	/**
	 * Runs after the anvil has computed its result and copies the best refinement
	 * of the two input stacks onto the result, then sends the updated contents.
	 *
	 * @param ci the injection callback info.
	 */
	@Inject(method = "method_24928", at = @At("TAIL"))
	private void refined$keepBestRefinementOnAnvilRepair(CallbackInfo ci) {
		class_1263 inputs = this.field_22480;
		// The result stack is changed in place, so nothing is put back into the slot afterwards.
		class_1799 result = this.field_22479.method_5438(0);
		RefiningHelper.copyBestRefinement(result, inputs.method_5438(0), inputs.method_5438(1));
		// The contents are sent again because the change above happens after the anvil has
		// finished its own update.
		this.method_7623();
	}
}
