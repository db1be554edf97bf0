package com.dalnefen.mixin;

import com.dalnefen.entity.ModernRiderAttachments;
import com.dalnefen.entity.ZombieHorseShelterGoal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZombieHorse.class)
public abstract class ZombieHorseMixin extends AbstractHorse {

    /**
     * A fixed UUID lets each update remove the previous armor modifier before adding a new one, so
     * bonuses never stack.
     */
    private static final UUID NRM$ARMOR_MODIFIER_UUID = UUID.fromString("2b9e1a2e-9c1e-4b7a-8f0a-6a1a6b7c8d9e");
    /**
     * This height is scaled by m_6134_ before it goes to seatCorrection.
     */
    private static final double MCB$MODERN_PASSENGER_ATTACHMENT_Y = 1.31875;

    protected ZombieHorseMixin() {
        super(null, null);
    }

    @Override
    @Nullable
    public LivingEntity m_6688_() {
        // Only the first passenger counts. It is returned as the controller when it is a live Mob,
        // and when neither it nor this horse passes m_21525_. Otherwise super decides.
        Entity first = m_146895_();
        if (!m_21525_() && first instanceof Mob mob && mob.m_6084_() && !mob.m_21525_()) {
            return mob;
        }
        return super.m_6688_();
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The correction is computed again on each positioning and added to y inside the wrapped
        // move function, and only then is the rider's body synced.
        double correction = ModernRiderAttachments.seatCorrection(
                m_6048_(), MCB$MODERN_PASSENGER_ATTACHMENT_Y * m_6134_(), passenger);
        super.m_19956_(passenger, (entity, x, y, z) -> moveFunction.m_20372_(entity, x, y + correction, z));
        ModernRiderAttachments.syncRiderBody(this, passenger);
    }

    @Override
    protected boolean m_245259_() {
        // This returns false whenever a Mob is in control.
        return !(m_6688_() instanceof Mob) && super.m_245259_();
    }

    @Override
    public void m_8107_() {
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            // While a Mob controls the horse, whichever of the m_30617_ and m_30622_ states is set
            // gets cleared before super's m_8107_ runs.
            if (this.m_6688_() instanceof Mob) {
                if (this.m_30617_()) {
                    this.m_30661_(false);
                }
                if (this.m_30622_()) {
                    this.m_30665_(false);
                }
            }

            // Burns in daylight unless fire immune.
            if (!this.m_7481_() && this.m_21527_()) {
                this.m_20254_(8);
            }
        }
        super.m_8107_();
    }

    @Inject(method = "addBehaviourGoals", at = @At("TAIL"))
    private void mcb$addShelterGoals(CallbackInfo ci) {
        // These goals are added after the vanilla goals, with the shelter goal at priority 1 and
        // RestrictSun at 2.
        this.f_21345_.m_25352_(1, new ZombieHorseShelterGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new ZombieHorseShelterGoal.RestrictSun(this));
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return !this.m_30614_();
    }

    public boolean m_7482_() {
        return true;
    }

    /**
     * Only a HorseArmorItem counts, and the armor update, the load and the container-change sound
     * all use this test.
     */
    public boolean m_6010_(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof HorseArmorItem;
    }

    @Override
    protected void m_7493_() {
        super.m_7493_();
        if (!this.m_9236_().f_46443_) {
            // Inventory slot 1 is mirrored into the CHEST slot with a drop chance of 0, and this
            // happens on the server only.
            ItemStack armorStack = this.f_30520_.m_8020_(1);
            this.m_8061_(EquipmentSlot.CHEST, armorStack);
            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
            // The old modifier is removed first on every update, so an emptied slot ends with no
            // bonus.
            this.m_21051_(Attributes.f_22284_).m_22120_(NRM$ARMOR_MODIFIER_UUID);
            if (this.m_6010_(armorStack)) {
                int protection = ((HorseArmorItem) armorStack.m_41720_()).m_41368_();
                // For example, armor whose m_41368_ is 7 adds 7 to Attributes.f_22284_, and a
                // value of 0 adds no modifier.
                if (protection != 0) {
                    this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(
                            NRM$ARMOR_MODIFIER_UUID, "Horse armor bonus", protection,
                            AttributeModifier.Operation.ADDITION));
                }
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack armor = this.f_30520_.m_8020_(1);
        // An empty slot writes no tag, and the load then leaves the slot as super restored it.
        if (!armor.m_41619_()) {
            tag.m_128365_("ArmorItem", armor.m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ItemStack armor = ItemStack.f_41583_;
        // "ArmorItem" (a compound, tag type 10) takes precedence. The fallback is entry 2 of the
        // "ArmorItems" list of compounds, used only when that list has more than 2 entries.
        if (tag.m_128425_("ArmorItem", 10)) {
            armor = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
        } else if (tag.m_128425_("ArmorItems", 9)) {
            ListTag list = tag.m_128437_("ArmorItems", 10);
            if (list.size() > 2) {
                armor = ItemStack.m_41712_(list.m_128728_(2));
            }
        }
        if (!armor.m_41619_() && this.m_6010_(armor)) {
            this.f_30520_.m_6836_(1, armor);
        }
        // Running the update after loading makes the CHEST slot and the armor modifier match the
        // restored inventory.
        this.m_7493_();
    }

    @Override
    public void m_5757_(Container container) {
        ItemStack before = this.m_6844_(EquipmentSlot.CHEST);
        super.m_5757_(container);
        ItemStack after = this.m_6844_(EquipmentSlot.CHEST);
        // The sound needs f_19797_ above 20, a valid armor item now in the CHEST slot, and a stack
        // that differs from the one before.
        if (this.f_19797_ > 20 && this.m_6010_(after) && !ItemStack.m_41728_(before, after)) {
            this.m_5496_(SoundEvents.f_11973_, 0.5F, 1.0F);
        }
    }
}
