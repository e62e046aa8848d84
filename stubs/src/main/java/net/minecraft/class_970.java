// Stand-in for Minecraft's ArmorFeatureRenderer: renders each armor piece an entity wears, with
// the armor glint layer when the piece glints.
package net.minecraft;

public class class_970 {
	private final class_572<class_1309> model = new class_572<>();

	public void render(class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity) {
		this.method_4169(matrices, vertexConsumers, entity, class_1304.CHEST, light, this.model);
		this.method_4169(matrices, vertexConsumers, entity, class_1304.LEGS, light, this.model);
		this.method_4169(matrices, vertexConsumers, entity, class_1304.FEET, light, this.model);
		this.method_4169(matrices, vertexConsumers, entity, class_1304.HEAD, light, this.model);
	}

	private void method_4169(class_4587 matrices, class_4597 vertexConsumers, class_1309 entity, class_1304 slot, int light, class_572<?> model) {
		class_1799 stack = entity.method_6118(slot);
		if (!(stack.method_7909() instanceof class_1738 armor) || armor.method_7685() != slot) {
			return;
		}
		// Always layer_1, even for leggings, which Minecraft draws with layer_2; no dye tint or
		// trim layers here.
		vertexConsumers.getBuffer(class_1921.entityCutout(class_2960.method_60655("minecraft", "textures/models/armor/" + armor.method_7686().value() + "_layer_1.png")));
		if (stack.method_7958()) {
			vertexConsumers.getBuffer(class_1921.method_27949());
		}
	}
}
