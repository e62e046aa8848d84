// Stand-in for Minecraft's ClientPlayerInteractionManager: a menu button click reaches the
// server's menu of that sync id, which then sends its contents back.
package net.minecraft;

public class class_636 {
	private final class_310 client;

	class_636(class_310 client) {
		this.client = client;
	}

	public void method_2900(int syncId, int buttonId) {
		class_1703 menu = this.client.player.currentScreenHandler;
		if (menu != null && menu.field_7763 == syncId && menu.method_7604(this.client.player, buttonId)) {
			menu.method_7623();
		}
	}
}
