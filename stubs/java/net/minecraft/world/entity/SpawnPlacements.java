// Stand-in for Minecraft's SpawnPlacements, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

    static {
        // Only one type is registered here, unlike Minecraft, which registers rules for most mob
        // types; types with no rule pass the vanilla check.
        register(EntityType.f_20481_, Stray::checkStraySpawnRules);
    }

    public static <T extends Entity> void register(EntityType<T> type, SpawnPredicate<T> predicate) { PREDICATES.put(type, predicate); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = (SpawnPredicate<T>) PREDICATES.get(type);
        boolean vanilla = predicate == null || predicate.test(type, level, spawnType, pos, random);
        MobSpawnEvent.SpawnPlacementCheck event = new MobSpawnEvent.SpawnPlacementCheck(type, level, spawnType, pos, random);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() == Event.Result.DEFAULT ? vanilla : event.getResult() == Event.Result.ALLOW;
    }

    public enum Type { ON_GROUND, IN_WATER }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
