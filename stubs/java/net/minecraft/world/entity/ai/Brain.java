// Stand-in for Minecraft's Brain, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final Map<Activity, ImmutableList<? extends Behavior<? super E>>> activities = new HashMap<>();
    private final Set<Activity> coreActivities = new HashSet<>();
    private Activity defaultActivity;

    public static <E extends LivingEntity> Brain.Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Brain.Provider<>(memoryTypes, sensorTypes);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public boolean m_21874_(MemoryModuleType<?> type) { return memories.containsKey(type); }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) { memories.put(type, value); }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long expiry) { memories.put(type, value); }

    public <U> void m_21936_(MemoryModuleType<U> type) { memories.remove(type); }

    public void m_21891_(Activity activity, int priorityStart, ImmutableList<? extends Behavior<? super E>> behaviors) { activities.put(activity, behaviors); }

    public void m_21926_(Set<Activity> activities) {
        coreActivities.clear();
        coreActivities.addAll(activities);
    }

    public void m_21944_(Activity activity) { this.defaultActivity = activity; }

    public boolean m_21954_(Activity activity) { return coreActivities.contains(activity) || activity == defaultActivity; }

    public void m_21934_() {}

    public void m_21865_(ServerLevel level, E entity) {}

    public static final class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
            this.sensorTypes = sensorTypes;
        }

        public Brain<E> m_22073_(Dynamic<?> dynamic) { return new Brain<>(); }
    }
}
