/*
 * Client screen for the refining table menu: draws a background and a column of option rows, each
 * showing a stat name with its next cost or a max marker. Row texture and text color come from
 * hover state and whether the menu allows applying that row. Drawing, hit testing and tooltips
 * share one row geometry through isHoveringOption and the OPTION_ constants. All row data is read
 * from the menu on every frame, and a left click on a row sends its index to the server.
 */
package com.branodex.refined.client.screen;

import com.branodex.refined.Refined;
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
	private static final class_2960 TEXTURE = class_2960
			.method_60655(Refined.MOD_ID, "textures/gui/refining_table.png");
	private static final class_2960 OPTION_TEXTURE = class_2960
			.method_60655(Refined.MOD_ID, "textures/gui/refining_slot.png");
	private static final class_2960 OPTION_DISABLED_TEXTURE = class_2960
			.method_60655(Refined.MOD_ID, "textures/gui/refining_slot_disabled.png");
	private static final class_2960 OPTION_HIGHLIGHTED_TEXTURE = class_2960
			.method_60655(Refined.MOD_ID, "textures/gui/refining_slot_highlighted.png");
	/**
	 * Full size of the background texture file, used so the drawn region maps to texture pixels.
	 */
	private static final int TEXTURE_WIDTH = 256;
	private static final int TEXTURE_HEIGHT = 256;
	/**
	 * Row geometry relative to the screen's left/top: row i starts at y = 14 + i * 19, so row 2
	 * spans y 52 to 70 and rows touch without overlapping.
	 */
	private static final int OPTION_X = 60;
	private static final int OPTION_Y = 14;
	private static final int OPTION_WIDTH = 108;
	private static final int OPTION_HEIGHT = 19;
	private static final float OPTION_TEXT_SCALE = 0.7f;
	private static final int OPTION_TEXT_COLOR = 0x2F2A20;
	private static final int OPTION_DISABLED_COLOR = 0x6A6255;
	private static final int OPTION_HOVERED_COLOR = 0xFFFF80;
	private static final int OPTION_COST_COLOR = 0x80FF20;
	private static final int OPTION_WARNING_COLOR = 0x7A2020;

	public RefiningTableScreen(RefiningTableMenu menu, class_1661 inventory, class_2561 title) {
		super(menu, inventory, title);
		// 176 by 166 is the background region drawn in method_2389; the four values below are the
		// label positions used in method_2388.
		this.field_2792 = 176;
		this.field_2779 = 166;
		this.field_25267 = 8;
		this.field_25268 = 5;
		this.field_25269 = 8;
		this.field_25270 = 72;
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		// The option tooltip is drawn after the base screen and its own tooltips, so it ends up on
		// top.
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		method_2380(graphics, mouseX, mouseY);
		renderOptionTooltip(graphics, mouseX, mouseY);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Only button 0 is checked against the rows; other buttons go straight to the superclass.
		if (button == 0) {
			// The rows don't overlap, so at most one matches.
			for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
				if (isHoveringOption(optionIndex, mouseX, mouseY)) {
					// The chosen option is sent to the server as a menu button click
					if (field_22787 != null && field_22787.field_1761 != null) {
						// The index is sent for any row under the cursor, including rows drawn as
						// disabled or empty.
						field_22787.field_1761.method_2900(field_2797.field_7763, optionIndex);
					}
					// The click is consumed even when the client objects are null and nothing is
					// sent.
					return true;
				}
			}
		}
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
		// Copies the 176 by 166 region at texture origin 0,0 to the screen's top-left corner.
		graphics.method_25290(
				TEXTURE,
				field_2776,
				field_2800,
				0.0f,
				0.0f,
				field_2792,
				field_2779,
				TEXTURE_WIDTH,
				TEXTURE_HEIGHT);

		for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
			renderOption(graphics, mouseX, mouseY, optionIndex);
		}
	}

	@Override
	protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
		// Both labels are drawn in 0x404040 without shadow at the positions set in the
		// constructor.
		graphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
		graphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040,
				false);
	}

	private void renderOption(class_332 graphics, int mouseX, int mouseY, int optionIndex) {
		int x = field_2776 + OPTION_X;
		int y = field_2800 + OPTION_Y + optionIndex * OPTION_HEIGHT;
		RefiningHelper.RefiningStat stat = field_2797.getOption(optionIndex);
		boolean hovered = isHoveringOption(optionIndex, mouseX, mouseY);
		boolean canApply = field_2797.canApplyOption(optionIndex);
		// Text needs both a stat for this row and the required material; otherwise only the
		// disabled texture is drawn.
		boolean showText = stat != null && field_2797.hasRequiredMaterial();
		graphics.method_25290(
				getOptionTexture(stat, hovered, canApply, showText),
				x,
				y,
				0.0f,
				0.0f,
				OPTION_WIDTH,
				OPTION_HEIGHT,
				OPTION_WIDTH,
				OPTION_HEIGHT);

		if (!showText) {
			return;
		}

		// The label is the stat's translated name followed by " +1".
		class_2561 label = class_2561.method_43471(stat.translationKey()).method_10852(class_2561.method_43470(" +1"));
		int textColor = getOptionTextColor(hovered, canApply);
		// The name starts 5 pixels right and 4 down inside the row, scaled down and shadowed only
		// while hovered.
		drawScaledOptionText(graphics, label, x + 5, y + 4, textColor, hovered);
		// At or above the maximum refined level the max marker replaces the cost; both are
		// right-aligned 7 pixels from the row's right edge, e.g. a 12-pixel-wide label starts at x
		// + 89.
		if (field_2797.getRefinedLevel() >= RefiningHelper.MAX_REFINED_LEVEL) {
			String maxLabel = class_2561.method_43471("gui.refined.option.max").getString();
			graphics.method_51433(this.field_22793, maxLabel,
					x + OPTION_WIDTH - field_22793.method_1727(maxLabel) - 7, y + 6, OPTION_WARNING_COLOR,
					false);
		} else {
			String costLabel = String.valueOf(field_2797.getNextCost());
			// The cost keeps its shadow and turns to the disabled color when the option can't be
			// applied.
			int costColor = canApply ? OPTION_COST_COLOR : OPTION_DISABLED_COLOR;
			graphics.method_51433(this.field_22793, costLabel,
				x + OPTION_WIDTH - field_22793.method_1727(costLabel) - 7, y + 6, costColor, true);
		}
	}

	private void drawScaledOptionText(class_332 graphics, class_2561 label, int x, int y, int color, boolean shadow) {
		// Push and pop bracket the scaling so later drawing is unaffected by it.
		graphics.method_51448().method_22903();
		graphics.method_51448().method_22905(OPTION_TEXT_SCALE, OPTION_TEXT_SCALE, 1.0f);
		// Positions are divided by the scale so the text lands at the unscaled x/y
		int scaledX = Math.round(x / OPTION_TEXT_SCALE);
		// Example: x = 100 gives round(100 / 0.7) = 143, which scales back to about 100.1 on
		// screen.
		int scaledY = Math.round(y / OPTION_TEXT_SCALE);
		graphics.method_51439(this.field_22793, label, scaledX, scaledY, color, shadow);
		graphics.method_51448().method_22909();
	}

	private class_2960 getOptionTexture(RefiningHelper.RefiningStat stat, boolean hovered, boolean canApply, boolean showText) {
		// Priority: no stat or no text gives disabled, hover gives highlighted even when the
		// option can't be applied, otherwise canApply decides.
		if (stat == null || !showText) {
			return OPTION_DISABLED_TEXTURE;
		}
		if (hovered) {
			return OPTION_HIGHLIGHTED_TEXTURE;
		}
		return canApply ? OPTION_TEXTURE : OPTION_DISABLED_TEXTURE;
	}

	private int getOptionTextColor(boolean hovered, boolean canApply) {
		// Hover color wins over the disabled color, matching the highlighted texture.
		if (hovered) {
			return OPTION_HOVERED_COLOR;
		}
		return canApply ? OPTION_TEXT_COLOR : OPTION_DISABLED_COLOR;
	}

	/**
	 * Only the first hovered row is considered; if it has no stat or the material is missing, no
	 * tooltip is drawn at all.
	 */
	private void renderOptionTooltip(class_332 graphics, int mouseX, int mouseY) {
		for (int optionIndex = 0; optionIndex < RefiningTableMenu.OPTION_COUNT; optionIndex++) {
			if (!isHoveringOption(optionIndex, mouseX, mouseY)) {
				continue;
			}

			RefiningHelper.RefiningStat stat = field_2797.getOption(optionIndex);
			if (stat == null || !field_2797.hasRequiredMaterial()) {
				return;
			}

			List<class_2561> tooltip = List.of(
					class_2561.method_43471(stat.translationKey())
							.method_10852(class_2561.method_43470(" +1"))
							.method_27692(class_124.field_1080));
			graphics.method_51437(this.field_22793, tooltip, Optional.empty(), mouseX, mouseY);
			return;
		}
	}

	private boolean isHoveringOption(int optionIndex, double mouseX, double mouseY) {
		int x = field_2776 + OPTION_X;
		int y = field_2800 + OPTION_Y + optionIndex * OPTION_HEIGHT;
		// Bounds are half-open, so the row's bottom pixel row belongs to the next row: with top at
		// 0, y = 33 hits row 1, not row 0.
		return mouseX >= x && mouseX < x + OPTION_WIDTH && mouseY >= y && mouseY < y + OPTION_HEIGHT;
	}
}
