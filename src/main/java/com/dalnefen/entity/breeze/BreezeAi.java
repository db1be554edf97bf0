/*
 * Registers the breeze's memory types and its target sensor through two deferred registers, and
 * builds the breeze's brain from them. brainProvider lists the nine memories and the one sensor
 * the brain may hold, and makeBrain fills a single activity with five behaviors. TargetSensor
 * writes the attack-target memory each time it runs, and LongJump will only start while that
 * memory holds a value. The Unit memories act as flags with an expiry, set by the behaviors, as
 * LongJump does with its inhale and cooldown.
 */
package com.dalnefen.entity.breeze;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The breeze's memories and target sensor, and its brain: Shoot, ShootWhenStuck, LongJump and
 * Slide run in the core activity, each gated by its own memories.
 */
public class BreezeAi {
    /**
     * Both registers use the "minecraft" namespace, so the memories and the sensor get ids there
     * rather than under the mod's own namespace.
     */
    public static final DeferredRegister<MemoryModuleType<?>> MEMORY_MODULE_TYPES =
            DeferredRegister.create(ForgeRegistries.MEMORY_MODULE_TYPES, "minecraft");
    public static final DeferredRegister<SensorType<?>> SENSOR_TYPE_REGISTRY =
            DeferredRegister.create(ForgeRegistries.SENSOR_TYPES, "minecraft");

    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_SHOOT = memory("breeze_shoot");
    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_SHOOT_COOLDOWN = memory("breeze_shoot_cooldown");
    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_SHOOT_CHARGING = memory("breeze_shoot_charging");
    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_SHOOT_RECOVERING = memory("breeze_shoot_recover");
    /**
     * Holds the landing block LongJump picks, which it reads back when the leap starts and clears
     * on landing.
     */
    public static final RegistryObject<MemoryModuleType<BlockPos>> BREEZE_JUMP_TARGET = memory("breeze_jump_target");
    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_JUMP_INHALING = memory("breeze_jump_inhaling");
    public static final RegistryObject<MemoryModuleType<Unit>> BREEZE_JUMP_COOLDOWN = memory("breeze_jump_cooldown");

    /**
     * Each sensor made from this type is a fresh TargetSensor built by its no-argument
     * constructor.
     */
    public static final RegistryObject<SensorType<TargetSensor>> BREEZE_TARGET_SENSOR =
            SENSOR_TYPE_REGISTRY.register("breeze_target_sensor", () -> new SensorType<>(TargetSensor::new));

    /**
     * Players within this many blocks become the breeze's attack target.
     */
    private static final double TARGET_RANGE = 16.0;

    /**
     * The empty Optional is the memory's codec, so none of these memories is written into the
     * breeze's saved data.
     */
    private static <U> RegistryObject<MemoryModuleType<U>> memory(String name) {
        return MEMORY_MODULE_TYPES.register(name, () -> new MemoryModuleType<>(Optional.empty()));
    }

    /**
     * A memory a behavior reads or writes has to appear in this list for the brain to hold it, so
     * a new memory needs adding here as well as registering above.
     */
    static Brain.Provider<BreezeEntity> brainProvider() {
        return Brain.m_21923_(
                List.of(MemoryModuleType.f_26372_, MemoryModuleType.f_26370_, BREEZE_SHOOT.get(),
                        BREEZE_SHOOT_COOLDOWN.get(), BREEZE_SHOOT_CHARGING.get(), BREEZE_SHOOT_RECOVERING.get(),
                        BREEZE_JUMP_TARGET.get(), BREEZE_JUMP_INHALING.get(), BREEZE_JUMP_COOLDOWN.get()),
                List.of(BREEZE_TARGET_SENSOR.get()));
    }

    /**
     * Receives the brain decoded by BreezeEntity; all five behaviors share priority 0 in the one
     * activity, which is made both the core set and the default.
     */
    static Brain<?> makeBrain(Brain<BreezeEntity> brain) {
        brain.m_21891_(Activity.f_37978_, 0,
                ImmutableList.of(new Shoot(), new ShootWhenStuck(), new LongJump(), new Slide(), new MoveToTargetSink()));
        brain.m_21926_(ImmutableSet.of(Activity.f_37978_));
        brain.m_21944_(Activity.f_37978_);
        brain.m_21934_();
        return brain;
    }

    /**
     * Keeps the nearest player in range, who is neither creative nor spectating, as the attack
     * target, and forgets the target once there is none.
     */
    static class TargetSensor extends Sensor<BreezeEntity> {
        @Override
        public Set<MemoryModuleType<?>> m_7163_() {
            // The attack-target memory is the only one it declares.
            return Set.of(MemoryModuleType.f_26372_);
        }

        @Override
        protected void m_5578_(ServerLevel level, BreezeEntity breeze) {
            // Keeps the nearest qualifying player, comparing squared distances; a later player at
            // exactly the same distance does not replace an earlier one, because the test is
            // strict.
            Player player = null;
            for (Player candidate : level.m_6907_()) {
                // With TARGET_RANGE 16 the limit is 256: a player 15 blocks away (225) qualifies,
                // one 17 blocks away (289) does not.
                if (!candidate.m_7500_() && !candidate.m_5833_()
                        && candidate.m_20280_(breeze) < TARGET_RANGE * TARGET_RANGE
                        && (player == null || candidate.m_20280_(breeze) < player.m_20280_(breeze))) {
                    player = candidate;
                }
            }
            // The memory is cleared when nobody qualifies, so a player who leaves range or turns
            // creative stops being the target on the next run.
            if (player != null) {
                breeze.m_6274_().m_21879_(MemoryModuleType.f_26372_, player);
            } else {
                breeze.m_6274_().m_21936_(MemoryModuleType.f_26372_);
            }
        }
    }
}
