package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client command builders. */
public interface ClientCommandManager {
    /**
     * Fabric's builders use FabricClientCommandSource; here the client itself is the source.
     */
    static ArgumentBuilder<class_310> literal(String name) { return new ArgumentBuilder<>(name, null); }

    static ArgumentBuilder<class_310> argument(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
}
