// Stand-in for Minecraft's ForgingScreenHandler: two inputs and a result; a change to the
// inputs updates the result.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
	protected final class_1263 field_22480 = new class_1277(2) {
		@Override
		public void method_5431() {
			class_4861.this.method_7609(this);
		}
	};
	protected final class_1731 field_22479 = new class_1731();

	public class_4861(class_3917<?> type, int syncId, class_1661 inventory, class_3914 context) {
		super(type, syncId);
		this.method_7621(new class_1735(this.field_22480, 0, 27, 47));
		this.method_7621(new class_1735(this.field_22480, 1, 76, 47));
		this.method_7621(new class_1735(this.field_22479, 0, 134, 47));
	}

	public abstract void method_24928();

	@Override
	public void method_7609(class_1263 inventory) {
		super.method_7609(inventory);
		if (inventory == this.field_22480) {
			this.method_24928();
		}
	}

	/**
	 * Always true, where Minecraft checks the block and the player's distance.
	 */
	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}

	/**
	 * Moves nothing, unlike Minecraft's shift-click transfer.
	 */
	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}
}
