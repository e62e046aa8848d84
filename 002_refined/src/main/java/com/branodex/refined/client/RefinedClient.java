/*
 * Runs once at client start-up and passes the refining table menu type together with the
 * RefiningTableScreen constructor to class_3929.method_17542, pairing that menu with this screen.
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
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ModMenus.REFINING_TABLE, RefiningTableScreen::new);
    }
}
