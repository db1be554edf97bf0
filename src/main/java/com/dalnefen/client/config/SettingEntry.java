package com.dalnefen.client.config;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * One toggle/value in the settings GUI. Built by {@link SettingsCatalog}.
 *
 * <p>{@link #activation} is the English text for the "When does this take effect?" column.
 * Wording used:
 * <ul>
 *   <li>{@code New spawns only} — affects future natural spawning; existing mobs unchanged</li>
 *   <li>{@code New trades only} — existing villagers keep their current offers</li>
 *   <li>{@code Immediate} — applies as soon as it is saved</li>
 *   <li>{@code World reload} — applies the next time the world loads</li>
 *   <li>{@code World reload - restart required} — works but only after a full game restart</li>
 *   <li>{@code No effect} — shown, but never changes anything by itself</li>
 * </ul>
 */
public final class SettingEntry {

    /** What kind of value this entry edits. */
    public enum Kind {
        /** On/off. Boolean config switches and boolean gamerules. */
        BOOLEAN,
        /** Number within a [min, max] range. */
        DOUBLE
    }

    /** Stable key for the translation strings ({@code mcb.settings.<id>.name} / {@code .desc}). */
    public final String id;
    /**
     * English display name. name() returns it when the active language has no translation.
     */
    public final String label;
    /**
     * English description text. description() falls back to it, and search matches against it.
     */
    public final String scope;
    /**
     * English timing text. activationKey maps it to a translation key, so its spelling must match
     * one of the wordings listed there.
     */
    public final String activation;
    /**
     * Extra search terms that matches() checks. They are never displayed. With no aliases this is
     * an empty array and the loop in matches() is skipped.
     */
    public final String[] aliases;
    /** Which widget to build. */
    public final Kind kind;
    /**
     * A Boolean for BOOLEAN entries and a Double for DOUBLE entries, boxed from the factory's
     * primitive argument.
     */
    public final Object defaultValue;
    /** Slider bounds. Meaningless for BOOLEAN. */
    public final double min;
    /**
     * Factories for BOOLEAN entries pass 0.0 for both bounds.
     */
    public final double max;
    /** True for entries built by {@link #liveBool} and {@link #gameRule}. */
    public final boolean liveEditable;

    /** Non-null for gamerule-backed entries. */
    public final GameRules.Key<GameRules.BooleanValue> gameRule;

    /** Bit set through {@link #serverRule}; 0 when none is set. */
    public int serverRuleBit;

    /** Returns the live value. */
    private final Supplier<Object> getter;
    /** Commits an edited (staged) value into the live config/gamerule. */
    private final Consumer<Object> setter;

    /**
     * Every config-backed factory uses this constructor, so gameRule is null for them. Only
     * gameRule() sets it, and activationText depends on that.
     */
    private SettingEntry(String id, String label, String scope, String activation, Kind kind,
            Object defaultValue, double min, double max, boolean liveEditable,
            Supplier<Object> getter, Consumer<Object> setter, String[] aliases) {
        this(id, label, scope, activation, kind, defaultValue, min, max, liveEditable, null, getter, setter, aliases);
    }

    private SettingEntry(String id, String label, String scope, String activation, Kind kind,
            Object defaultValue, double min, double max, boolean liveEditable,
            GameRules.Key<GameRules.BooleanValue> gameRule,
            Supplier<Object> getter, Consumer<Object> setter, String[] aliases) {
        this.id = id;
        this.label = label;
        this.scope = scope;
        this.activation = activation;
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.liveEditable = liveEditable;
        this.gameRule = gameRule;
        this.getter = getter;
        this.setter = setter;
        this.aliases = aliases;
    }

    // The value is read through ConfigValue<?>, whose get() the config values inherit.
    public static SettingEntry bool(String id, String label, String scope, String activation,
            ForgeConfigSpec.BooleanValue value, boolean defaultValue, String... aliases) {
        // The setter needs a Boolean. Committing any other type throws ClassCastException.
        ForgeConfigSpec.ConfigValue<?> ref = value;
        return new SettingEntry(id, label, scope, activation, Kind.BOOLEAN, defaultValue, 0.0, 0.0, false,
                () -> ref.get(),
                (Object newValue) -> value.set((Boolean) newValue),
                aliases);
    }

    /** Like {@link #bool} but marked live-editable. */
    public static SettingEntry liveBool(String id, String label, String scope, String activation,
            ForgeConfigSpec.BooleanValue value, boolean defaultValue, String... aliases) {
        // The same ConfigValue<?> read is used as in bool().
        ForgeConfigSpec.ConfigValue<?> ref = value;
        return new SettingEntry(id, label, scope, activation, Kind.BOOLEAN, defaultValue, 0.0, 0.0, true,
                () -> ref.get(),
                (Object newValue) -> value.set((Boolean) newValue),
                aliases);
    }

    /** A boolean gamerule read from and written to the singleplayer server. */
    public static SettingEntry gameRule(String id, String label, String scope,
            GameRules.Key<GameRules.BooleanValue> rule, boolean defaultValue, String... aliases) {
        // The activation argument is fixed here, but activationText never reads it for gamerule
        // entries.
        return new SettingEntry(id, label, scope, "Immediate", Kind.BOOLEAN, defaultValue, 0.0, 0.0, true, rule,
                () -> {
                    // With no server available, the getter reports defaultValue instead of
                    // failing.
                    MinecraftServer server = Minecraft.m_91087_().m_91092_();
                    return server != null ? server.m_129900_().m_46207_(rule) : defaultValue;
                },
                (Object newValue) -> {
                    // Without a server the commit is dropped silently, and the staged value is
                    // lost.
                    MinecraftServer server = Minecraft.m_91087_().m_91092_();
                    if (server != null) {
                        server.m_129900_().m_46170_(rule).m_46246_((Boolean) newValue, server);
                    }
                },
                aliases);
    }

    public static SettingEntry doubleValue(String id, String label, String scope, String activation,
            ForgeConfigSpec.DoubleValue value, double defaultValue, double min, double max,
            String... aliases) {
        // The setter needs a Double. For example, a staged Integer 1 throws ClassCastException
        // where 1.0 works. min and max are passed through as given and are not checked here.
        ForgeConfigSpec.ConfigValue<?> ref = value;
        return new SettingEntry(id, label, scope, activation, Kind.DOUBLE, defaultValue, min, max, false,
                () -> ref.get(),
                (Object newValue) -> value.set((Double) newValue),
                aliases);
    }

    /** Sets the server rule bit for this entry. */
    public SettingEntry serverRule(int bit) {
        // Returns this so the call can be chained onto a factory inside the catalog's varargs
        // list. A later call overwrites the earlier bit.
        this.serverRuleBit = bit;
        return this;
    }

    // === Translation lookups ===

    /** Translated display name, falling back to the English {@link #label}. */
    public String name() {
        return translate("mcb.settings." + id + ".name", label);
    }

    /** Translated description, falling back to the English {@link #scope}. */
    public String description() {
        return translate("mcb.settings." + id + ".desc", scope);
    }

    /** Translated activation timing. Gamerule entries use one shared key filled with the rule's id. */
    public String activationText() {
        if (gameRule != null) {
            String key = "mcb.settings.when.gamerule";
            return I18n.m_118936_(key)
                    ? I18n.m_118938_(key, gameRule.m_46328_())
                    : "Immediate, per world: /gamerule " + gameRule.m_46328_();
        }
        // Any wording not listed in activationKey, such as "World restart", uses the shared key
        // "mcb.settings.when.other". If that key has no entry, the English text is shown
        // unchanged.
        return translate("mcb.settings.when." + activationKey(activation), activation);
    }

    private static String activationKey(String english) {
        return switch (english) {
            case "New spawns only" -> "new_spawns";
            case "New trades only" -> "new_trades";
            case "Immediate" -> "immediate";
            case "World reload" -> "world_reload";
            case "World reload - restart required" -> "restart";
            case "No effect" -> "no_effect";
            default -> "other";
        };
    }

    /** Translate {@code key}, or return {@code fallback} when the active language has no entry for it. */
    static String translate(String key, String fallback) {
        // This is package-private so Category.title() can reuse the same fallback rule.
        return I18n.m_118936_(key)
                ? I18n.m_118938_(key)
                : fallback;
    }

    /**
     * Returns Boolean or Double according to kind.
     */
    public Object getCurrent() {
        return getter.get();
    }

    public void commit(Object staged) {
        setter.accept(staged);
    }

    /** Case-insensitive search over label, scope, id, name, description and aliases. */
    public boolean matches(String query) {
        // Label, scope and id match in English. name() and description() also match text in the
        // active language. An empty query matches every entry, and a null query throws.
        String q = query.toLowerCase();
        if (label.toLowerCase().contains(q)
                || scope.toLowerCase().contains(q)
                || id.toLowerCase().contains(q)
                || name().toLowerCase().contains(q)
                || description().toLowerCase().contains(q)) {
            return true;
        }
        for (String alias : aliases) {
            if (alias.toLowerCase().contains(q)) {
                return true;
            }
        }
        return false;
    }
}
