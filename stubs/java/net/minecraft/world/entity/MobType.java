// Stand-in for Minecraft's MobType, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21641_ = new MobType();
}
