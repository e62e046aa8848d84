// Stand-in for Minecraft's HandledScreen: a centred panel over a menu, drawn as background,
// panel, slot items, then the foreground in panel coordinates.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	/**
	 * Title positions start at 0 here; Minecraft's constructor sets them to 8 and 6, and to 8 and
	 * the panel height minus 94.
	 */
	protected int field_25267;
	protected int field_25268;
	protected int field_25269;
	protected int field_25270;
	protected int field_2776;
	protected int field_2800;

	protected class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
	}

	public T getScreenHandler() {
		return this.field_2797;
	}

	@Override
	protected void init() {
		this.field_2776 = (this.width - this.field_2792) / 2;
		this.field_2800 = (this.height - this.field_2779) / 2;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		for (class_1735 slot : this.field_2797.field_7761) {
			if (slot.method_7681()) {
				context.drawItem(slot.method_7677(), this.field_2776 + slot.x, this.field_2800 + slot.y);
			}
		}
		context.method_51448().method_22903();
		context.method_51448().translate(this.field_2776, this.field_2800, 0);
		this.method_2388(context, mouseX, mouseY);
		context.method_51448().method_22909();
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25420(context, mouseX, mouseY, delta);
		this.method_2389(context, delta, mouseX, mouseY);
	}

	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
		context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
	}

	/**
	 * The name of the stack in the slot under the mouse.
	 */
	protected void method_2380(class_332 context, int mouseX, int mouseY) {
		// Finds the slot itself and shows only the item's name, not Minecraft's full tooltip for
		// the focused slot.
		for (class_1735 slot : this.field_2797.field_7761) {
			int x = this.field_2776 + slot.x;
			int y = this.field_2800 + slot.y;
			if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
				context.method_51437(this.field_22793, List.of(class_2561.method_43470(String.valueOf(slot.method_7677().method_7909()))),
						Optional.empty(), mouseX, mouseY);
			}
		}
	}
}
