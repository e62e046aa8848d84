// Stand-in for Fabric API's event: keeps its listeners in the order they register.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		this.listeners.add(listener);
	}

	/**
	 * The listeners registered so far, for the game to call.
	 */
	public List<T> listeners() {
		return List.copyOf(this.listeners);
	}
}
