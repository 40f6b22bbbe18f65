/*
 * Boots the client stub once, feeds it text lines and checks what it prints for the coordinates
 * HUD and its day command. start writes the config, routes standard output and error into one
 * shared buffer and starts the client; play then feeds the lines and returns and clears that
 * buffer. The tests share the client's static state, so a test that changes it undoes the change
 * itself.
 */
package com.example.client.hud;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.class_310;
import org.junit.jupiter.api.*;

class CoordinatesHudTest {
    /**
     * Collects everything printed after start; play empties it, so each call returns only the
     * output of its own lines.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final Path CONFIG = Path.of("config/coordinates_hud.json");

    /** The JVM's one start. */
    static String start(String config, String... lines) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        System.setOut(new PrintStream(OUT));
        System.setErr(System.out);
        // class_310.start registers entrypoints and commands into static event lists, so a second
        // call in the same JVM would add them all again.
        class_310.start();
        return play(lines);
    }

    static String play(String... lines) {
        for (String line : lines) class_310.play(line);
        String out = OUT.toString();
        OUT.reset();
        return out;
    }

    @BeforeAll
    static void malformedConfigIsLoggedAndDefaultsStay() throws Exception {
        // A config of just "{" cannot parse, so the day is expected to come from the day time:
        // 50000 / 24000 = 2.
        String out = start("{", "time 50000", "render");
        assertTrue(out.contains("Failed to load") && out.contains("Day: 2"));
    }

    @Test
    void hudDrawsFiveLinesOnceAfterSecondRegister() {
        CoordinatesHud.register();
        play("/coordinateshud set reset");
        assertEquals("""
        [HUD] 5,5 #FFFFFFFF XYZ: 10 / 64 / -4
        [HUD] 5,16 #FF55FFFF Facing: east
        [HUD] 5,27 #FFFFAA00 Dim: the_nether
        [HUD] 5,38 #FF55FF55 Day: 2
        [HUD] 5,49 #FFFF55FF Biome: unknown
        """, play("tp 10 64 -4", "face east", "time 50000", "dim the_nether", "biome", "render"));
    }

    @Test
    void f6TogglesOnNextTick() {
        // The F6 press (key 295) is taken by the tick that ends its own line, so the render line
        // after it already sees the new state.
        String off = play("key 295", "render"), on = play("key 295", "render");
        assertTrue(off.endsWith("toggled: false\n") && on.contains("toggled: true") && on.contains("[HUD]"));
    }

    @Test
    void nothingDrawnWhileHiddenOrWithoutPlayer() {
        // Key 290 flips the stub's F1 hide flag; the second press shows the HUD again for later
        // tests.
        assertEquals("", play("key 290", "render", "key 290"));
        var client = class_310.method_1551();
        var player = client.field_1724;
        client.field_1724 = null;
        assertEquals("", play("render"));
        client.field_1724 = player;
    }

    @Test
    void setDayCountsOnAndRefusesBadDays() throws IOException {
        assertEquals("""
        [Chat] Day set to 5
        [Chat] Number must be at least 0, found -1
        [Chat] Expected a number, found abc
        [Chat] Unknown or incomplete command
        """, play("time 0", "/coordinateshud set day 5", "/coordinateshud set day -1", "/coordinateshud set day abc", "/coordinateshud set"));
        // The day counts on from the set day: time 0 to 48000 adds 48000 / 24000 = 2 days, so day
        // 5 becomes day 7.
        assertTrue(Files.readString(CONFIG).contains("\"customDay\": 5") && play("time 48000", "render").contains("Day: 7"));
    }

    @Test
    void resetGoesBackToDayTime() throws IOException {
        String out = play("/coordinateshud set day 9", "/coordinateshud set reset", "time 50000", "render");
        assertTrue(out.contains("Day reset to default") && out.contains("Day: 2") && Files.readString(CONFIG).equals("{}"));
    }
}

/** A JVM of its own (surefire), over a saved day. */
class ConfigTest {
    @Test
    void savedDayIsReadAtStartAndCountsFromFirstFrame() throws Exception {
        // Saved day 4 shows at 30000 ticks; 24000 ticks later, at 54000, it reads 5.
        String out = CoordinatesHudTest.start("{\"customDay\": 4}", "time 30000", "render", "time 54000", "render");
        assertTrue(out.contains("Day: 4") && out.contains("Day: 5"));
    }
}
