package com.dalnefen.mixin;

import com.dalnefen.VanillaBackportBuild;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * With the audited build loaded, a zombie horse saved without an ArmorItem tag gets the horse armor found in the
 * chest slot of its ArmorItems list copied into ArmorItem before it is read.
 */
@Mixin(AbstractHorse.class)
public abstract class VanillaBackportHorseArmorMigrationMixin {
    /**
     * At HEAD, so the copied ArmorItem tag is already in place when the rest of
     * readAdditionalSaveData reads the tag.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void mcb$restoreLegacyVbHorseArmor(CompoundTag tag, CallbackInfo ci) {
        if (!VanillaBackportBuild.AUDITED || !((Object) this instanceof ZombieHorse) || tag.m_128425_("ArmorItem", 10)) {
            return;
        }
        ListTag armor = tag.m_128437_("ArmorItems", 10);
        // Reading index 2 needs at least three entries; shorter lists leave the tag unchanged.
        if (armor.size() <= 2) {
            return;
        }
        CompoundTag chest = armor.m_128728_(2);
        ItemStack stack = ItemStack.m_41712_(chest);
        // Any other chest item leaves ArmorItem absent, so nothing that is not horse armor is
        // copied.
        if (!stack.m_41619_() && stack.m_41720_() instanceof HorseArmorItem) {
            tag.m_128365_("ArmorItem", chest.m_6426_());
        }
    }
}
