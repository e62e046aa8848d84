// Stand-in for Minecraft's LivingEntity: a position and the stacks it has equipped.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 {
	/**
	 * Public fields here; Minecraft's Entity keeps its position private behind getters.
	 */
	public double x;
	public double y;
	public double z;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

	public class_1799 method_6118(class_1304 slot) {
		return this.equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void equipStack(class_1304 slot, class_1799 stack) {
		this.equipment.put(slot, stack);
	}

	public double squaredDistanceTo(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
