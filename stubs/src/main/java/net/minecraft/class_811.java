// Stand-in for Minecraft's ModelTransformationMode.
package net.minecraft;

public enum class_811 {
	GUI,
	GROUND,
	FIRST_PERSON_RIGHT_HAND
}
