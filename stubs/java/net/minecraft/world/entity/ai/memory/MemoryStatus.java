// Stand-in for Minecraft's MemoryStatus, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.memory;

public enum MemoryStatus {
    VALUE_PRESENT,
    VALUE_ABSENT
}
