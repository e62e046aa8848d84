/*
 * Drives RefiningTableScreen on a client bound to the test player, with the server menu opened
 * through TestGame, and checks the lines the draw context records. Row positions follow ROW: row i
 * is a 108 by 19 sprite at left + 60, top + 14 + 19i. Row 1 therefore starts at top + 33, and a
 * mouse y of top + 40 falls in it. Each test calls open first, because render and row read the
 * screen and the centred left and top that open sets.
 */
package com.branodex.refined;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branodex.refined.client.screen.RefiningTableScreen;
import com.branodex.refined.component.ModComponents;
import com.branodex.refined.refining.RefiningHelper;
import com.branodex.refined.refining.RefiningHelper.RefiningStat;
import com.branodex.refined.screen.RefiningTableMenu;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class RefiningTableScreenTest {
	/**
	 * The first %s is the sprite suffix: empty, _disabled or _highlighted.
	 */
	private static final String ROW = "texture refined:textures/gui/refining_slot%s.png at %d,%d size 108x19 uv 0,0 of 108x19";
	private TestGame game;
	private class_310 client;
	private RefiningTableScreen screen;
	private RefiningTableMenu serverMenu;
	private int left;
	private int top;

	/**
	 * A null material puts the empty stack field_8037 into the material slot, so a test can leave
	 * that slot empty.
	 */
	private void open(int levels, class_1799 equipment, class_1792 material) {
		this.game = new TestGame(levels);
		this.client = new class_310(this.game.player);
		this.serverMenu = this.game.openTableWith(equipment, material == null ? class_1799.field_8037 : new class_1799(material));
		this.screen = (RefiningTableScreen) this.client.currentScreen;
		// Centres the 176 by 166 background on the client's window.
		this.left = (this.client.width - 176) / 2;
		this.top = (this.client.height - 166) / 2;
	}

	private List<String> render(int mouseX, int mouseY) {
		class_332 context = new class_332();
		this.screen.method_25394(context, mouseX, mouseY, 0.0f);
		return context.lines;
	}

	private String row(String sprite, int index) {
		return String.format(ROW, sprite, this.left + 60, this.top + 14 + index * 19);
	}

	@Test
	void screenShowsTheOptionsAndAClickRefinesOnTheServer() {
		open(10, new class_1799(class_1802.IRON_PICKAXE), class_1802.field_8620);
		RefiningTableMenu clientMenu = this.screen.getScreenHandler();
		// The screen holds its own menu: the server one receives the click, and the client one
		// must show the result.
		assertNotSame(this.serverMenu, clientMenu);
		List<String> lines = render(0, 0);
		assertTrue(lines.contains(String.format("texture refined:textures/gui/refining_table.png at %d,%d size 176x166 uv 0,0 of 256x256", this.left, this.top)));
		assertTrue(lines.contains(row("", 0)));
		// An iron pickaxe offers two stats, so rows 0 and 1 hold labels 19 pixels apart and row 2
		// is disabled.
		assertTrue(lines.contains(String.format("text \"Attack Damage +1\" at %d,%d color #2F2A20", this.left + 65, this.top + 18)));
		assertTrue(lines.contains(String.format("text \"Mining Efficiency +1\" at %d,%d color #2F2A20", this.left + 65, this.top + 37)));
		assertTrue(lines.contains(row("_disabled", 2)));
		// The cost is right-aligned at left + 168 - 7 minus the label's width, so a one-character
		// 3 starts at left + 155; it is drawn once per enabled row, hence two.
		assertTrue(lines.contains(String.format("text \"3\" at %d,%d color #80FF20 shadow", this.left + 168 - 6 - 7, this.top + 20)));
		assertEquals(2, lines.stream().filter(line -> line.startsWith("text \"3\"")).count());
		assertFalse(lines.stream().anyMatch(line -> line.contains("(missing)")));
		assertEquals(1, lines.stream().filter(line -> line.startsWith("fill")).count());
		assertEquals(1, lines.stream().filter(line -> line.contains("refining_table.png")).count());

		// x = left + 100 and y = top + 40 land in row 1, so the click refines mining efficiency on
		// the server, charges 3 of 10 levels and syncs the pickaxe to the client menu.
		assertTrue(this.screen.method_25402(this.left + 100, this.top + 40, 0));
		assertEquals(1, RefiningHelper.getStatLevel(this.serverMenu.field_7761.get(0).method_7677(), RefiningStat.MINING_EFFICIENCY));
		class_1799 clientPickaxe = clientMenu.field_7761.get(0).method_7677();
		assertTrue(clientPickaxe.method_31574(class_1802.IRON_PICKAXE));
		assertEquals(1, RefiningHelper.getStatLevel(clientPickaxe, RefiningStat.MINING_EFFICIENCY));
		assertEquals(7, this.game.player.field_7520);
	}

	@Test
	void withoutTheMaterialEveryRowIsBlankAndDisabled() {
		open(10, new class_1799(class_1802.IRON_PICKAXE), null);
		// The mouse rests over row 0, yet no tooltip appears, since no row is enabled without
		// material.
		List<String> lines = render(this.left + 100, this.top + 20);
		for (int index = 0; index < 3; index++) {
			assertTrue(lines.contains(row("_disabled", index)));
		}
		assertFalse(lines.stream().anyMatch(line -> line.startsWith("tooltip") || line.contains("+1")));
	}

	@Test
	void atTheCapTheMaxLabelReplacesTheCost() {
		// Three attack damage refines reach the cap of three.
		class_1799 sword = TestGame.refined(class_1802.DIAMOND_SWORD, class_1802.field_8477,
				RefiningStat.ATTACK_DAMAGE, RefiningStat.ATTACK_DAMAGE, RefiningStat.ATTACK_DAMAGE);
		open(10, sword, class_1802.field_8477);
		List<String> lines = render(0, 0);
		// Max takes the cost's place, shifted left by 18 instead of 6 so it ends at the same right
		// edge; no zero cost is drawn.
		assertTrue(lines.contains(String.format("text \"Max\" at %d,%d color #7A2020", this.left + 168 - 18 - 7, this.top + 20)));
		assertTrue(lines.contains(row("_disabled", 0)));
		assertFalse(lines.stream().anyMatch(line -> line.startsWith("text \"0\"")));
	}

	@Test
	void hoveredRowIsHighlightedWithItsTooltip() {
		open(10, new class_1799(class_1802.IRON_PICKAXE), class_1802.field_8620);
		// Hovering row 1 highlights only that row and turns its label yellow; the tooltip is the
		// last line drawn, so it lies over everything else.
		List<String> lines = render(this.left + 100, this.top + 40);
		assertTrue(lines.contains(row("_highlighted", 1)));
		assertTrue(lines.contains(row("", 0)));
		assertTrue(lines.contains(String.format("text \"Mining Efficiency +1\" at %d,%d color #FFFF80 shadow", this.left + 65, this.top + 37)));
		assertEquals(String.format("tooltip [Mining Efficiency +1] at %d,%d", this.left + 100, this.top + 40), lines.get(lines.size() - 1));
	}

	@Test
	void tooFewLevelsDisableTheCostAndTheClick() {
		open(2, new class_1799(class_1802.IRON_PICKAXE), class_1802.field_8620);
		List<String> lines = render(0, 0);
		assertTrue(lines.contains(row("_disabled", 0)));
		// Two levels are below the cost of 3, so the cost is drawn grey, and a click on row 0
		// leaves the pickaxe unrefined and the levels at 2.
		assertTrue(lines.contains(String.format("text \"3\" at %d,%d color #6A6255 shadow", this.left + 168 - 6 - 7, this.top + 20)));
		this.screen.method_25402(this.left + 100, this.top + 20, 0);
		assertEquals(0, this.serverMenu.field_7761.get(0).method_7677().method_57825(ModComponents.REFINED_LEVEL, 0));
		assertEquals(2, this.game.player.field_7520);
	}
}
