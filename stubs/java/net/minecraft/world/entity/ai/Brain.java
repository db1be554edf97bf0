// Stand-in for Minecraft's Brain, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final Map<MemoryModuleType<?>, Long> expiries = new HashMap<>();
    private final List<Sensor<? super E>> sensors = new ArrayList<>();
    private final Map<Activity, List<BehaviorControl<? super E>>> activities = new LinkedHashMap<>();
    private final Set<Activity> coreActivities = new HashSet<>();
    private final Set<Activity> activeActivities = new HashSet<>();
    private final Map<Activity, MemoryModuleType<?>> activityRequirements = new HashMap<>();
    private Activity defaultActivity;

    public static <E extends LivingEntity> Brain.Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Brain.Provider<>(memoryTypes, sensorTypes);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public boolean m_21874_(MemoryModuleType<?> type) { return memories.containsKey(type); }

    /**
     * Unlike Minecraft, REGISTERED is not handled: any status other than VALUE_PRESENT is treated
     * as VALUE_ABSENT.
     */
    public boolean m_21876_(MemoryModuleType<?> type, MemoryStatus status) { return m_21874_(type) == (status == MemoryStatus.VALUE_PRESENT); }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) {
        if (value == null) {
            m_21936_(type);
        } else {
            memories.put(type, value);
            expiries.remove(type);
        }
    }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long expiry) {
        memories.put(type, value);
        expiries.put(type, expiry);
    }

    public <U> void m_21936_(MemoryModuleType<U> type) {
        memories.remove(type);
        expiries.remove(type);
    }

    /**
     * The priority start is ignored here, unlike Minecraft, which orders behaviours by priority;
     * this stub keeps list order.
     */
    public void m_21891_(Activity activity, int priorityStart, ImmutableList<? extends BehaviorControl<? super E>> behaviors) { activities.put(activity, new ArrayList<>(behaviors)); }

    public void m_21895_(Activity activity, int priorityStart, ImmutableList<? extends BehaviorControl<? super E>> behaviors, MemoryModuleType<?> requiredMemory) {
        m_21891_(activity, priorityStart, behaviors);
        activityRequirements.put(activity, requiredMemory);
    }

    public void m_21889_(List<Activity> activities) {
        for (Activity activity : activities) {
            if (!activityRequirements.containsKey(activity) || m_21874_(activityRequirements.get(activity))) {
                activeActivities.clear();
                activeActivities.addAll(coreActivities);
                activeActivities.add(activity);
                return;
            }
        }
    }

    public void m_21926_(Set<Activity> activities) {
        coreActivities.clear();
        coreActivities.addAll(activities);
    }

    public void m_21944_(Activity activity) { this.defaultActivity = activity; }

    public boolean m_21954_(Activity activity) { return activeActivities.contains(activity); }

    public void m_21934_() {
        activeActivities.clear();
        activeActivities.addAll(coreActivities);
        if (defaultActivity != null) activeActivities.add(defaultActivity);
    }

    public void m_21865_(ServerLevel level, E entity) {
        expiries.entrySet().removeIf(entry -> {
            if (entry.setValue(entry.getValue() - 1) > 0) return false;
            memories.remove(entry.getKey());
            return true;
        });
        sensors.forEach(sensor -> sensor.m_26806_(level, entity));
        long gameTime = level.m_46467_();
        for (Activity activity : activities.keySet()) {
            if (activeActivities.contains(activity)) {
                for (BehaviorControl<? super E> behavior : activities.get(activity)) {
                    if (behavior.m_22536_() == Behavior.Status.STOPPED) behavior.m_22554_(level, entity, gameTime);
                }
            }
        }
        for (List<BehaviorControl<? super E>> behaviors : activities.values()) {
            for (BehaviorControl<? super E> behavior : behaviors) {
                if (behavior.m_22536_() == Behavior.Status.RUNNING) behavior.m_22558_(level, entity, gameTime);
            }
        }
    }

    public static final class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
            this.sensorTypes = sensorTypes;
        }

        /**
         * Unlike Minecraft, the Dynamic is ignored, so saved memories are not restored, and the
         * memory types given to the provider are not registered, so any type may be set.
         */
        public Brain<E> m_22073_(Dynamic<?> dynamic) {
            Brain<E> brain = new Brain<>();
            sensorTypes.forEach(type -> brain.sensors.add(type.m_26827_()));
            return brain;
        }
    }
}
