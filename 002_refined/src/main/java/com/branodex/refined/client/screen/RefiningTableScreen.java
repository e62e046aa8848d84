/*
 * Draws the refining table panel and a vertical stack of RefiningTableMenu.OPTION_COUNT option
 * rows, and turns a left click on a row into a request carrying that row's index. method_2389
 * paints the panel and then each row. method_25394 adds the option tooltip after the super call.
 * Each row reads its stat, whether it can be applied, whether the material is present, the refined
 * level and the next cost from the menu on every frame, so the screen keeps no option state of its
 * own. Row placement is computed by the same formula in renderOption and isHoveringOption, so
 * drawing, clicking and tooltips stay aligned only while both copies agree.
 */
package com.branodex.refined.client.screen;

import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.screen.RefiningTableMenu;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class RefiningTableScreen extends class_465<RefiningTableMenu> {
    /**
     * Each image is drawn with its texture size equal to its drawn size, so each file must have
     * that size: 176 by 166 for the panel and 108 by 19 for each option image.
     */
    private static final class_2960 TEXTURE =
            class_2960.method_60655("refined", "textures/gui/refining_table.png");
    private static final class_2960 OPTION_TEXTURE =
            class_2960.method_60655("refined", "textures/gui/refining_slot.png");
    private static final class_2960 OPTION_DISABLED_TEXTURE =
            class_2960.method_60655("refined", "textures/gui/refining_slot_disabled.png");
    private static final class_2960 OPTION_HIGHLIGHTED_TEXTURE =
            class_2960.method_60655("refined", "textures/gui/refining_slot_highlighted.png");
    /**
     * Top-left corner of the first option row, relative to the panel; rows stack downward one
     * OPTION_HEIGHT apart with no gap.
     */
    private static final int OPTION_X = 60;
    private static final int OPTION_Y = 14;
    private static final int OPTION_WIDTH = 108;
    private static final int OPTION_HEIGHT = 19;

    private static final float OPTION_TEXT_SCALE = 0.7F;

    private static final int OPTION_TEXT_COLOR = 0x2F2A20;
    private static final int OPTION_DISABLED_COLOR = 0x6A6255;
    private static final int OPTION_HOVERED_COLOR = 0xFFFF80;
    private static final int OPTION_COST_COLOR = 0x80FF20;
    private static final int OPTION_WARNING_COLOR = 0x7A2020;

    public RefiningTableScreen(
            RefiningTableMenu menu,
            class_1661 inventory,
            class_2561 title
    ) {
        super(menu, inventory, title);

        // Panel size in pixels; method_2389 uses it as both the drawn area and the texture size.
        this.field_2792 = 176;
        this.field_2779 = 166;

        // Positions relative to the panel where method_2388 draws field_22785 and then
        // field_29347.
        this.field_25267 = 8;
        this.field_25268 = 5;

        this.field_25269 = 8;
        this.field_25270 = 72;
    }

    @Override
    public void method_25394(
            class_332 graphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
        // Called after the super call and method_2380, so the option tooltip is the last thing
        // drawn this frame.
        renderOptionTooltip(graphics, mouseX, mouseY);
    }

    @Override
    public boolean method_25402(
            double mouseX,
            double mouseY,
            int button
    ) {
        // Only button 0 is tested against the rows; other buttons, and clicks outside every row,
        // fall through to super. Rows never overlap, so at most one index can match.
        if (button == 0) {
            for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
                if (isHoveringOption(optionIndex, mouseX, mouseY)) {
                    // The click is consumed even when either reference is null, so a click on a
                    // row never reaches super; otherwise the row index is sent along with the
                    // menu's field_7763.
                    if (field_22787 != null && field_22787.field_1761 != null) {
                        field_22787.field_1761.method_2900(
                                field_2797.field_7763,
                                optionIndex
                        );
                    }

                    return true;
                }
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    protected void method_2389(
            class_332 graphics,
            float partialTick,
            int mouseX,
            int mouseY
    ) {
        graphics.method_25290(
                TEXTURE,
                field_2776,
                field_2800,
                0.0F,
                0.0F,
                field_2792,
                field_2779,
                field_2792,
                field_2779
        );

        // Rows are drawn in index order over the panel image.
        for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
            renderOption(graphics, mouseX, mouseY, optionIndex);
        }
    }

    @Override
    protected void method_2388(
            class_332 graphics,
            int mouseX,
            int mouseY
    ) {
        graphics.method_51439(
                field_22793,
                field_22785,
                field_25267,
                field_25268,
                4210752,
                false
        );

        graphics.method_51439(
                field_22793,
                field_29347,
                field_25269,
                field_25270,
                4210752,
                false
        );
    }

    private void renderOption(
            class_332 graphics,
            int mouseX,
            int mouseY,
            int optionIndex
    ) {
        int x = field_2776 + OPTION_X;
        // For index 2 this gives y = top + 14 + 2 * 19 = top + 52.
        int y = field_2800 + OPTION_Y + optionIndex * OPTION_HEIGHT;

        RefiningHelper.RefiningStat stat = field_2797.getOption(optionIndex);

        boolean hovered = isHoveringOption(optionIndex, mouseX, mouseY);
        boolean canApply = field_2797.canApplyOption(optionIndex);
        // Text needs both a stat and the required material; without them only the disabled image
        // is drawn and the method returns before drawing any text.
        boolean showText = stat != null && field_2797.hasRequiredMaterial();

        graphics.method_25290(
                getOptionTexture(stat, hovered, canApply, showText),
                x,
                y,
                0.0F,
                0.0F,
                OPTION_WIDTH,
                OPTION_HEIGHT,
                OPTION_WIDTH,
                OPTION_HEIGHT
        );

        if (!showText) {
            return;
        }

        class_2561 label = class_2561.method_43471(stat.translationKey())
                .method_10852(class_2561.method_43470(" +1"));

        int textColor = getOptionTextColor(hovered, canApply);

        // The label sits 5 px in from the left and 4 px down, with a shadow only while the row is
        // hovered.
        drawScaledOptionText(
                graphics,
                label,
                x + 5,
                y + 4,
                textColor,
                hovered
        );

        // At or past the maximum level, the max label in the warning colour replaces the cost, and
        // no cost is drawn.
        if (field_2797.getRefinedLevel() >= RefiningHelper.MAX_REFINED_LEVEL) {
            String maxLabel = class_2561.method_43471("gui.refined.option.max").getString();

            graphics.method_51433(
                    field_22793,
                    maxLabel,
                    x + OPTION_WIDTH - field_22793.method_1727(maxLabel) - 7,
                    y + 6,
                    OPTION_WARNING_COLOR,
                    false
            );

            return;
        }

        // Right-aligned with a 7 px margin: a cost 12 px wide starts at x + 108 - 12 - 7 = x + 89.
        // It is drawn with a shadow, in the cost colour only when the option can be applied.
        String costLabel = String.valueOf(field_2797.getNextCost());
        int costColor = canApply ? OPTION_COST_COLOR : OPTION_DISABLED_COLOR;

        graphics.method_51433(
                field_22793,
                costLabel,
                x + OPTION_WIDTH - field_22793.method_1727(costLabel) - 7,
                y + 6,
                costColor,
                true
        );
    }

    private void drawScaledOptionText(
            class_332 graphics,
            class_2561 label,
            int x,
            int y,
            int color,
            boolean shadow
    ) {
        // Only this label is shrunk: the transform is saved, scaled by 0.7, and restored once
        // drawing is done, so the save and the restore must stay paired.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_22905(OPTION_TEXT_SCALE, OPTION_TEXT_SCALE, 1.0F);

        // Dividing by the scale cancels it, so the text lands on the given screen point: x = 65
        // becomes round(92.86) = 93, which is drawn at 93 * 0.7 = 65.1.
        graphics.method_51439(
                field_22793,
                label,
                Math.round(x / OPTION_TEXT_SCALE),
                Math.round(y / OPTION_TEXT_SCALE),
                color,
                shadow
        );

        graphics.method_51448().method_22909();
    }

    private class_2960 getOptionTexture(
            RefiningHelper.RefiningStat stat,
            boolean hovered,
            boolean canApply,
            boolean showText
    ) {
        // A missing stat or hidden text selects the disabled image before hover is checked, so an
        // empty row never highlights. A hovered row that shows text is highlighted even when it
        // cannot be applied.
        if (stat == null || !showText) {
            return OPTION_DISABLED_TEXTURE;
        }

        if (hovered) {
            return OPTION_HIGHLIGHTED_TEXTURE;
        }

        return canApply
                ? OPTION_TEXTURE
                : OPTION_DISABLED_TEXTURE;
    }

    private int getOptionTextColor(
            boolean hovered,
            boolean canApply
    ) {
        // Hover takes priority over whether the option can be applied, so a hovered row that
        // cannot be applied still uses the hover colour.
        if (hovered) {
            return OPTION_HOVERED_COLOR;
        }

        return canApply
                ? OPTION_TEXT_COLOR
                : OPTION_DISABLED_COLOR;
    }

    private void renderOptionTooltip(
            class_332 graphics,
            int mouseX,
            int mouseY
    ) {
        for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
            // Only the first hovered row is considered, and the method returns after that row
            // whether or not it draws a tooltip.
            if (!isHoveringOption(optionIndex, mouseX, mouseY)) {
                continue;
            }

            RefiningHelper.RefiningStat stat = field_2797.getOption(optionIndex);

            // Uses the same condition as the row text, so a tooltip appears only over a row whose
            // label is visible.
            if (stat == null || !field_2797.hasRequiredMaterial()) {
                return;
            }

            // A single line: the stat name followed by " +1", styled with class_124.field_1080.
            List<class_2561> tooltip = List.of(
                    class_2561.method_43471(stat.translationKey())
                            .method_10852(class_2561.method_43470(" +1"))
                            .method_27692(class_124.field_1080)
            );

            graphics.method_51437(
                    field_22793,
                    tooltip,
                    Optional.empty(),
                    mouseX,
                    mouseY
            );

            return;
        }
    }

    private boolean isHoveringOption(
            int optionIndex,
            double mouseX,
            double mouseY
    ) {
        int x = field_2776 + OPTION_X;
        int y = field_2800 + OPTION_Y + optionIndex * OPTION_HEIGHT;

        // The bounds are half-open. With the panel's left edge at 0, mouseX 60 is inside and
        // mouseX 168 is outside, and the next row begins exactly where this one ends.
        return mouseX >= x
                && mouseX < x + OPTION_WIDTH
                && mouseY >= y
                && mouseY < y + OPTION_HEIGHT;
    }
}
