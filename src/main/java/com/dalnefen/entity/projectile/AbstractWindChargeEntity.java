package com.dalnefen.entity.projectile;

import com.dalnefen.ModParticles;
import com.dalnefen.PlayerImpulseContext;
import com.dalnefen.entity.BoggedEntity;
import com.dalnefen.entity.breeze.BreezeEntity;
import com.dalnefen.network.ClientboundPlayerImpulsePacket;
import com.dalnefen.network.ModNetworking;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Base class of the wind charge projectiles: no drag, no particle trail, and a
 * burst (knockback, block triggering, particles and sound) when it hits a block
 * or an entity, or when it rises far above the build height.
 *
 * @see WindChargeEntity
 * @see BreezeWindChargeEntity
 */
public abstract class AbstractWindChargeEntity extends AbstractHurtingProjectile implements ItemSupplier {

    public static final ResourceKey<DamageType> WIND_CHARGE_DAMAGE_TYPE = ResourceKey.m_135785_(
            Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("minecraft", "wind_charge"));
    private static final double MIN_PROTECTED_IMPULSE = 0.05;

    public AbstractWindChargeEntity(EntityType<? extends AbstractWindChargeEntity> type, Level level) {
        super(type, level);
    }

    public AbstractWindChargeEntity(
            EntityType<? extends AbstractWindChargeEntity> type,
            Level level,
            Entity owner,
            double x,
            double y,
            double z
    ) {
        super(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        this.m_5602_(owner);
    }

    /** Damage source of the {@code minecraft:wind_charge} damage type. */
    public static DamageSource windChargeDamageSource(Level level, Entity projectile, @Nullable LivingEntity owner) {
        Holder.Reference<DamageType> holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(WIND_CHARGE_DAMAGE_TYPE);
        return new DamageSource(holder, projectile, owner);
    }

    // The bounding box starts 0.15 below the entity position.
    @Override
    protected AABB m_142242_() {
        // Width and height come from the entity type's dimensions, so every charge of one type has
        // the same box whatever its state.
        float halfWidth = this.m_6095_().m_20680_().f_20377_ / 2f;
        float height = this.m_6095_().m_20680_().f_20378_;
        Vec3 pos = this.m_20182_();
        return new AABB(pos.f_82479_ - halfWidth, pos.f_82480_ - 0.15, pos.f_82481_ - halfWidth,
                pos.f_82479_ + halfWidth, pos.f_82480_ - 0.15 + height, pos.f_82481_ + halfWidth);
    }

    @Override
    public boolean m_7337_(Entity entity) {
        // Wind charges never collide with each other.
        if (entity instanceof AbstractWindChargeEntity) {
            return false;
        }
        return super.m_7337_(entity);
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Charges fly through other charges.
        if (entity instanceof AbstractWindChargeEntity) {
            return false;
        }
        if (entity.m_6095_() == EntityType.f_20564_) {
            return false;
        }
        return super.m_5603_(entity);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (this.m_9236_() instanceof ServerLevel) {
            // An owner that is not a living entity counts as no owner, so the damage source
            // carries no attacker.
            LivingEntity owner = this.m_19749_() instanceof LivingEntity living ? living : null;
            Entity hitEntity = hitResult.m_82443_();
            if (owner != null) {
                owner.m_21335_(hitEntity);
            }

            DamageSource damageSource = windChargeDamageSource(this.m_9236_(), this, owner);
            // When a breeze's charge hits one of these mobs, the mob keeps its
            // previous attacker so it does not turn on the breeze.
            boolean angerProtected = owner instanceof BreezeEntity
                    && hitEntity instanceof LivingEntity
                    && isProtectedFromBreezeAnger(hitEntity);
            // Read before the damage call, because the damage may replace the stored attacker. It
            // is put back right after.
            LivingEntity previousAttacker = angerProtected ? ((LivingEntity) hitEntity).m_21188_() : null;

            // A hit always deals 1.0 damage, whoever threw the charge.
            hitEntity.m_6469_(damageSource, 1.0F);

            if (angerProtected) {
                ((LivingEntity) hitEntity).m_6703_(previousAttacker);
            }

            // The burst is centered on the charge itself, not on the entity it hit.
            this.burst(this.m_20182_());
        }
    }

    /** Mobs a breeze's wind charge must not anger. */
    private static boolean isProtectedFromBreezeAnger(Entity entity) {
        return entity instanceof BreezeEntity
                || entity instanceof BoggedEntity
                || entity instanceof Zombie
                || entity instanceof Husk
                || entity instanceof Skeleton
                || entity instanceof Stray
                || entity instanceof Spider
                || entity instanceof CaveSpider
                || entity instanceof Slime;
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // Wind charges cannot be moved by explosions or other velocity pushes.
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    public float m_6143_() {
        return 1.0F;
    }

    // Subclass-provided shape of the burst.
    protected abstract void burst(Vec3 pos);

    protected abstract SoundEvent getBurstSound();

    protected abstract float getBurstRadius();

    protected abstract float getKnockbackMultiplier();

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            // Burst just in front of the hit face.
            Vec3 offsetPos = Vec3.m_82528_(hitResult.m_82434_().m_122436_()).m_82490_(0.25);
            this.burst(hitResult.m_82450_().m_82549_(offsetPos));
            this.m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Any hit removes the charge server-side.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /**
     * Pushes every living entity near the burst away from it, with an impulse
     * scaled by distance falloff, how much of the burst they can see and their
     * blast protection.
     */
    protected void applyBurstKnockback(Vec3 center, float radius, float knockbackMultiplier) {
        applyKnockback(this.m_9236_(), center, radius, knockbackMultiplier, this);
    }

    /**
     * Runtime toggle for the legacy knockback path, which also applies the
     * knockback-resistance attribute and syncs player motion directly.
     * Default false.
     */
    public static volatile boolean legacyPlayerKnockback = false;

    /**
     * Optional observer that is told about every impulse applied, with the
     * burst center and the applied velocity. Null unless set.
     */
    public static volatile ImpulseObserver debugImpulseListener;

    public interface ImpulseObserver {
        void accept(LivingEntity entity, Vec3 center, Vec3 velocity);
    }

    public static void applyKnockback(Level level, Vec3 center, float radius, float knockbackMultiplier, @Nullable Entity cause) {
        // The search cube is twice the burst radius, so a breeze burst of radius 3 searches 6
        // blocks around the center.
        double searchRadius = radius * 2.0;
        AABB aabb = new AABB(
                center.f_82479_ - searchRadius, center.f_82480_ - searchRadius, center.f_82481_ - searchRadius,
                center.f_82479_ + searchRadius, center.f_82480_ + searchRadius, center.f_82481_ + searchRadius
        );

        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, aabb, entity ->
                entity.m_6084_() && !entity.m_5833_());

        for (LivingEntity entity : entities) {
            // Entities in the cube's corners lie beyond the search radius and are dropped by the
            // check below. For example, an entity 3 blocks from a radius-3 burst gets a factor of
            // 0.5.
            double distanceFactor = Math.sqrt(entity.m_20238_(center)) / searchRadius;
            if (distanceFactor <= 1.0) {
                Vec3 direction = entity.m_146892_().m_82546_(center);
                // An entity exactly at the center has no direction to be pushed in, so it is
                // skipped and the normalize below never sees a zero vector.
                if (direction.m_82556_() != 0.0) {
                    direction = direction.m_82541_();
                    float visibility = getSeenPercent(center, entity);
                    double resistance = explosionKnockbackResistance(entity);
                    // Example: at factor 0.5, fully visible, multiplier 1.0 and no protection, the
                    // impulse is 0.5. With resistance 1.0 it drops to 0.
                    double impulse = (1.0 - distanceFactor) * visibility * knockbackMultiplier * (1.0 - resistance);

                    if (legacyPlayerKnockback) {
                        // Legacy path: scale by the knockback-resistance
                        // attribute and send the resulting motion to the
                        // client directly.
                        impulse *= 1.0 - entity.m_21133_(Attributes.f_22278_);
                        Vec3 push = direction.m_82490_(impulse);
                        entity.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_);
                        if (debugImpulseListener != null) {
                            debugImpulseListener.accept(entity, center, push);
                        }
                        if (entity instanceof ServerPlayer player) {
                            player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                            // A player launched by their own charge has their
                            // fall distance reset and the launch recorded.
                            if (impulse > MIN_PROTECTED_IMPULSE
                                    && cause instanceof AbstractWindChargeEntity charge
                                    && charge.m_19749_() == player) {
                                player.m_183634_();
                                WindChargeEvents.recordLaunch(player, center);
                            }
                        }
                    } else {
                        // Players that are neither spectating nor flying in
                        // creative get the impulse over a mod packet.
                        Vec3 push = direction.m_82490_(impulse);
                        entity.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_);
                        if (debugImpulseListener != null) {
                            debugImpulseListener.accept(entity, center, push);
                        }
                        if (entity instanceof ServerPlayer player) {
                            // Spectators and creative players who are flying are skipped for the
                            // packet only. Their server-side motion is still set above, and the
                            // context hook still runs.
                            if (!player.m_5833_() && !(player.m_7500_() && player.m_150110_().f_35935_)) {
                                ModNetworking.CHANNEL.send(
                                        PacketDistributor.PLAYER.with(() -> player),
                                        new ClientboundPlayerImpulsePacket(push));
                            }
                            PlayerImpulseContext.onExplosionHit(player, cause);
                        }
                    }
                }
            }
        }
    }

    /** 0.15 per level of the armor enchantment on each armor piece, capped at 1. */
    private static double explosionKnockbackResistance(LivingEntity entity) {
        // Example: level 4 on one piece gives 0.6, so the impulse keeps 40%. Level 4 on two pieces
        // gives 1.2, which is capped to 1.0 and cancels the push.
        double resistance = 0.0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                int protectionLevel = EnchantmentHelper.m_44843_(Enchantments.f_44968_, entity.m_6844_(slot));
                resistance += 0.15 * protectionLevel;
            }
        }
        return Math.min(1.0, resistance);
    }

    /**
     * The fraction of sample points on the entity's bounding box grid that are
     * visible from the burst center.
     */
    protected static float getSeenPercent(Vec3 center, Entity entity) {
        AABB box = entity.m_20191_();
        // The step is 1 / (2 * size + 1). For a 0.6-wide box it is about 0.4545, which gives
        // samples at 0, 0.4545 and 0.909.
        double stepX = 1.0 / ((box.f_82291_ - box.f_82288_) * 2.0 + 1.0);
        double stepY = 1.0 / ((box.f_82292_ - box.f_82289_) * 2.0 + 1.0);
        double stepZ = 1.0 / ((box.f_82293_ - box.f_82290_) * 2.0 + 1.0);
        // This centers the samples on the box. In the 0.6-wide example the samples span 0.909, so
        // each side is shifted by about 0.045. Y has no offset, so its samples start at the box
        // bottom.
        double offsetX = (1.0 - Math.floor(1.0 / stepX) * stepX) / 2.0;
        double offsetZ = (1.0 - Math.floor(1.0 / stepZ) * stepZ) / 2.0;

        if (stepX < 0.0 || stepY < 0.0 || stepZ < 0.0) {
            return 0.0F;
        }

        int visible = 0;
        int total = 0;
        for (double fx = 0.0; fx <= 1.0; fx += stepX) {
            for (double fy = 0.0; fy <= 1.0; fy += stepY) {
                for (double fz = 0.0; fz <= 1.0; fz += stepZ) {
                    double px = Mth.m_14139_(fx, box.f_82288_, box.f_82291_) + offsetX;
                    double py = Mth.m_14139_(fy, box.f_82289_, box.f_82292_);
                    double pz = Mth.m_14139_(fz, box.f_82290_, box.f_82293_) + offsetZ;
                    Vec3 from = new Vec3(px, py, pz);
                    // Only block collision shapes block a ray. Fluids never do.
                    if (entity.m_9236_().m_45547_(new ClipContext(from, center, ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
                        visible++;
                    }
                    total++;
                }
            }
        }

        // A 0.6 x 1.8 x 0.6 box gives 3 * 5 * 3 = 45 rays, so the result moves in steps of 1/45.
        return total == 0 ? 0.0F : (float) visible / (float) total;
    }

    protected void spawnBurstParticlesAndSound(Vec3 pos, float radius) {
        spawnBurstParticlesAndSound(this.m_9236_(), pos, radius, this.getBurstSound());
    }

    /**
     * Spawns the gust emitter particle and plays the burst sound. Does nothing
     * outside a server level.
     */
    public static void spawnBurstParticlesAndSound(Level level, Vec3 pos, float radius, SoundEvent sound) {
        if (level instanceof ServerLevel serverLevel) {
            // Small emitter below a radius of 2, large one otherwise.
            SimpleParticleType emitter = radius < 2.0F
                    ? ModParticles.GUST_EMITTER_SMALL.get()
                    : ModParticles.GUST_EMITTER_LARGE.get();
            serverLevel.m_8767_(emitter, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
            // The difference of two random values lies in (-1, 1), so the pitch falls in (0.56,
            // 0.84).
            float pitch = (1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F) * 0.7F;
            level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.BLOCKS, 4.0F, pitch);
        }
    }

    @Override
    public void m_8119_() {
        // Burst and discard once well above the build height.
        if (!this.m_9236_().f_46443_ && this.m_146904_() > this.m_9236_().m_151558_() - 1 + 30) {
            this.burst(this.m_20182_());
            this.m_146870_();
        } else {
            super.m_8119_();
        }
    }

    @Override
    protected boolean m_5931_() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected float m_6884_() {
        return 1.0F;
    }

    protected ParticleOptions m_5967_() {
        return ModParticles.NO_TRAIL.get();
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Wind charges cannot be damaged.
        return false;
    }
}
