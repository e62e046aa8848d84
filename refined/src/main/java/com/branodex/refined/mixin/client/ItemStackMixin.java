package com.branodex.refined.mixin.client;

import com.branodex.refined.refining.RefiningHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// This mixin tells the game rendering pipeline that refined items
// visually glint even though they don't have any enchantment.
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    /**
     * Setting true cancels the vanilla check, but only for refined stacks. For every other stack
     * nothing happens and the vanilla answer stands, so enchanted items keep their own glint.
     */
    @Inject(method = "method_7958", at = @At("HEAD"), cancellable = true)
    private void refined$showGlintOnRefinedItems(CallbackInfoReturnable<Boolean> cir) {
        class_1799 stack = (class_1799)(Object)this;

        if (RefiningHelper.isRefined(stack)) {
            cir.setReturnValue(true);
        }
    }
}
