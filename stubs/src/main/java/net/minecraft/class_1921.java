// Stand-in for Minecraft's RenderLayer: a name and a texture; the game's five glint layers.
package net.minecraft;

public class class_1921 extends class_4668 {
	private static final class_2960 ITEM_GLINT = class_2960.method_60655("minecraft", "textures/misc/enchanted_glint_item.png");
	private static final class_2960 ENTITY_GLINT = class_2960.method_60655("minecraft", "textures/misc/enchanted_glint_entity.png");
	private static final class_1921 ARMOR_ENTITY_GLINT = new class_1921("armor_entity_glint", ENTITY_GLINT);
	private static final class_1921 GLINT_TRANSLUCENT = new class_1921("glint_translucent", ITEM_GLINT);
	private static final class_1921 GLINT = new class_1921("glint", ITEM_GLINT);
	private static final class_1921 ENTITY_GLINT_LAYER = new class_1921("entity_glint", ENTITY_GLINT);
	private static final class_1921 DIRECT_ENTITY_GLINT = new class_1921("entity_glint_direct", ENTITY_GLINT);
	private final class_2960 texture;

	private class_1921(String name, class_2960 texture) {
		super(name);
		this.texture = texture;
	}

	/**
	 * Keeps only the name and the texture; format, draw mode and buffer size are ignored, while
	 * Minecraft builds the layer from all of them.
	 */
	public static class_1921 method_24048(String name, class_293 format, class_293.class_5596 mode, int bufferSize, class_4688 parameters) {
		return new class_1921(name, parameters.texture == null ? null : parameters.texture.id);
	}

	/**
	 * Makes a new layer on each call, while Minecraft caches one per texture.
	 */
	public static class_1921 entityCutout(class_2960 texture) {
		return new class_1921("entity_cutout", texture);
	}

	public static class_1921 method_27949() {
		return ARMOR_ENTITY_GLINT;
	}

	public static class_1921 method_30676() {
		return GLINT_TRANSLUCENT;
	}

	public static class_1921 method_23590() {
		return GLINT;
	}

	public static class_1921 method_23591() {
		return ENTITY_GLINT_LAYER;
	}

	public static class_1921 method_29707() {
		return DIRECT_ENTITY_GLINT;
	}

	public String getName() {
		return this.name;
	}

	public class_2960 getTexture() {
		return this.texture;
	}

	@Override
	public String toString() {
		return this.name + " " + this.texture;
	}

	public static final class class_4688 {
		private final class_4683 texture;

		private class_4688(class_4683 texture) {
			this.texture = texture;
		}

		public static class_4689 method_23598() {
			return new class_4689();
		}

		public static final class class_4689 {
			private class_4683 texture;

			/**
			 * Setters other than the texture one ignore their argument, unlike Minecraft's
			 * builder.
			 */
			public class_4689 method_34578(class_4668.class_5942 program) {
				return this;
			}

			public class_4689 method_34577(class_4668.class_4683 texture) {
				this.texture = texture;
				return this;
			}

			public class_4689 method_23616(class_4668 writeMask) {
				return this;
			}

			public class_4689 method_23603(class_4668 cull) {
				return this;
			}

			public class_4689 method_23604(class_4668 depthTest) {
				return this;
			}

			public class_4689 method_23615(class_4668 transparency) {
				return this;
			}

			public class_4689 method_23614(class_4668 texturing) {
				return this;
			}

			public class_4689 method_23607(class_4668 layering) {
				return this;
			}

			public class_4689 method_23610(class_4668 target) {
				return this;
			}

			public class_4688 method_23617(boolean affectsOutline) {
				return new class_4688(this.texture);
			}
		}
	}
}
