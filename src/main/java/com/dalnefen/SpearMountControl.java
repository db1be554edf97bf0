package com.dalnefen;

import com.dalnefen.entity.CamelHuskEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

/**
 * Resolves which mob's navigation a rider should drive: its zombie horse or camel husk mount
 * when the rider controls it, otherwise the rider itself.
 */
public final class SpearMountControl {
    private SpearMountControl() {}

    public static PathfinderMob navigationOwner(PathfinderMob rider) {
        // A rider failing the same checks applied to the mount below keeps its own navigation and
        // stays mounted.
        if (!rider.m_6084_() || rider.m_21525_()) return rider;
        Entity vehicle = rider.m_20202_();
        // Only a zombie horse or camel husk controlled by this rider takes over navigation. Any
        // other vehicle leaves the rider in charge.
        if (vehicle instanceof PathfinderMob mount
                && (mount instanceof ZombieHorse || mount instanceof CamelHuskEntity)
                && mount.m_6688_() == rider) {
            if (mount.m_6084_() && !mount.m_21525_()) return mount;
            // A dead or AI-less mount cannot navigate, so the rider gets off and steers itself.
            rider.m_8127_();
        }
        return rider;
    }
}
