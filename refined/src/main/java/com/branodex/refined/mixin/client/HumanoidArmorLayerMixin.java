package com.branodex.refined.mixin.client;

import com.branodex.refined.client.render.RefinedGlintRenderTypes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// This mixin tells rendering that armor layers are about to be drawn and
// what item is being rendered. RefinedGlintRenderTypes then decides
// which glint texture should be used for these armor layers.
@Environment(EnvType.CLIENT)
@Mixin(class_970.class)
public abstract class HumanoidArmorLayerMixin {
    /**
     * Runs at HEAD so the slot's stack is registered before any glint render type is requested for
     * this armor piece. Every push here must be matched by the pop below.
     */
    @Inject(method = "method_4169", at = @At("HEAD"))
    private void refined$beginRefinedArmorGlint(
            class_4587 poseStack,
            class_4597 buffer,
            class_1309 entity,
            class_1304 slot,
            int packedLight,
            class_572<?> model,
            CallbackInfo ci
    ) {
        RefinedGlintRenderTypes.push(entity.method_6118(slot)); // method_6118 = get equipment stack in slot
    }

    /**
     * Mixin runs a RETURN injection before each return of the target, so early exits also pop.
     */
    @Inject(method = "method_4169", at = @At("RETURN"))
    private void refined$endRefinedArmorGlint(
            class_4587 poseStack,
            class_4597 buffer,
            class_1309 entity,
            class_1304 slot,
            int packedLight,
            class_572<?> model,
            CallbackInfo ci
    ) {
        // The stack is read from the slot again rather than carried over from the HEAD call, so
        // pop gets whatever the slot holds at return.
        RefinedGlintRenderTypes.pop(entity.method_6118(slot));
    }
}
