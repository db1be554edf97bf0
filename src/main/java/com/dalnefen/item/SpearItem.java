/*
 * Defines the spear weapon item: holding use starts a timed charge whose per-tick work is handed
 * to SpearChargeCombat, and melee hits cost durability. The constructor fixes main-hand attribute
 * modifiers and a stab duration from the tier and cooldown. The charge length comes from
 * SpearHoldPolicy applied to the item's SpearChargeProfile. A kinetic session is begun on the
 * player only when the level's f_46443_ flag is false, and per-tick charge work is skipped under
 * the same flag. Sound choices switch to wooden variants only for the registered wooden spear.
 */
package com.dalnefen.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.dalnefen.ModItems;
import com.dalnefen.ModSounds;
import com.dalnefen.SpearChargeCombat;
import com.dalnefen.SpearHoldPolicy;
import com.dalnefen.SpearKineticState;
import com.dalnefen.enchantment.WeaponEnchantmentRules;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class SpearItem extends TieredItem {
    public static final float MINIMUM_ATTACK_CHARGE = 1.0f;

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public final int stabDurationTicks;
    public final SpearChargeProfile chargeProfile;
    public static volatile boolean legacySprintWindow = false;

    public SpearItem(Tier tier, float baseCooldownSeconds, SpearChargeProfile chargeProfile, Item.Properties properties) {
        super(tier, properties);

        // The modifiers are built once here and the same multimap is returned on every main-hand
        // query; the second entry is (1 / baseCooldownSeconds) − 4, so a 0.5 s cooldown yields 2 −
        // 4 = −2.0.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Weapon modifier", tier.m_6631_(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_,
                new AttributeModifier(f_41375_, "Weapon modifier", (1.0f / baseCooldownSeconds) - 4.0f, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
        // Converts seconds to ticks at 20 per second with rounding, so 0.65 s becomes 13 ticks.
        this.stabDurationTicks = Math.round(baseCooldownSeconds * 20.0f);

        this.chargeProfile = chargeProfile;
    }

    /**
     * Compares the item by reference against the registered wooden spear, so every other spear
     * tier gets the default sounds.
     */
    public static boolean isWooden(ItemStack stack) {
        return stack.m_41720_() == ModItems.WOODEN_SPEAR.get();
    }

    public static SoundEvent attackSound(ItemStack stack) {
        return (isWooden(stack) ? ModSounds.SPEAR_WOOD_ATTACK : ModSounds.SPEAR_ATTACK).get();
    }

    public static SoundEvent hitSound(ItemStack stack) {
        return (isWooden(stack) ? ModSounds.SPEAR_WOOD_HIT : ModSounds.SPEAR_HIT).get();
    }

    public static SoundEvent useSound(ItemStack stack) {
        return (isWooden(stack) ? ModSounds.SPEAR_WOOD_USE : ModSounds.SPEAR_USE).get();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // A use is started only when the player is not already m_6117_, so repeated calls while
        // holding neither restart the charge nor replay the sound; the stack is returned through
        // m_19096_ either way.
        if (!player.m_6117_()) {
            player.m_6672_(hand);
            // The cast throws ClassCastException for any Player that does not implement
            // SpearKineticState.
            if (!level.f_46443_) {
                ((SpearKineticState) player).nrm$beginKineticSession();
            }
            level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    useSound(itemStack), player.m_5720_(), 1.0f, 1.0f);
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {
        // Charge ticks run only when f_46443_ is false, the same condition under which m_7203_
        // begins the session.
        if (level.f_46443_) return;

        // Any hand other than MAIN_HAND maps to OFFHAND, so the combat tick always receives one of
        // the two hand slots.
        EquipmentSlot slot = user.m_7655_() == InteractionHand.MAIN_HAND
                ? EquipmentSlot.MAINHAND
                : EquipmentSlot.OFFHAND;

        SpearChargeCombat.tick(user, stack, this, remainingUseDuration, slot);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The length comes from SpearHoldPolicy rather than directly from totalUseDurationTicks,
        // so the profile only feeds the policy's result.
        return SpearHoldPolicy.useDuration(chargeProfile);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only MAINHAND carries the damage and cooldown modifiers; an off-hand spear gets whatever
        // the superclass returns.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The exclusions are checked first, so f_44983_ and mace-only enchantments stay blocked
        // even if their category is WEAPON; other WEAPON enchantments are then allowed before
        // falling back to the superclass.
        if (enchantment == Enchantments.f_44983_ || WeaponEnchantmentRules.isMaceOnly(enchantment)) {
            return false;
        }
        if (enchantment.f_44672_ == EnchantmentCategory.WEAPON) {
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        if (slotChanged || oldStack.m_41720_() != newStack.m_41720_() || oldStack.m_41613_() != newStack.m_41613_()) {
            return true;
        }

        CompoundTag oldTag = oldStack.m_41783_();
        CompoundTag newTag = newStack.m_41783_();
        if (oldTag == null && newTag == null) {
            return false;
        }

        // A missing tag is treated as empty, and Damage is removed from both sides before
        // comparing. A stack whose only change is durability (Damage 3 to 4, or no tag to a tag
        // holding only Damage) therefore returns false and plays no re-equip animation.
        CompoundTag oldCopy = oldTag == null ? new CompoundTag() : oldTag.m_6426_();
        CompoundTag newCopy = newTag == null ? new CompoundTag() : newTag.m_6426_();
        oldCopy.m_128473_("Damage");
        newCopy.m_128473_("Damage");
        return !oldCopy.equals(newCopy);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers leave durability untouched but still return true.
        if (!(attacker instanceof Player)) return true;
        // Damage the stack, breaking it in whichever hand holds it
        EquipmentSlot slot = attacker.m_21206_() == stack ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
        stack.m_41622_(1, attacker, entity -> entity.m_21166_(slot));
        return true;
    }
}
