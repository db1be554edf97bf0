/*
 * Replaces the zombified piglin's m_213945_ body with a single main-hand choice: the mod's golden
 * spear when m_188503_(20) returns 0, otherwise a vanilla item. Nothing else from the replaced
 * method runs.
 */
package com.dalnefen.mixin;

import com.dalnefen.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ZombifiedPiglin.class)
public abstract class ZombifiedPiglinSpearEquipmentMixin
{
    @Overwrite
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty)
    {
        // The mixin class does not extend ZombifiedPiglin, so this is cast through Object; at
        // runtime this is the piglin itself.
        ZombifiedPiglin self = (ZombifiedPiglin) (Object) this;
        self.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(random.m_188503_(20) == 0
                ? ModItems.GOLDEN_SPEAR.get()
                : Items.f_42430_));
    }
}
