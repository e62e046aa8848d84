/*
 * Client-only entry point that registers the refining table's screen at client startup, so a
 * refining table menu opened on the client is shown through RefiningTableScreen.
 */
package com.branodex.refined.client;

import com.branodex.refined.client.screen.RefiningTableScreen;
import com.branodex.refined.screen.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class RefinedClient implements ClientModInitializer {
	/**
	 * Runs once when the client initializes, so the screen is registered before any refining table
	 * menu can open.
	 */
	@Override
	public void onInitializeClient() {
		// Links ModMenus.REFINING_TABLE to RefiningTableScreen's constructor for client-side
		// opening.
		class_3929.method_17542(ModMenus.REFINING_TABLE, RefiningTableScreen::new);
	}
}
