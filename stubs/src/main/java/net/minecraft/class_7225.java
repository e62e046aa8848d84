// Stand-in for Minecraft's RegistryWrapper; the repair recipe is handed a lookup it doesn't use.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
