// Stand-in for Minecraft's MemoryModuleType, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.memory;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.EntityTracker;

public class MemoryModuleType<U> {
    /**
     * Unregistered and codec-less here; Minecraft registers each memory type by name.
     */
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<EntityTracker> f_26371_ = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>(Optional.empty());

    private final Optional<Codec<U>> codec;

    public MemoryModuleType(Optional<Codec<U>> codec) { this.codec = codec; }
}
