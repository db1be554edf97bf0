// Stand-in for Minecraft's LevelTickAccess, written from this mod's calls; not the real class.
package net.minecraft.world.ticks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;

public class LevelTickAccess<T> {
    /**
     * Only one tick per position is held here, whereas Minecraft keeps separate scheduled ticks
     * for different types at one position.
     */
    private final Map<BlockPos, Map.Entry<T, Long>> scheduled = new HashMap<>();

    public boolean m_183582_(BlockPos pos, T type) {
        Map.Entry<T, Long> tick = scheduled.get(pos);
        return tick != null && tick.getKey() == type;
    }

    public void schedule(BlockPos pos, T type, long time) {
        if (!m_183582_(pos, type)) scheduled.put(pos, Map.entry(type, time));
    }

    public void tick(long time, BiConsumer<BlockPos, T> ticker) {
        List<BlockPos> due = scheduled.entrySet().stream().filter(tick -> tick.getValue().getValue() <= time).map(Map.Entry::getKey).toList();
        for (BlockPos pos : due) {
            ticker.accept(pos, scheduled.remove(pos).getKey());
        }
    }
}
