// Stand-in for Forge's ToolAction: one instance per name; not the real class.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToolAction {
    private static final Map<String, ToolAction> ACTIONS = new ConcurrentHashMap<>();

    private ToolAction() {}

    public static ToolAction get(String name) { return ACTIONS.computeIfAbsent(name, key -> new ToolAction()); }
}
