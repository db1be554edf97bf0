/*
 * Exposes private Entity members so that other code can cast an Entity to this interface. It can
 * then read and write boardingCooldown, set vehicle directly, and call addPassenger,
 * canAddPassenger, couldAcceptPassenger and setSharedFlag. Mixin generates every method body.
 */
package com.dalnefen.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityConversionAccessor {
    @Accessor("boardingCooldown")
    int mcb$getBoardingCooldown();

    @Accessor("boardingCooldown")
    void mcb$setBoardingCooldown(int cooldown);

    @Accessor("vehicle")
    void mcb$setVehicle(Entity vehicle);

    @Invoker("addPassenger")
    void mcb$addPassenger(Entity passenger);

    @Invoker("canAddPassenger")
    boolean mcb$canAddPassenger(Entity passenger);

    @Invoker("couldAcceptPassenger")
    boolean mcb$couldAcceptPassenger();

    @Invoker("setSharedFlag")
    void mcb$setSharedFlag(int flagId, boolean value);
}
