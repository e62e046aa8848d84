// Stand-in for Minecraft's PacketCodec, which syncs a value to clients. In one JVM nothing is sent.
package net.minecraft;

public interface class_9139<B, V> {
}
