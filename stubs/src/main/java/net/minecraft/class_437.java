// Stand-in for Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int width;
	public int height;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/**
	 * Binds the screen to the client at a window size, as the client does when it opens it.
	 */
	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.textRenderer;
		this.width = width;
		this.height = height;
		this.init();
	}

	protected void init() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.fill(0, 0, this.width, this.height, 0xC0101010);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		return false;
	}
}
