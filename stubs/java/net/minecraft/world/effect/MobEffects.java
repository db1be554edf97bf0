// Stand-in for Minecraft's MobEffects, written from this mod's calls; not the real class.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19594_ = new MobEffect(null, 0);
    public static final MobEffect f_19599_ = new MobEffect(null, 0);
    public static final MobEffect f_19613_ = new MobEffect(null, 0);
    public static final MobEffect f_19614_ = new MobEffect(null, 0);
    public static final MobEffect f_19620_ = new MobEffect(null, 0);
}
