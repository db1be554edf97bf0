// Stand-in for Minecraft's LootParams, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;

    LootParams(ServerLevel level) { this.level = level; }

    public RandomSource random() { return level.m_213780_(); }

    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        private final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            if (value != null) params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) { return (T) params.get(param); }

        /**
         * The luck value is ignored here; Minecraft's builder keeps it for luck-dependent loot.
         */
        public Builder m_287239_(float luck) { return this; }

        /**
         * The parameter set is not checked here, and the values put above are not carried into the
         * result; Minecraft's builder throws when a required parameter is missing.
         */
        public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level); }
    }
}
