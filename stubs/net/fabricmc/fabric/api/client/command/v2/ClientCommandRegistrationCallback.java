package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client command registration event. */
public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Fabric passes a CommandRegistryAccess; here it is an Object.
     */
    void register(CommandDispatcher<class_310> dispatcher, Object registryAccess);
}
