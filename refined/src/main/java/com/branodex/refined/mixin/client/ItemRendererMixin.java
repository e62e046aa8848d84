package com.branodex.refined.mixin.client;

import com.branodex.refined.client.render.RefinedGlintRenderTypes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// This mixin tells rendering that an item is about to be drawn. It tells
// RefinedGlintRenderTypes which item is being rendered, so it can choose
// which glint texture is used during this render if the item is refined.
@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * HEAD registers the stack before the vanilla code asks for a glint render type, so
     * RenderTypeMixin can see it during this call.
     */
    @Inject(method = "method_23179", at = @At("HEAD"))
    private void refined$beginRefinedGlint(
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 poseStack,
            class_4597 buffer,
            int packedLight,
            int packedOverlay,
            class_1087 model,
            CallbackInfo ci
    ) {
        RefinedGlintRenderTypes.push(stack);
    }

    /**
     * RETURN injections run before every return of the target, so each push above is undone even
     * when the method exits early.
     */
    @Inject(method = "method_23179", at = @At("RETURN"))
    private void refined$endRefinedGlint(
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 poseStack,
            class_4597 buffer,
            int packedLight,
            int packedOverlay,
            class_1087 model,
            CallbackInfo ci
    ) {
        // Must receive the same stack that was pushed at HEAD.
        RefinedGlintRenderTypes.pop(stack);
    }
}
