// Stand-in for Minecraft's SoundEvents, written from this mod's calls; not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * These events are not put in any registry, unlike Minecraft, which registers each one.
     */
    public static final SoundEvent f_11872_ = SoundEvent.m_262824_(new ResourceLocation("block.fence_gate.close"));
    public static final SoundEvent f_11873_ = SoundEvent.m_262824_(new ResourceLocation("block.fence_gate.open"));
    public static final SoundEvent f_11909_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.burn"));
    public static final SoundEvent f_11973_ = SoundEvent.m_262824_(new ResourceLocation("entity.horse.armor"));
    public static final SoundEvent f_11914_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.extinguish_fire"));
    public static final SoundEvent f_12315_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.nodamage"));
    public static final SoundEvent f_12344_ = SoundEvent.m_262824_(new ResourceLocation("entity.sheep.shear"));
    public static final SoundEvent f_12421_ = SoundEvent.m_262824_(new ResourceLocation("entity.silverfish.ambient"));
    public static final SoundEvent f_12473_ = SoundEvent.m_262824_(new ResourceLocation("entity.snowball.throw"));
}
