// Stand-in for Minecraft's MinecraftClient, in the same JVM as the server: its player, window
// size, text renderer, open screen and interaction manager.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_1657 player;
	public final class_636 field_1761 = new class_636(this);
	public final class_327 textRenderer = new class_327();
	public final int width = 427;
	public final int height = 240;
	public class_437 currentScreen;

	public class_310(class_1657 player) {
		this.player = player;
		instance = this;
	}

	public static class_310 getInstance() {
		return instance;
	}
}
