// Stand-in for Minecraft's Holder, written from this mod's calls; not the real class.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import standin.Data;

public interface Holder<T> {
    T m_203334_();
    boolean m_203565_(ResourceKey<T> key);
    Optional<ResourceKey<T>> m_203543_();
    boolean m_203656_(TagKey<T> tag);

    default boolean is(TagKey<T> tag) { return m_203656_(tag); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() { return key; }

        /**
         * Returns the field as given, even null, while Minecraft's Reference throws when its value
         * was never bound.
         */
        @Override
        public T m_203334_() { return value; }

        @Override
        public boolean m_203565_(ResourceKey<T> key) { return this.key == key; }

        @Override
        public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }

        @Override
        public boolean m_203656_(TagKey<T> tag) { return Data.tagged(tag, key.m_135782_()); }
    }
}
