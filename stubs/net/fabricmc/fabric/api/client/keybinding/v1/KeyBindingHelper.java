package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

/** Stand-in for Fabric API's key binding registration: the game hands it the key's presses. */
public interface KeyBindingHelper {
    static class_304 registerKeyBinding(class_304 binding) {
        class_310.method_1551().keyBindings.add(binding);
        return binding;
    }
}
