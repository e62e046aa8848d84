/*
 * Mod entry point: runs component, block and menu setup in that order, then logs readiness.
 */
package com.branodex.refined;

import com.branodex.refined.block.ModBlocks;
import com.branodex.refined.component.ModComponents;
import com.branodex.refined.screen.ModMenus;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Refined implements ModInitializer {
	public static final String MOD_ID = "refined";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Each initialize call also loads its class, which is when that class's static
		// registrations run.
		ModComponents.initialize();
		ModBlocks.initialize();
		ModMenus.initialize();
		LOGGER.info("Refined is ready.");
	}
}
