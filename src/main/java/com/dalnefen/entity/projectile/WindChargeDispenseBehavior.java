/*
 * Lets dispensers fire the wind charge item. The mod-bus subscriber registers one behavior
 * instance during common setup. When a dispenser fires, it builds a WindChargeEntity at the
 * dispense position, and the inherited behavior launches it using the power and uncertainty given
 * here.
 */
package com.dalnefen.entity.projectile;

import com.dalnefen.ModItems;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Dispenser behavior that fires a wind charge; registered during common setup.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class WindChargeDispenseBehavior extends AbstractProjectileDispenseBehavior {

    /**
     * Launch speed passed to the inherited shot.
     */
    private static final float POWER = 1.5F;
    /**
     * Spread passed to the inherited shot; larger values scatter the charges more.
     */
    private static final float UNCERTAINTY = 6.6666665F;

    private WindChargeDispenseBehavior() {
    }

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        // The registration is queued with enqueueWork, so it runs on the main thread instead of
        // inside the parallel setup event.
        event.enqueueWork(() ->
                DispenserBlock.m_52672_(ModItems.WIND_CHARGE.get(), new WindChargeDispenseBehavior())
        );
    }

    @Override
    protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
        // The projectile's position comes only from the dispense position, and the stack does not
        // configure it.
        return new WindChargeEntity(level, position.m_7096_(), position.m_7098_(), position.m_7094_());
    }

    @Override
    protected float m_7104_() {
        return POWER;
    }

    @Override
    protected float m_7101_() {
        return UNCERTAINTY;
    }
}
