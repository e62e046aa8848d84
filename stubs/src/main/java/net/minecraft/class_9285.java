// Stand-in for Minecraft's AttributeModifiersComponent: a stack's attribute modifiers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<class_9287> comp_2393, boolean comp_2394) {
	public static final class_9285 field_49326 = new class_9285(List.of(), true);

	/**
	 * Appends even a duplicate; Minecraft first drops entries with the same attribute and modifier
	 * id.
	 */
	public class_9285 method_57484(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
		List<class_9287> entries = new ArrayList<>(this.comp_2393);
		entries.add(new class_9287(attribute, modifier, slot));
		return new class_9285(List.copyOf(entries), this.comp_2394);
	}

	public record class_9287(class_6880<class_1320> attribute, class_1322 comp_2396, class_9274 slot) {
		@Override
		public String toString() {
			return this.attribute.value() + " " + this.comp_2396 + " (" + this.slot + ")";
		}
	}
}
