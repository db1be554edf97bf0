/*
 * Overwrites Zombie's m_213945_ so the Monster version runs first and a difficulty-dependent
 * chance may then replace the main-hand item. The chance is 5% on hard difficulty and 1%
 * otherwise. A passing check picks one of three items from a further roll, one of them the mod's
 * iron spear from ModItems.
 */
package com.dalnefen.mixin;

import com.dalnefen.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Zombie.class)
public abstract class ZombieSpearEquipmentMixin extends Monster
{
    /**
     * Only satisfies the compiler; Mixin never calls this constructor, so the nulls go unused.
     */
    protected ZombieSpearEquipmentMixin()
    {
        super(null, null);
    }

    @Override
    @Overwrite
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty)
    {
        // super resolves to Monster's m_213945_, so the inherited step runs before the extra roll,
        // and any main-hand item it sets can be replaced below.
        super.m_213945_(random, difficulty);
        float handChance = this.m_9236_().m_46791_() == Difficulty.HARD ? 0.05F : 0.01F;

        // With a draw of 0.03, the check passes on hard (0.03 < 0.05) but fails on other
        // difficulties (0.03 ≥ 0.01).
        if (random.m_188501_() < handChance)
        {
            // Roll 0 picks the first vanilla item, 1 the iron spear, and every other result the
            // last branch's item.
            int roll = random.m_188503_(6);

            if (roll == 0)
            {
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
            }
            else if (roll == 1)
            {
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
            }
            else
            {
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42384_));
            }
        }
    }
}
