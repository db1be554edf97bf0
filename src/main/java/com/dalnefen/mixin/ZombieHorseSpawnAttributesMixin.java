/*
 * Takes over zombie horse attribute rolling. A cancellable hook at the start of
 * randomizeAttributes writes two attribute base values from the helper rolls below, then cancels,
 * so the original body never runs. Each helper sums three draws from the RandomSource it is
 * handed, jump value first, then speed.
 */
package com.dalnefen.mixin;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZombieHorse.class)
public abstract class ZombieHorseSpawnAttributesMixin extends AbstractHorse
{
    /**
     * Exists only so the class compiles against the superclass constructor; Mixin merges members
     * into ZombieHorse and never runs this, so the null arguments are not used.
     */
    protected ZombieHorseSpawnAttributesMixin()
    {
        super(null, null);
    }

    // Replaces the vanilla randomization with custom jump strength and speed rolls.
    @Inject(method = "randomizeAttributes", at = @At("HEAD"), cancellable = true)
    private void mcb$modernHorseAttributes(RandomSource random, CallbackInfo ci)
    {
        this.m_21051_(Attributes.f_22288_).m_22100_(mcb$generateZombieHorseJumpStrength(random));
        this.m_21051_(Attributes.f_22279_).m_22100_(mcb$generateZombieHorseSpeed(random));
        // Cancelling after both writes stops the original body, which would otherwise run next and
        // replace these values.
        ci.cancel();
    }

    private static double mcb$generateZombieHorseJumpStrength(RandomSource random)
    {
        // Base 0.5 plus three draws, each scaled by 0.0666…; draws of 0.0, 0.5 and 1.0 give 0.5 +
        // 0 + 0.0333 + 0.0667 = 0.6.
        return 0.5
                + random.m_188500_() * 0.06666666666666667
                + random.m_188500_() * 0.06666666666666667
                + random.m_188500_() * 0.06666666666666667;
    }

    private static double mcb$generateZombieHorseSpeed(RandomSource random)
    {
        // Three draws are added to 9.0 and the sum is divided by 42.16; draws of 0.5 each give
        // 10.5 / 42.16 ≈ 0.249.
        return (9.0 + random.m_188500_() + random.m_188500_() + random.m_188500_()) / 42.159999847412109;
    }
}
