// Stand-in for Minecraft's HandledScreens: which screen the client opens for a menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
	private static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new HashMap<>();

	private class_3929() {
	}

	public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, Provider<M, U> provider) {
		if (PROVIDERS.putIfAbsent(type, provider) != null) {
			throw new IllegalStateException("Duplicate screen registration for " + type);
		}
	}

	public static Provider<?, ?> getProvider(class_3917<?> type) {
		return PROVIDERS.get(type);
	}

	/**
	 * Opens the client's screen for a menu of this type: the type makes the client's menu over
	 * the client's inventory, the provider makes the screen. Returns the client's menu.
	 */
	@SuppressWarnings("unchecked")
	static <M extends class_1703> class_1703 open(class_3917<M> type, class_310 client, int syncId, class_2561 title) {
		Provider<M, ?> provider = (Provider<M, ?>) PROVIDERS.get(type);
		if (provider == null) {
			return null;
		}
		class_1661 inventory = new class_1661(client.player);
		M menu = type.create(syncId, inventory);
		class_465<?> screen = provider.create(menu, inventory, title);
		screen.init(client, client.width, client.height);
		client.currentScreen = screen;
		return menu;
	}

	@FunctionalInterface
	public interface Provider<M extends class_1703, U extends class_465<M>> {
		U create(M menu, class_1661 inventory, class_2561 title);
	}
}
