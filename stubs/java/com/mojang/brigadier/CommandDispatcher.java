// Stand-in for Brigadier's CommandDispatcher, written from this mod's calls; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        reader.skipWhitespace();
        CommandContext<S> context = parse(root, reader, source, new HashMap<>());
        if (context == null) {
            // Brigadier raises its built-in unknown-command exceptions here, not one quoting the
            // raw input.
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return context.getCommand().run(context);
    }

    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!reader.canRead()) {
            return node.getCommand() == null ? null : new CommandContext<>(source, arguments, node.getCommand());
        }
        if (node != root) {
            if (reader.peek() != ' ') return null;
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException failure = null;
        // Children are tried in insertion order and the first full match wins, unlike Brigadier,
        // which prefers a matching literal over argument nodes.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            try {
                if (!child.parse(reader, parsed)) continue;
            } catch (CommandSyntaxException e) {
                failure = e;
                continue;
            }
            CommandContext<S> context = parse(child, reader, source, parsed);
            if (context != null) return context;
        }
        if (failure != null) throw failure;
        return null;
    }
}
