// Stand-in for Minecraft's LootPool, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        public Builder m_165133_(ConstantValue rolls) { return this; }

        public Builder m_79076_(LootPoolSingletonContainer.Builder entry) { return this; }

        public LootPool m_79082_() { return new LootPool(); }
    }
}
