/*
 * Tracks, for each thread, how many refined item stacks are currently being rendered, and builds
 * five glint render types that use the refined glint textures. Callers bracket the rendering of a
 * stack with push and pop, and isRenderingRefined reports whether any refined stack is open on the
 * current thread. Non-refined stacks are ignored by both calls, so the stack's refined state must
 * be the same at push and at pop or the count drifts. The render types are built once when the
 * class loads, and the accessors return those shared instances.
 */
package com.branodex.refined.client.render;

import com.branodex.refined.refining.RefiningHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

@Environment(EnvType.CLIENT)
public final class RefinedGlintRenderTypes {
    /**
     * The item texture is used by both item types, the entity texture by both entity types, and
     * the armor texture only by the armor type.
     */
    private static final class_2960 REFINED_GLINT_ITEM = class_2960.method_60655("refined", "textures/misc/refined_glint_item.png");
    private static final class_2960 REFINED_GLINT_ENTITY = class_2960.method_60655("refined", "textures/misc/refined_glint_entity.png");
    private static final class_2960 REFINED_GLINT_ARMOR = class_2960.method_60655("refined", "textures/misc/refined_glint_armor.png");
    // Per-thread nesting depth of refined item stacks currently being rendered
    private static final ThreadLocal<Integer> REFINED_RENDER_DEPTH = ThreadLocal.withInitial(() -> 0);

    /**
     * These are built during class initialisation. The texture fields are declared above them, so
     * they are already set when these factory calls read them; moving these lines above the
     * textures would pass null to the builders.
     */
    private static final class_1921 ARMOR_ENTITY_GLINT = createArmorEntityGlint();
    private static final class_1921 GLINT_TRANSLUCENT = createGlintTranslucent();
    private static final class_1921 GLINT = createGlint();
    private static final class_1921 ENTITY_GLINT = createEntityGlint();
    private static final class_1921 ENTITY_GLINT_DIRECT = createEntityGlintDirect();

    private RefinedGlintRenderTypes() {
    }

    /**
     * Each push must be matched by one pop for the same stack on the same thread, or
     * isRenderingRefined stays true on that thread.
     */
    public static void push(class_1799 stack) {
        if (!RefiningHelper.isRefined(stack)) {
            return;
        }
        REFINED_RENDER_DEPTH.set(REFINED_RENDER_DEPTH.get() + 1);
    }

    public static void pop(class_1799 stack) {
        if (!RefiningHelper.isRefined(stack)) {
            return;
        }
        // A depth of 1 drops to 0 and the entry is removed, so the next get starts again at 0. An
        // unmatched pop also removes the entry instead of going negative.
        int depth = REFINED_RENDER_DEPTH.get() - 1;
        if (depth <= 0) {
            REFINED_RENDER_DEPTH.remove();
        } else {
            REFINED_RENDER_DEPTH.set(depth);
        }
    }

    /**
     * True while at least one refined stack pushed on this thread has not yet been popped.
     */
    public static boolean isRenderingRefined() {
        return REFINED_RENDER_DEPTH.get() > 0;
    }

    public static class_1921 armorEntityGlint() {
        return ARMOR_ENTITY_GLINT;
    }

    public static class_1921 glintTranslucent() {
        return GLINT_TRANSLUCENT;
    }

    public static class_1921 glint() {
        return GLINT;
    }

    public static class_1921 entityGlint() {
        return ENTITY_GLINT;
    }

    public static class_1921 entityGlintDirect() {
        return ENTITY_GLINT_DIRECT;
    }

    private static class_1921 createArmorEntityGlint() {
        // Every type here uses the format class_290.field_1585, the mode
        // class_293.class_5596.field_27382 and a buffer size of 1536. The armor type builds its
        // phases inline, with its own shader and texture and an extra
        // method_23607(class_4668.field_22241).
        return class_1921.method_24048(
                "refined_armor_entity_glint",
                class_290.field_1585,
                class_293.class_5596.field_27382,
                1536,
                class_1921.class_4688.method_23598()
                        .method_34578(class_4668.field_29420)
                        .method_34577(new class_4668.class_4683(REFINED_GLINT_ARMOR, true, false))
                        .method_23616(class_4668.field_21350)
                        .method_23603(class_4668.field_21345)
                        .method_23604(class_4668.field_21347)
                        .method_23615(class_4668.field_21368)
                        .method_23614(class_4668.field_21382)
                        .method_23607(class_4668.field_22241)
                        .method_23617(false)
        );
    }

    /**
     * Differs from createGlint only by its shader and the added
     * method_23610(class_4668.field_25643). createEntityGlint and createEntityGlintDirect differ
     * from each other in the same way.
     */
    private static class_1921 createGlintTranslucent() {
        return class_1921.method_24048(
                "refined_glint_translucent",
                class_290.field_1585,
                class_293.class_5596.field_27382,
                1536,
                baseItemGlintBuilder(class_4668.field_29421)
                        .method_23610(class_4668.field_25643)
                        .method_23617(false)
        );
    }

    private static class_1921 createGlint() {
        return class_1921.method_24048(
                "refined_glint",
                class_290.field_1585,
                class_293.class_5596.field_27382,
                1536,
                baseItemGlintBuilder(class_4668.field_29422)
                        .method_23617(false)
        );
    }

    private static class_1921 createEntityGlint() {
        return class_1921.method_24048(
                "refined_entity_glint",
                class_290.field_1585,
                class_293.class_5596.field_27382,
                1536,
                baseEntityGlintBuilder(class_4668.field_29424)
                        .method_23610(class_4668.field_25643)
                        .method_23617(false)
        );
    }

    private static class_1921 createEntityGlintDirect() {
        return class_1921.method_24048(
                "refined_entity_glint_direct",
                class_290.field_1585,
                class_293.class_5596.field_27382,
                1536,
                baseEntityGlintBuilder(class_4668.field_29425)
                        .method_23617(false)
        );
    }

    private static class_1921.class_4688.class_4689 baseItemGlintBuilder(
            class_4668.class_5942 shader
    ) {
        // A new builder is returned on every call, so callers can add phases without affecting
        // another type. The item and entity builders differ only in their texture and their
        // method_23614 argument.
        return class_1921.class_4688.method_23598()
                .method_34578(shader)
                .method_34577(new class_4668.class_4683(REFINED_GLINT_ITEM, true, false))
                .method_23616(class_4668.field_21350)
                .method_23603(class_4668.field_21345)
                .method_23604(class_4668.field_21347)
                .method_23615(class_4668.field_21368)
                .method_23614(class_4668.field_21381);
    }

    private static class_1921.class_4688.class_4689 baseEntityGlintBuilder(
            class_4668.class_5942 shader
    ) {
        return class_1921.class_4688.method_23598()
                .method_34578(shader)
                .method_34577(new class_4668.class_4683(REFINED_GLINT_ENTITY, true, false))
                .method_23616(class_4668.field_21350)
                .method_23603(class_4668.field_21345)
                .method_23604(class_4668.field_21347)
                .method_23615(class_4668.field_21368)
                .method_23614(class_4668.field_21382);
    }
}
