package com.dalnefen.mixin;

import com.dalnefen.MaceCombatEvents;
import com.dalnefen.item.MaceItem;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Puts the mace smash into the player's attack: the main target's hurt call, which comes after
 * CriticalHitEvent, gets the amount through {@link MaceCombatEvents#withSmashBonus} and, when
 * this tick's snapshot says smash, the source from {@link MaceItem#maceSmashDamageSource}.
 */
@Mixin(Player.class)
public abstract class MaceSmashBonusMixin {

    @ModifyArg(require = 1, method = "attack", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z",
            ordinal = 0), index = 0)
    private DamageSource mcb$smashDamageSource(DamageSource source) {
        Player self = (Player) (Object) this;
        Item held = self.m_21205_().m_41720_();
        // Only a smash recorded this tick changes the source; other hits keep the player attack.
        if (!self.m_9236_().f_46443_ && held instanceof MaceItem
                && MaceCombatEvents.consumeSnapshot(self, false).wasSmash()) {
            return MaceItem.maceSmashDamageSource(self);
        }
        return source;
    }

    @ModifyArg(require = 1, method = "attack", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z",
            ordinal = 0), index = 1)
    private float mcb$smashBonusDamage(float amount) {
        return MaceCombatEvents.withSmashBonus((Player) (Object) this, amount);
    }
}
