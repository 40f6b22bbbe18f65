package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

/** Stand-in for Brigadier's integer argument, with a minimum. */
public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }

    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }

    /**
     * Brigadier's parse reads from a StringReader and throws CommandSyntaxException; this one
     * takes a single word.
     */
    public Integer parse(String word) throws Exception {
        if (!word.matches("-?\\d+")) throw new Exception("Expected a number, found " + word);
        int value = Integer.parseInt(word);
        if (value < minimum) throw new Exception("Number must be at least " + minimum + ", found " + value);
        return value;
    }
}
