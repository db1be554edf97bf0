/*
 * Three Forge-bus handlers for mob-ridden mounts. On natural spawns, zombie horses get a zombie
 * rider holding an iron spear when the config allows it. A player interacting with a zombie horse
 * can feed it, mount it or trigger m_7564_. Each tick, a mob riding a recognised mount while
 * holding neither a spear nor a projectile weapon is driven toward its target and made to attack.
 * Pathing repeats at most every 10 ticks and attacks come at most every 20 ticks. Both schedules
 * are tracked in weak maps keyed by the rider.
 */
package com.dalnefen.entity;

import com.dalnefen.MCBConfig;
import com.dalnefen.ModEntities;
import com.dalnefen.ModItems;
import com.dalnefen.item.SpearItem;
import com.dalnefen.mixin.AbstractHorseAccessor;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CaravanEvents {

    /**
     * Compared in squared form against the horizontal distance, so the effective threshold is 9.
     */
    private static final float MOUNTED_ATTACK_RANGE = 3.0F;
    /**
     * Passed to the rider's navigation as the speed for approaching the target.
     */
    private static final double MOUNTED_APPROACH_SPEED_MULTIPLIER = 1.5;
    private static final int MOUNTED_ATTACK_COOLDOWN_TICKS = 20;
    /**
     * Stores the rider's f_19797_ plus the cooldown; a missing entry means the rider may attack
     * now, and weak keys let entries go when the rider is collected.
     */
    private static final Map<Mob, Integer> NEXT_MOUNTED_ATTACK_TICK = new WeakHashMap<>();
    /**
     * Same scheme as the attack map, but for path recalculation.
     */
    private static final Map<Mob, Integer> NEXT_MOUNTED_PATH_TICK = new WeakHashMap<>();
    private static final int MOUNTED_PATH_RECALC_TICKS = 10;
    /**
     * Added to the horse's temper once per red-item feeding, and only while temper is below
     * m_7555_.
     */
    private static final int RED_MUSHROOM_TEMPER_GAIN = 10;

    @SubscribeEvent
    public static void onZombieHorseFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getEntity() instanceof ZombieHorse zombieHorse)) {
            return;
        }
        // Only NATURAL spawns get a rider; spawners, eggs and other spawn types are skipped.
        if (event.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }
        if (!MCBConfig.ENABLE_ZOMBIE_HORSE_JOCKEY.get()) {
            return;
        }

        ServerLevelAccessor level = event.getLevel();
        level.m_213780_();
        // A null result from creating the zombie ends the handler with the horse left riderless.
        Zombie zombie = EntityType.f_20501_.m_20615_(zombieHorse.m_9236_());
        if (zombie == null) {
            return;
        }

        // Placed at the event position with the horse's yaw and a pitch of 0.
        zombie.m_7678_(event.getX(), event.getY(), event.getZ(), zombieHorse.m_146908_(), 0.0F);
        zombie.m_6518_(level, event.getDifficulty(), MobSpawnType.NATURAL, null, null);
        // Set after the finalize call, so whatever that call put in the main hand is replaced by
        // the spear.
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        zombie.m_7998_(zombieHorse, true);
    }

    @SubscribeEvent
    public static void onZombieHorseInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof ZombieHorse horse)) {
            return;
        }

        Player player = event.getEntity();
        // m_21530_ is called on every interaction with a zombie horse where f_46443_ is false,
        // even when no branch below applies.
        if (!player.m_9236_().f_46443_) {
            horse.m_21530_();
        }
        ItemStack stack = player.m_21120_(event.getHand());
        boolean isClientSide = player.m_9236_().f_46443_;
        // Feeding heals 2 only below max health, raises temper only below m_7555_, and uses up one
        // item unless the player's f_35937_ ability is set; the event is cancelled on both sides
        // so no other interaction runs.
        if (stack.m_150930_(Items.f_41953_)) {
            if (!isClientSide) {
                if (horse.m_21223_() < horse.m_21233_()) {
                    horse.m_5634_(2.0F);
                }
                if (horse.m_30624_() < horse.m_7555_()) {
                    horse.m_30653_(RED_MUSHROOM_TEMPER_GAIN);
                }
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                ((AbstractHorseAccessor) horse).nrm$eating();
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            return;
        }

        // Reached only when m_30614_, m_20160_ and m_6162_ are all false; an empty hand mounts the
        // player, and any other stack calls m_7564_.
        if (!horse.m_30614_() && !horse.m_20160_() && !horse.m_6162_()) {
            if (!isClientSide) {
                if (stack.m_41619_()) {
                    player.m_7998_(horse, true);
                } else {
                    horse.m_7564_();
                }
            }
            // The event is cancelled only in this branch, so other interactions with the horse
            // proceed normally.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onMountedRiderTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob rider)) {
            return;
        }
        if (rider.m_9236_().f_46443_) {
            return;
        }

        // Riders whose main-hand item is a SpearItem are skipped before any mount checks.
        if (rider.m_21205_().m_41720_() instanceof SpearItem) {
            return;
        }

        Entity vehicle = rider.m_20202_();
        if (!(vehicle instanceof Mob mount)) {
            return;
        }
        // The rider must be the mount's controller and the pair must be recognised, so a mob
        // riding as a passenger is ignored.
        if (mount.m_6688_() != rider) {
            return;
        }
        if (!isMcbJockeyPair(rider, mount)) {
            return;
        }

        if (rider.m_21205_().m_41720_() instanceof ProjectileWeaponItem) {
            return;
        }

        LivingEntity target = rider.m_5448_();
        if (target == null || !target.m_6084_()) {
            return;
        }

        // Only x and z are used, so height differences never affect range: dx 2, dz 2 gives 8,
        // which is in range, while dx 3, dz 1 gives 10, which triggers an approach.
        double dx = target.m_20185_() - rider.m_20185_();
        double dz = target.m_20189_() - rider.m_20189_();
        double horizontalDistSqr = dx * dx + dz * dz;

        rider.m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (horizontalDistSqr > MOUNTED_ATTACK_RANGE * MOUNTED_ATTACK_RANGE) {
            Integer nextPathTick = NEXT_MOUNTED_PATH_TICK.get(rider);
            // Repaths when there is no entry or the stored tick is reached; a rider at tick 100
            // gets its next repath at 110 and returns without attacking.
            if (nextPathTick == null || rider.f_19797_ >= nextPathTick) {
                NEXT_MOUNTED_PATH_TICK.put(rider, rider.f_19797_ + MOUNTED_PATH_RECALC_TICKS);
                rider.m_21573_().m_5624_(target, MOUNTED_APPROACH_SPEED_MULTIPLIER);
            }
            return;
        }

        // Mobs lacking the attack attribute never attack through this path.
        if (rider.m_21051_(Attributes.f_22281_) == null) {
            return;
        }

        Integer nextAttackTick = NEXT_MOUNTED_ATTACK_TICK.get(rider);
        if (nextAttackTick != null && rider.f_19797_ < nextAttackTick) {
            return;
        }

        // Skips the attack if m_21214_ is set and fewer than 20 ticks have passed since m_21215_.
        if (rider.m_21214_() != null && rider.f_19797_ - rider.m_21215_() < 20) {
            return;
        }

        // The cooldown is stored before swinging and attacking, so an attack at tick 200 blocks
        // the next one until tick 220.
        NEXT_MOUNTED_ATTACK_TICK.put(rider, rider.f_19797_ + MOUNTED_ATTACK_COOLDOWN_TICKS);
        rider.m_6674_(InteractionHand.MAIN_HAND);
        rider.m_7327_(target);
    }

    /**
     * Mount f_20502_ accepts only rider f_20501_; CAMEL_HUSK accepts f_20458_ or PARCHED;
     * ZOMBIE_NAUTILUS accepts f_20562_; any other mount returns false.
     */
    private static boolean isMcbJockeyPair(Mob rider, Mob mount) {
        EntityType<?> riderType = rider.m_6095_();
        EntityType<?> mountType = mount.m_6095_();
        if (mountType == EntityType.f_20502_) {
            return riderType == EntityType.f_20501_;
        }
        if (mountType == ModEntities.CAMEL_HUSK.get()) {
            return riderType == EntityType.f_20458_ || riderType == ModEntities.PARCHED.get();
        }
        if (mountType == ModEntities.ZOMBIE_NAUTILUS.get()) {
            return riderType == EntityType.f_20562_;
        }
        return false;
    }
}
