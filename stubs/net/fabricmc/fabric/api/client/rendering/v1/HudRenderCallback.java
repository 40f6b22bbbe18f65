package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric API's HUD render event. */
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>();

    void onHudRender(class_310 context, Object tickCounter);
}
