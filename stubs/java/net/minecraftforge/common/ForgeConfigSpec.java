// Stand-in for Forge's ForgeConfigSpec: values defined by path, held in a night-config config; not the real class.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /**
     * Clears, rewrites and saves every entry and comment on each call, whereas Forge's
     * ForgeConfigSpec corrects and saves only when the loaded config fails validation.
     */
    public void setConfig(CommentedConfig config) {
        List<Object> loaded = new ArrayList<>();
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            loaded.add(value.valid.test(raw) ? raw : value.defaultSupplier.get());
        }
        config.clear();
        config.clearComments();
        for (int i = 0; i < values.size(); i++) {
            ConfigValue<?> value = values.get(i);
            config.set(value.path, loaded.get(i));
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        this.config = config;
        save();
    }

    public void save() {
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        /**
         * The key is ignored here, whereas Forge's builder attaches it to the next defined value.
         */
        public Builder translation(String key) { return this; }
        /**
         * Dropped here, whereas in Forge the next value is marked as needing a world restart.
         */
        public Builder worldRestart() { return this; }

        public BooleanValue define(String name, boolean defaultValue) { return define(name, () -> defaultValue); }

        public BooleanValue define(String name, Supplier<Boolean> defaultSupplier) {
            return add(new BooleanValue(path(name), defaultSupplier, comment));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), () -> defaultValue, comment, min, max));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final String comment;
        private final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier, String comment, Predicate<Object> valid) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.comment = comment;
            this.valid = valid;
        }

        protected Object raw() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return spec.config.get(path);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() { return (T) raw(); }

        public void set(T value) {
            raw();
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Supplier<Boolean> defaultSupplier, String comment) {
            super(path, defaultSupplier, comment, Boolean.class::isInstance);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Supplier<Double> defaultSupplier, String comment, double min, double max) {
            super(path, defaultSupplier, comment, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        @Override
        public Double get() { return ((Number) raw()).doubleValue(); }
    }
}
