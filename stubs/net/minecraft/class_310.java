package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Stand-in for the game client, also its options, command source and draw context; and the launcher. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    static final CommandDispatcher<class_310> DISPATCHER = new CommandDispatcher<>();
    public Player field_1724;
    public final class_310 field_1690 = this;
    public boolean field_1842; // F1
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Feedback is printed to standard output with a [Chat] prefix instead of being shown in the
     * game's chat.
     */
    public void sendFeedback(class_2561 message) { System.out.println("[Chat] " + message.string()); }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // Text goes to standard output instead of the screen; the font and shadow arguments are
        // ignored.
        System.out.printf("[HUD] %d,%d #%08X %s%n", x, y, color, text);
    }

    public static void main(String[] args) throws Exception {
        start();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(class_310::play);
    }

    public static void start() throws Exception {
        var mod = JsonParser.parseReader(new InputStreamReader(class_310.class.getResourceAsStream("/fabric.mod.json")));
        for (var entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        INSTANCE.field_1724 = new Player();
        ClientCommandRegistrationCallback.EVENT.forEach(l -> l.register(DISPATCHER, null));
    }

    public static void play(String line) {
        String[] word = line.trim().split(" +");
        Player player = INSTANCE.field_1724;
        try {
            if (line.startsWith("/")) DISPATCHER.execute(line.substring(1), INSTANCE);
            else switch (word[0]) {
                case "key" -> {
                    int code = Integer.parseInt(word[1]);
                    if (code == 290) INSTANCE.field_1842 ^= true;
                    INSTANCE.keyBindings.forEach(binding -> binding.press(code));
                }
                case "tp" -> player.pos = Arrays.stream(word, 1, 4).map(Integer::valueOf).toList();
                case "face" -> player.facing = new Name(word[1]);
                case "time" -> player.dayTime = Long.parseLong(word[1]);
                case "dim" -> player.dimension = new Name(word[1]);
                case "biome" -> player.biome = new Name(word.length > 1 ? word[1] : null);
                // The HUD callback gets null where Fabric passes a tick counter.
                case "render" -> HudRenderCallback.EVENT.forEach(l -> l.onHudRender(INSTANCE, null));
                default -> throw new Exception();
            }
        } catch (Exception e) {
            System.out.println(line.startsWith("/") ? "[Chat] " + e.getMessage() : "Bad line: " + line);
        }
        // Every input line, command or not, ends with exactly one client tick, unlike the game,
        // whose ticks run on their own clock.
        ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.accept(INSTANCE));
    }

    /** The player and its world in one; one biome everywhere. */
    public static class Player {
        public List<Integer> pos = List.of(0, 0, 0);
        public long dayTime;
        public Name facing = new Name("north"), dimension = new Name("overworld"), biome = new Name("plains");

        public int method_31477() { return pos.get(0); }
        public int method_31478() { return pos.get(1); }
        public int method_31479() { return pos.get(2); }
        public Name method_5735() { return facing; }
        public Player method_73183() { return this; }
        public List<Integer> method_24515() { return pos; }
        public long method_8532() { return dayTime; }
        public Name method_27983() { return dimension; }
        public Name method_23753(List<Integer> pos) { return biome; }
    }

    /** A facing, key, identifier or biome entry: a name, or none. */
    public record Name(String path) {
        public String method_10151() { return path; }
        public Name method_29177() { return this; }
        public String method_12832() { return path; }
        public Optional<Name> method_40230() { return Optional.ofNullable(path).map(p -> this); }
    }
}
