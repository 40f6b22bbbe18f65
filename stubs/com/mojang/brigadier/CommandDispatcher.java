package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.*;
import java.util.function.ToIntFunction;

/** Stand-in for Brigadier's dispatcher: walks its command tree word by word. */
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws Exception {
        var node = root;
        var arguments = new HashMap<String, Object>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (var child : node.children) if (child.type == null ? child.name.equals(word) : next == null) next = child;
            if ((node = next) == null) break;
            if (node.type != null) arguments.put(node.name, node.type.parse(word));
        }
        // Brigadier's execute throws CommandSyntaxException; this stub throws a plain Exception
        // with this one message for any unknown or incomplete input.
        if (node == null || node.command == null) throw new Exception("Unknown or incomplete command");
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    /** Builder and tree node in one. */
    public static class ArgumentBuilder<S> {
        final String name;
        final IntegerArgumentType type;
        final List<ArgumentBuilder<S>> children = new ArrayList<>();
        ToIntFunction<CommandContext<S>> command;

        public ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

        public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    }
}
