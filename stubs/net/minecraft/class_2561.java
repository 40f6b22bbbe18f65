package net.minecraft;

/** Stand-in for the game's chat text: a literal string. */
public record class_2561(String string) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }
}
