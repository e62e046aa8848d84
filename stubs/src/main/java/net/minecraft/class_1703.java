// Stand-in for Minecraft's ScreenHandler (a menu): its slots, shift-click merging, and the copy
// of its slots that it sends to the client's menu.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	/**
	 * The client's copy of this menu, when a client opened it.
	 */
	public class_1703 clientMenu;
	private final class_3917<?> type;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> getType() {
		return this.type;
	}

	protected class_1735 method_7621(class_1735 slot) {
		this.field_7761.add(slot);
		return slot;
	}

	public void method_7609(class_1263 inventory) {
		this.method_7623();
	}

	public void method_7623() {
		if (this.clientMenu != null) {
			for (int i = 0; i < this.field_7761.size(); i++) {
				class_1735 slot = this.clientMenu.field_7761.get(i);
				slot.inventory.method_5447(slot.index, this.field_7761.get(i).method_7677().method_7972());
			}
		}
	}

	public boolean method_7604(class_1657 player, int id) {
		return false;
	}

	public abstract boolean method_7597(class_1657 player);

	protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
		return context.get((world, pos) -> {
			class_2680 state = world.getBlockState(pos);
			return state != null && state.getBlock() == block
					&& player.squaredDistanceTo(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0;
		}).orElse(true);
	}

	public void method_7595(class_1657 player) {
	}

	protected void method_7607(class_1657 player, class_1263 inventory) {
		for (int slot = 0; slot < inventory.size(); slot++) {
			player.getInventory().offerOrDrop(inventory.removeStack(slot));
		}
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	/**
	 * Merges the stack into like stacks in slots start to end (exclusive), then puts the rest in
	 * the first empty slot that accepts it. True when anything moved.
	 */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		for (int n = 0; n < end - start && !stack.method_7960(); n++) {
			class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
			class_1799 held = slot.method_7677();
			int max = slot.maxCountFor(held);
			if (!held.method_7960() && class_1799.areItemsAndComponentsEqual(held, stack) && held.method_7947() < max) {
				int amount = Math.min(stack.method_7947(), max - held.method_7947());
				held.setCount(held.method_7947() + amount);
				stack.setCount(stack.method_7947() - amount);
				slot.method_7668();
				moved = true;
			}
		}
		for (int n = 0; n < end - start && !stack.method_7960(); n++) {
			class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
			if (!slot.method_7681() && slot.method_7680(stack)) {
				slot.method_53512(stack.split(slot.maxCountFor(stack)));
				moved = true;
				break;
			}
		}
		return moved;
	}
}
