// Stand-in for Minecraft's RenderPhase: a named piece of render state; textures name their image.
package net.minecraft;

/**
 * Only a name here; Minecraft's phases also set and reset render state.
 */
public class class_4668 {
	public static final class_5942 field_29420 = new class_5942("armor_entity_glint");
	public static final class_5942 field_29421 = new class_5942("translucent_glint");
	public static final class_5942 field_29422 = new class_5942("glint");
	public static final class_5942 field_29424 = new class_5942("entity_glint");
	public static final class_5942 field_29425 = new class_5942("direct_entity_glint");
	public static final class_4668 field_21350 = new class_4668("color_mask");
	public static final class_4668 field_21345 = new class_4668("no_cull");
	public static final class_4668 field_21347 = new class_4668("equal_depth_test");
	public static final class_4668 field_21368 = new class_4668("glint_transparency");
	public static final class_4668 field_21382 = new class_4668("entity_glint_texturing");
	public static final class_4668 field_21381 = new class_4668("glint_texturing");
	public static final class_4668 field_22241 = new class_4668("view_offset_z_layering");
	public static final class_4668 field_25643 = new class_4668("item_entity_target");
	protected final String name;

	public class_4668(String name) {
		this.name = name;
	}

	public static class class_4683 extends class_4668 {
		final class_2960 id;

		/**
		 * Blur and mipmap are ignored; Minecraft's texture phase applies them.
		 */
		public class_4683(class_2960 id, boolean blur, boolean mipmap) {
			super("texture");
			this.id = id;
		}
	}

	public static class class_5942 extends class_4668 {
		public class_5942(String name) {
			super(name);
		}
	}
}
