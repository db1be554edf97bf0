// Stand-in for Minecraft's LootPoolSingletonContainer, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

public class LootPoolSingletonContainer {
    public static class Builder {
        public Builder m_79707_(int weight) { return this; }
    }
}
