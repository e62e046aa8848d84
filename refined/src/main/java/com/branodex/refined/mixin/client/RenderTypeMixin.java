/*
 * Five static render-type getters are intercepted at their start. While
 * RefinedGlintRenderTypes.isRenderingRefined() holds, which is set by the push and pop calls the
 * item and armor renderer mixins make around each draw, each getter returns the matching custom
 * type from RefinedGlintRenderTypes. Otherwise the original getter body runs unchanged.
 */
package com.branodex.refined.mixin.client;

import com.branodex.refined.client.render.RefinedGlintRenderTypes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// This mixin overrides vanilla RenderType methods for enchantment glint
// rendering.
//
// RefinedGlintRenderTypes.isRenderingRefined() tells the renderer whether
// or not the currently rendered item should use a custom glint texture.
@Environment(EnvType.CLIENT)
@Mixin(class_1921.class)
public abstract class RenderTypeMixin {
    /**
     * Setting a return value on this cancellable start-of-method injection skips the original
     * body, so the custom type fully replaces the one the original would return.
     */
    @Inject(method = "method_27949", at = @At("HEAD"), cancellable = true)
    private static void refined$armorEntityGlint(CallbackInfoReturnable<class_1921> cir) {
        if (RefinedGlintRenderTypes.isRenderingRefined()) { // if currently rendering refined item...
            cir.setReturnValue(RefinedGlintRenderTypes.armorEntityGlint()); // use custom glint texture for this instead
        }
    }

    /**
     * Same swap for the translucent glint variant.
     */
    @Inject(method = "method_30676", at = @At("HEAD"), cancellable = true)
    private static void refined$glintTranslucent(CallbackInfoReturnable<class_1921> cir) {
        if (RefinedGlintRenderTypes.isRenderingRefined()) {
            cir.setReturnValue(RefinedGlintRenderTypes.glintTranslucent());
        }
    }

    /**
     * Same swap for the plain glint type.
     */
    @Inject(method = "method_23590", at = @At("HEAD"), cancellable = true)
    private static void refined$glint(CallbackInfoReturnable<class_1921> cir) {
        if (RefinedGlintRenderTypes.isRenderingRefined()) {
            cir.setReturnValue(RefinedGlintRenderTypes.glint());
        }
    }

    /**
     * Same swap for the entity glint type.
     */
    @Inject(method = "method_23591", at = @At("HEAD"), cancellable = true)
    private static void refined$entityGlint(CallbackInfoReturnable<class_1921> cir) {
        if (RefinedGlintRenderTypes.isRenderingRefined()) {
            cir.setReturnValue(RefinedGlintRenderTypes.entityGlint());
        }
    }

    /**
     * Same swap for the direct entity glint type; any getter not listed here keeps its original
     * texture even while a refined item is drawn.
     */
    @Inject(method = "method_29707", at = @At("HEAD"), cancellable = true)
    private static void refined$entityGlintDirect(CallbackInfoReturnable<class_1921> cir) {
        if (RefinedGlintRenderTypes.isRenderingRefined()) {
            cir.setReturnValue(RefinedGlintRenderTypes.entityGlintDirect());
        }
    }
}
