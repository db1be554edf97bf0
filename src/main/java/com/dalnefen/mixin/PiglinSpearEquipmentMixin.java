package com.dalnefen.mixin;

import com.dalnefen.ModItems;

import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Overwrites the piglin spawn weapon roll: half the time the first vanilla weapon, otherwise a
 * golden spear one time in ten and the vanilla golden sword the rest of the time.
 */
@Mixin(Piglin.class)
public abstract class PiglinSpearEquipmentMixin {

    /**
     * Odds: 50% for the first vanilla weapon, 5% for the golden spear and 45% for the other
     * vanilla item.
     */
    @Overwrite
    private ItemStack m_34772_() {
        Piglin self = (Piglin) (Object) this;
        if (self.m_217043_().m_188501_() < 0.5) {
            return new ItemStack(Items.f_42717_);
        }
        // The second roll is drawn only when the first roll is 0.5 or more.
        return new ItemStack(self.m_217043_().m_188503_(10) == 0
                ? ModItems.GOLDEN_SPEAR.get() : Items.f_42430_); // golden spear 1 in 10, else golden sword
    }
}
