// Stand-in for Minecraft's EntityDataAccessor, written from this mod's calls; not the real class.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
