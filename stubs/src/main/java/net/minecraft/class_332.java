// Stand-in for Minecraft's DrawContext: records each draw as a readable line instead of drawing
// it, positions transformed by its matrix stack. A texture that isn't on the classpath is recorded
// as missing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_332 {
	public final List<String> lines = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return this.matrices;
	}

	/**
	 * Records the corners as given, not reordered as Minecraft's fill does when a first coordinate
	 * exceeds its second.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) {
		this.lines.add(String.format("fill %d,%d to %d,%d #%08X", this.matrices.transformX(x1), this.matrices.transformY(y1),
				this.matrices.transformX(x2), this.matrices.transformY(y2), color));
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
		this.lines.add(String.format("texture %s%s at %d,%d size %dx%d uv %.0f,%.0f of %dx%d", texture,
				ClassLoader.getSystemResource(path) == null ? " (missing)" : "", this.matrices.transformX(x), this.matrices.transformY(y),
				width, height, u, v, textureWidth, textureHeight));
	}

	public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		return this.method_51433(renderer, text.getString(), x, y, color, shadow);
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		this.lines.add(String.format("text \"%s\" at %d,%d color #%06X%s", text, this.matrices.transformX(x), this.matrices.transformY(y),
				color & 0xFFFFFF, shadow ? " shadow" : ""));
		return x + renderer.method_1727(text);
	}

	/**
	 * Records the mouse position untransformed, not offset and kept on screen as Minecraft places
	 * tooltips.
	 */
	public void method_51437(class_327 renderer, List<class_2561> lines, Optional<class_5632> data, int x, int y) {
		List<String> strings = new ArrayList<>();
		lines.forEach(line -> strings.add(line.getString()));
		this.lines.add(String.format("tooltip %s at %d,%d", strings, x, y));
	}

	public void drawItem(class_1799 stack, int x, int y) {
		this.lines.add(String.format("item %s at %d,%d", stack, this.matrices.transformX(x), this.matrices.transformY(y)));
	}
}
