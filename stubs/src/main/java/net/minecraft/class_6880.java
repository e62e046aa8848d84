// Stand-in for Minecraft's RegistryEntry: holds a registered value; equal when the values are.
package net.minecraft;

public record class_6880<T>(T value) {
}
