/*
 * Draws a five-line text overlay with the player's block position, facing, dimension, day count
 * and biome, and keeps an optional day offset that client commands set or clear. register wires
 * everything once: it loads the saved offset, adds the coordinateshud command tree, and adds the
 * per-frame render callback. The command handlers and the renderer share the static customDay and
 * customDayStart fields. The commands persist customDay to a JSON file in the loader's config
 * directory, while toggle flips the enabled flag that the renderer checks each frame.
 */
package com.example.client.hud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class CoordinatesHud {
    /**
     * Starts true, so the overlay shows until toggle is first called, and it is not written to the
     * config file.
     */
    private static boolean enabled = true;
    private static final Logger LOGGER = LoggerFactory.getLogger("template-mod/CoordinatesHud");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("coordinates_hud.json");
    private static boolean registered = false;
    /**
     * Day number to display at the moment customDayStart was sampled. When it is null, the count
     * comes straight from day time. Only this field is persisted through ConfigData.
     */
    private static Long customDay = null;
    /**
     * Day time that customDay refers to; null means not yet sampled. It is never saved, so after
     * loading it is taken again on the first rendered frame.
     */
    private static Long customDayStart = null;

    public static void toggle() {
        enabled = !enabled;
        LOGGER.info("Coordinates HUD toggled: {}", enabled);
    }

    /**
     * Gson omits null fields by default, so after a reset the file holds an empty object, and
     * loadConfig then leaves customDay null. Write errors are only logged.
     */
    private static void saveConfig() {
        try {
            ConfigData data = new ConfigData();
            data.customDay = customDay;
            Files.writeString(CONFIG_FILE, GSON.toJson(data));
        } catch (IOException e) {
            LOGGER.error("Failed to save coordinates HUD config", e);
        }
    }

    /**
     * Catching Exception rather than IOException also covers malformed JSON from Gson. On any
     * failure, a missing file or a null value, the current defaults stay.
     */
    private static void loadConfig() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                ConfigData data = GSON.fromJson(Files.readString(CONFIG_FILE), ConfigData.class);
                if (data != null && data.customDay != null) {
                    customDay = data.customDay;
                    customDayStart = null;
                }
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load coordinates HUD config", e);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        Long customDay = null;
    }

    public static void register() {
        // Guards against a second call adding duplicate command and render callbacks and reloading
        // the config over values already in memory.
        if (registered) return;
        registered = true;

        loadConfig();

        LOGGER.info("Registering CoordinatesHud callback");
        
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("coordinateshud")
                .then(ClientCommandManager.literal("set")
                    .then(ClientCommandManager.literal("day")
                        .then(ClientCommandManager.argument("jour", IntegerArgumentType.integer(0))
                            .executes(ctx -> {
                                int jour = IntegerArgumentType.getInteger(ctx, "jour");
                                class_310 mc = class_310.method_1551();
                                // If field_1724 is null, the previous customDayStart is kept. When
                                // that is null, the renderer samples it on the next drawn frame.
                                if (mc.field_1724 != null) {
                                    customDayStart = mc.field_1724.method_73183().method_8532();
                                }
                                customDay = (long) jour;
                                saveConfig();
                                ctx.getSource().sendFeedback(class_2561.method_43470("Day set to " + jour));
                                return 1;
                            })))
                    .then(ClientCommandManager.literal("reset")
                        .executes(ctx -> {
                            customDay = null;
                            customDayStart = null;
                            saveConfig();
                            ctx.getSource().sendFeedback(class_2561.method_43470("Day reset to default"));
                            return 1;
                        }))));
        });

        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            try {
                class_310 mc = class_310.method_1551();
                // Nothing is drawn and no day time is sampled while any of these holds, so
                // customDayStart stays unset until a frame actually renders.
                if (mc.field_1724 == null || mc.field_1690.field_1842 || !enabled) return;

                class_327 font = mc.field_1772;

                int x = mc.field_1724.method_31477();
                int y = mc.field_1724.method_31478();
                int z = mc.field_1724.method_31479();

                // Each of the five lines sits lineSpacing below the one before, starting at baseY,
                // and all start at x 5.
                int lineSpacing = font.field_2000 + 2;
                int baseY = 5;

                drawContext.method_51433(font, String.format("XYZ: %d / %d / %d", x, y, z), 5, baseY, 0xFFFFFFFF, true);
                drawContext.method_51433(font, "Facing: " + mc.field_1724.method_5735().method_10151(), 5, baseY + lineSpacing, 0xFF55FFFF, true);
                drawContext.method_51433(font, "Dim: " + mc.field_1724.method_73183().method_27983().method_29177().method_12832(), 5, baseY + lineSpacing * 2, 0xFFFFAA00, true);
                
                long currentDayTime = mc.field_1724.method_73183().method_8532();
                long days;
                if (customDay != null) {
                    // Sampled when null, and again when the day time goes back below it
                    if (customDayStart == null || currentDayTime < customDayStart) {
                        customDayStart = currentDayTime;
                    }
                    // Whole days elapsed since sampling are added using truncating division:
                    // customDay 5, start 30000 and current 78000 give 5 + 48000 / 24000 = 7, and
                    // at 71999 the result is still 6.
                    days = customDay + (currentDayTime - customDayStart) / 24000L;
                } else {
                    // Without an offset the day is the day time divided by 24000, so 50000 shows
                    // day 2.
                    days = currentDayTime / 24000L;
                }
                drawContext.method_51433(font, "Day: " + days, 5, baseY + lineSpacing * 3, 0xFF55FF55, true);

                // method_40230 yields an Optional; when it is empty the line shows unknown.
                String biomeName = mc.field_1724.method_73183().method_23753(mc.field_1724.method_24515()).method_40230().map(k -> k.method_29177().method_12832()).orElse("unknown");
                drawContext.method_51433(font, "Biome: " + biomeName, 5, baseY + lineSpacing * 4, 0xFFFF55FF, true);
            } catch (Exception e) {
                LOGGER.error("Error rendering coordinates HUD", e);
            }
        });

        LOGGER.info("CoordinatesHud callback registered successfully");
    }
}
