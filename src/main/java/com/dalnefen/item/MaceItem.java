/*
 * Mace weapon whose hit handler turns a recorded fall into a smash. MaceCombatEvents supplies a
 * snapshot for each hit that holds the smash flag and the fall distance. On a server-side smash,
 * m_7579_ changes the attacker's vertical motion, plays a sound chosen by target state and fall,
 * sends particles, pushes nearby entities with MaceSplashImpulse, and fires a wind burst if the
 * stack has WIND_BURST. Durability is spent on every hit.
 */
package com.dalnefen.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.dalnefen.MCBConfig;
import com.dalnefen.MaceCombatEvents;
import com.dalnefen.ModEnchantments;
import com.dalnefen.ModItems;
import com.dalnefen.ModSounds;
import com.dalnefen.PlayerImpulseContext;
import com.dalnefen.enchantment.WeaponEnchantmentRules;
import com.dalnefen.enchantment.WindBurstEnchantment;
import com.dalnefen.entity.projectile.AbstractWindChargeEntity;
import com.dalnefen.network.ClientboundMaceSmashParticlesPacket;
import com.dalnefen.network.ModNetworking;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class MaceItem extends Item {
    /**
     * Key for the minecraft:mace_smash damage type, looked up in the player's level registries by
     * maceSmashDamageSource.
     */
    public static final ResourceKey<DamageType> MACE_SMASH_DAMAGE_TYPE = ResourceKey.m_135785_(
        Registries.f_268580_,
        ResourceLocation.fromNamespaceAndPath("minecraft", "mace_smash")
    );
    private static final int DEFAULT_ATTACK_DAMAGE = 5;
    private static final float DEFAULT_ATTACK_SPEED = -3.4F;
    /**
     * canSmashAttack requires f_19789_ to be strictly above this, so a fall of exactly 1.5 does
     * not count.
     */
    public static final float SMASH_ATTACK_FALL_THRESHOLD = 1.5F;
    /**
     * Above this value MaceSplashImpulse doubles the push. The sound choice in m_7579_ uses its own
     * literal 5.0F, so changing this constant does not move that threshold.
     */
    public static final float SMASH_ATTACK_HEAVY_THRESHOLD = 5.0F;
    /**
     * Grows the target's bounding box for the entity search. isKnockbackTarget then narrows the
     * result to a sphere of MaceSplashImpulse.RADIUS, which is also 3.5.
     */
    private static final float SMASH_ATTACK_KNOCKBACK_RADIUS = 3.5F;
    /**
     * Built once in the constructor, immutable, and returned only for the main hand.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Radius for the wind-burst knockback and particles, centred on the attacker rather than the
     * target.
     */
    private static final float WIND_BURST_RADIUS = 3.5F;

    /**
     * The damage-type holder is looked up on every call, and the source is attributed to the
     * player.
     */
    public static DamageSource maceSmashDamageSource(Player player) {
        Holder<DamageType> damageType = player.m_9236_().m_9598_()
            .m_175515_(Registries.f_268580_)
            .m_246971_(MACE_SMASH_DAMAGE_TYPE);
        return new DamageSource(damageType, player);
    }

    public MaceItem(Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION and the label "Weapon modifier", so the mace adds 5 attack
        // damage and -3.4 attack speed.
        builder.put(
                Attributes.f_22281_,
                new AttributeModifier(
                        f_41374_,
                        "Weapon modifier",
                        DEFAULT_ATTACK_DAMAGE,
                        AttributeModifier.Operation.ADDITION
                )
        );
        builder.put(Attributes.f_22283_, new AttributeModifier(
                f_41375_, "Weapon modifier",
                DEFAULT_ATTACK_SPEED,
                AttributeModifier.Operation.ADDITION)
        );
        this.defaultModifiers = builder.build();
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchant) {
        // Delegated entirely to WeaponEnchantmentRules.maceAtTable; the stack is not consulted.
        return WeaponEnchantmentRules.maceAtTable(enchant);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairMaterial) {
        // Breeze rods repair the mace in addition to any material the superclass accepts.
        return repairMaterial.m_150930_(ModItems.BREEZE_ROD.get()) || super.m_6832_(stack, repairMaterial);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        return equipmentSlot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // Depends only on player.m_7500_(); the block state, level and position are ignored.
        return !player.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The smash flag and fall distance used below come from this snapshot, not from the
        // attacker's f_19789_, which m_183634_ acts on at the end.
        MaceCombatEvents.SmashSnapshot snapshot = MaceCombatEvents.consumeSnapshot(attacker, true);
        boolean isSmash = snapshot.wasSmash();
        if (isSmash && attacker.m_9236_() instanceof ServerLevel serverLevel) {
            // Horizontal motion is kept and the vertical component is set to 0.01.
            attacker.m_20334_(attacker.m_20184_().f_82479_, 0.01, attacker.m_20184_().f_82481_);
            if (attacker instanceof ServerPlayer sp) {
                PlayerImpulseContext.onMaceSmash(sp);
                // Sends the motion changed above to this player's client straight away.
                sp.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(sp));
                if (target.m_20096_()) {
                    // Called only when target.m_20096_() is true.
                    MaceCombatEvents.markExtraParticlesOnFall(sp);
                }
            }
            SoundEvent soundEvent;
            if (target.m_20096_()) {
                // Example: with the target passing m_20096_, a snapshot fall of 6 picks the heavy
                // sound and a fall of exactly 5 picks the normal one. Targets failing m_20096_
                // always get the air sound.
                soundEvent = snapshot.fallDistance() > 5.0F
                        ? ModSounds.MACE_SMASH_GROUND_HEAVY.get()
                        : ModSounds.MACE_SMASH_GROUND.get();
            } else {
                soundEvent = ModSounds.MACE_SMASH_AIR.get();
            }
            // With a null player argument, the sound plays at the target's position for all nearby
            // players, the attacker included.
            serverLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), soundEvent, target.m_5720_(), 1.0F, 1.0F);
            spawnSmashParticles(serverLevel, target.m_20097_());
            applySmashKnockback(serverLevel, attacker, target, snapshot.fallDistance());
            // Runs only at level 1 or higher. The burst is centred on the attacker and null is
            // passed as the last argument to applyKnockback.
            int windBurstLevel = EnchantmentHelper.m_44843_(ModEnchantments.WIND_BURST.get(), stack);
            if (windBurstLevel > 0) {
                Vec3 windBurstPosition = attacker.m_20182_();
                float knockbackMultiplier = WindBurstEnchantment.knockbackMultiplier(windBurstLevel);
                AbstractWindChargeEntity.applyKnockback(serverLevel, windBurstPosition, WIND_BURST_RADIUS, knockbackMultiplier, null);
                AbstractWindChargeEntity.spawnBurstParticlesAndSound(serverLevel, windBurstPosition, WIND_BURST_RADIUS, ModSounds.WIND_CHARGE_BURST.get());
            }
        }
        // Costs 1 durability on every hit, smash or not; the callback passes the main hand to
        // m_21166_.
        stack.m_41622_(1, attacker, entity -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        if (isSmash) {
            // Outside the server check, so this runs on whichever side calls m_7579_ whenever the
            // snapshot reports a smash.
            attacker.m_183634_();
        }
        return true;
    }

    /**
     * Sends a single ClientboundMaceSmashParticlesPacket carrying groundPos and 750 to clients
     * within 64 blocks of the centre point, in this level's dimension only.
     */
    private static void spawnSmashParticles(ServerLevel level, BlockPos groundPos) {
        Vec3 center = Vec3.m_82512_(groundPos);
        PacketDistributor.TargetPoint target = PacketDistributor.TargetPoint.p(
                center.f_82479_, center.f_82480_, center.f_82481_, 64.0, level.m_46472_()
        );
        ModNetworking.CHANNEL.send(PacketDistributor.NEAR.with(target),
                new ClientboundMaceSmashParticlesPacket(groundPos, 750));
    }

    /**
     * A config scale of zero or less returns before any entity search. Each entity found is pushed
     * according to its offset from the target, its f_22278_ value, the snapshot fall and the
     * scale. The filter's squared radius is 3.5 * 3.5 = 12.25.
     */
    private static void applySmashKnockback(ServerLevel level, LivingEntity attacker, LivingEntity target, float fallDistance) {
        double radiusSq = MaceSplashImpulse.RADIUS * MaceSplashImpulse.RADIUS;
        double scale = MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.get();
        if (scale <= 0.0D) {
            return;
        }
        List<LivingEntity> targets = level.m_6443_(
                LivingEntity.class,
                target.m_20191_().m_82400_(SMASH_ATTACK_KNOCKBACK_RADIUS),
                entity -> isKnockbackTarget(entity, attacker, target, radiusSq)
        );
        for (LivingEntity entity : targets) {
            Vec3 offset = entity.m_20182_().m_82546_(target.m_20182_());
            MaceSplashImpulse.Impulse impulse = MaceSplashImpulse.calculate(
                    offset.f_82479_, offset.f_82480_, offset.f_82481_, fallDistance,
                    entity.m_21133_(Attributes.f_22278_), scale
            );
            // Zero impulses are skipped, so entities that are out of range or have full f_22278_
            // get neither motion nor a packet.
            if (!impulse.isZero()) {
                entity.m_5997_(impulse.x(), impulse.y(), impulse.z());
                if (entity instanceof ServerPlayer sp) {
                    // The server changed this player's motion, so the new value is sent to their
                    // client directly.
                    sp.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(sp));
                }
            }
        }
    }

    /**
     * The owner test compares the attacker's UUID with the tamable's owner UUID, so a tamable with
     * a null owner never counts as the attacker's. Entities that pass every filter must also be
     * within the squared radius of the target.
     */
    private static boolean isKnockbackTarget(LivingEntity entity, LivingEntity attacker, LivingEntity target, double radiusSq) {
        if (entity.m_5833_() || entity == attacker || entity == target || attacker.m_7307_(entity)) {
            return false;
        }
        if (entity instanceof TamableAnimal tamable && tamable.m_21824_() && attacker.m_20148_().equals(tamable.m_21805_())) {
            return false;
        }
        if (entity instanceof ArmorStand stand && stand.m_31677_()) {
            return false;
        }
        return target.m_20280_(entity) <= radiusSq;
    }

    public static boolean canSmashAttack(LivingEntity entity) {
        // Reads the live f_19789_, and is also false while m_21255_ holds.
        return entity.f_19789_ > SMASH_ATTACK_FALL_THRESHOLD && !entity.m_21255_();
    }
}
