/*
 * Client entry point: registers the coordinates HUD, then binds a toggle key and polls it at the
 * end of every client tick, flipping the HUD's enabled flag whenever method_1436 on the binding
 * returns true.
 */
package com.example.client;

import com.example.client.hud.CoordinatesHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {
    private static class_304 toggleCoordsKey;

    @Override
    public void onInitializeClient() {
        CoordinatesHud.register();

        // 295 is the GLFW key code for F6
        toggleCoordsKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.template-mod.toggle_coords",
            class_3675.class_307.field_1668,
            295,
            class_304.class_11900.field_62556
        ));

        // The listener reads toggleCoordsKey, which is assigned above before this listener is
        // registered, so it is never null here.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (toggleCoordsKey.method_1436()) {
                CoordinatesHud.toggle();
            }
        });
    }
}
