// Stand-in for Minecraft's GameRules, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.MOBS, BooleanValue.m_46250_(true));
    public static final Key<IntegerValue> f_46143_ = m_46189_("randomTickSpeed", Category.UPDATES, new Type<>(() -> new IntegerValue(3), IntegerArgumentType.integer()));
    public static final Key<IntegerValue> f_46149_ = m_46189_("maxEntityCramming", Category.MOBS, new Type<>(() -> new IntegerValue(24), IntegerArgumentType.integer()));

    private final Map<Key<?>, Value<?>> values = new LinkedHashMap<>();

    public GameRules() {
        TYPES.forEach((key, type) -> values.put(key, type.create()));
    }

    /**
     * The category is ignored and a repeated name silently replaces the earlier type; Minecraft
     * throws on a duplicate registration.
     */
    public static synchronized <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    public static void visitGameRuleTypes(BiConsumer<Key<?>, Type<?>> visitor) { TYPES.forEach(visitor); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) values.computeIfAbsent(key, k -> TYPES.get(k).create());
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).value;
    }

    public enum Category {
        MOBS,
        UPDATES
    }

    /**
     * Keys have no equals or hashCode here, so two keys with one name are different map entries;
     * Minecraft compares keys by name.
     */
    public static final class Key<T extends Value<T>> {
        private final String id;

        private Key(String id) {
            this.id = id;
        }

        public String m_46328_() { return id; }

        @Override
        public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;
        public final ArgumentType<?> argument;

        public Type(Supplier<T> factory, ArgumentType<?> argument) {
            this.factory = factory;
            this.argument = argument;
        }

        public T create() { return factory.get(); }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract void setFromArgument(CommandContext<CommandSourceStack> context, String name);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue), BoolArgumentType.bool());
        }

        public boolean m_46223_() { return value; }

        /**
         * Only stores the value and ignores the server argument, while Minecraft also runs the
         * rule's change callback.
         */
        public void m_46246_(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }

        @Override
        public void setFromArgument(CommandContext<CommandSourceStack> context, String name) { value = BoolArgumentType.getBool(context, name); }

        @Override
        public String toString() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(int value) {
            this.value = value;
        }

        @Override
        public void setFromArgument(CommandContext<CommandSourceStack> context, String name) { value = IntegerArgumentType.getInteger(context, name); }

        @Override
        public String toString() { return Integer.toString(value); }
    }
}
