// Stand-in for Minecraft's PlayerEntity: an inventory, levels, abilities and the menu it has open.
// In this one JVM the player is shared by the server and, when one is attached, the client.
package net.minecraft;

public class class_1657 extends class_1309 {
	private static int nextSyncId;
	public int field_7520;
	public class_1703 currentScreenHandler;
	private final class_1656 abilities = new class_1656();
	private final class_1661 inventory = new class_1661(this);

	public class_1656 method_31549() {
		return this.abilities;
	}

	public class_1661 getInventory() {
		return this.inventory;
	}

	public void method_7316(int levels) {
		this.field_7520 = Math.max(0, this.field_7520 + levels);
	}

	/**
	 * Opens the factory's menu under a new sync id; an attached client opens the matching screen
	 * over its own copy of the menu, which the server menu keeps in step.
	 */
	public void method_17355(class_3908 factory) {
		if (factory == null) {
			return;
		}
		int syncId = ++nextSyncId;
		class_1703 menu = factory.createMenu(syncId, this.inventory, this);
		this.currentScreenHandler = menu;
		class_310 client = class_310.getInstance();
		if (client != null && client.player == this) {
			menu.clientMenu = class_3929.open(menu.getType(), client, syncId, factory.getDisplayName());
			menu.method_7623();
		}
	}

	public void closeHandledScreen() {
		this.currentScreenHandler.method_7595(this);
		this.currentScreenHandler = null;
		class_310 client = class_310.getInstance();
		if (client != null && client.player == this) {
			client.currentScreen = null;
		}
	}
}
