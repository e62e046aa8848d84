// Stand-in for Minecraft's VertexConsumer: where a layer's vertices go. Nothing is drawn here.
package net.minecraft;

public interface class_4588 {
}
