// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory.
package net.minecraft;

public class class_747 implements class_3908 {
	private final MenuFactory factory;
	private final class_2561 title;

	public class_747(MenuFactory factory, class_2561 title) {
		this.factory = factory;
		this.title = title;
	}

	@Override
	public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
		return this.factory.create(syncId, inventory, player);
	}

	@Override
	public class_2561 getDisplayName() {
		return this.title;
	}

	@FunctionalInterface
	public interface MenuFactory {
		class_1703 create(int syncId, class_1661 inventory, class_1657 player);
	}
}
