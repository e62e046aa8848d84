/*
 * Checks what starting the mod leaves behind. The main entrypoint's registrations must appear in
 * the block, item, component and menu registries and in the creative tab, and the client
 * entrypoint must bind the menu type to RefiningTableScreen. startMod runs once before both tests,
 * which only read the state it set up.
 */
package com.branodex.refined;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.branodex.refined.block.ModBlocks;
import com.branodex.refined.client.screen.RefiningTableScreen;
import com.branodex.refined.component.ModComponents;
import com.branodex.refined.screen.ModMenus;
import com.branodex.refined.screen.RefiningTableMenu;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
	/**
	 * One id names the block, its item and the menu type.
	 */
	private static final class_2960 TABLE_ID = class_2960.method_60655("refined", "refining_table");

	@BeforeAll
	static void start() {
		LoaderAgent.startMod();
	}

	@Test
	void mainEntrypointRegistersTheTableItsComponentsAndMenu() {
		assertSame(ModBlocks.REFINING_TABLE, class_7923.field_41175.get(TABLE_ID));
		class_1792 item = class_7923.field_41178.get(TABLE_ID);
		assertInstanceOf(class_1747.class, item);
		// The item registered under the id must be the same object the block hands back, not a
		// second item.
		assertSame(item, ModBlocks.REFINING_TABLE.method_8389());
		// Each path is also passed as the failure message, so a failed check names the component.
		Map.of("refined_level", ModComponents.REFINED_LEVEL, "refined_attack_damage", ModComponents.REFINED_ATTACK_DAMAGE,
				"refined_mining_efficiency", ModComponents.REFINED_MINING_EFFICIENCY, "refined_armor", ModComponents.REFINED_ARMOR,
				"refined_armor_toughness", ModComponents.REFINED_ARMOR_TOUGHNESS,
				"refined_knockback_resistance", ModComponents.REFINED_KNOCKBACK_RESISTANCE)
				.forEach((path, component) -> assertSame(component, class_7923.field_49658.get(class_2960.method_60655("refined", path)), path));
		assertSame(ModMenus.REFINING_TABLE, class_7923.field_41187.get(TABLE_ID));
		List<class_1792> tab = class_7706.displayStacks(class_7706.field_40197).stream().map(class_1799::method_7909).toList();
		// The table's item sits between field_8657 and the anvil in tab field_40197, and the exact
		// list also proves it is added only once.
		assertEquals(List.of(class_1802.field_8657, item, class_1802.ANVIL), tab);
	}

	@Test
	@SuppressWarnings("unchecked")
	void clientEntrypointBindsTheMenuTypeToTheScreen() {
		// The provider registered for the menu type must build a RefiningTableScreen from a menu
		// made with window id 1.
		var provider = (class_3929.Provider<RefiningTableMenu, ?>) class_3929.getProvider(ModMenus.REFINING_TABLE);
		class_1657 player = new class_1657();
		RefiningTableMenu menu = ModMenus.REFINING_TABLE.create(1, player.getInventory());
		assertInstanceOf(RefiningTableScreen.class, provider.create(menu, player.getInventory(), class_2561.method_43470("t")));
	}
}
