// Stand-in for Minecraft's ItemRenderer: asks for the item's layer, then for the glint layer
// when the stack glints (the GUI's, else the entity one).
package net.minecraft;

public class class_918 {
	public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
			int light, int overlay, class_1087 model) {
		if (stack.method_7960()) {
			return;
		}
		vertexConsumers.getBuffer(class_1921.entityCutout(class_2960.method_60655("minecraft", "textures/atlas/blocks.png")));
		if (stack.method_7958()) {
			vertexConsumers.getBuffer(mode == class_811.GUI ? class_1921.method_23590() : class_1921.method_23591());
		}
	}
}
