// Stand-in for Minecraft's AnvilScreenHandler: two stacks of one item repair to a copy of the
// first; anything else gives no result.
package net.minecraft;

public class class_1706 extends class_4861 {
	public class_1706(int syncId, class_1661 inventory) {
		super(null, syncId, inventory, class_3914.field_17304);
	}

	@Override
	public void method_24928() {
		class_1799 first = this.field_22480.method_5438(0);
		class_1799 second = this.field_22480.method_5438(1);
		if (!first.method_7960() && !second.method_7960() && first.method_7909() == second.method_7909()) {
			this.field_22479.method_5447(0, first.method_7972());
		} else {
			this.field_22479.method_5447(0, class_1799.field_8037);
		}
	}

	public class_1799 getResult() {
		return this.field_22479.method_5438(0);
	}
}
