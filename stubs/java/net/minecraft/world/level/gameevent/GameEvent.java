// Stand-in for Minecraft's GameEvent, written from this mod's calls; not the real class.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Events here are bare objects without the name or notification radius that Minecraft's GameEvent
 * carries.
 */
public class GameEvent {
    public static final GameEvent f_157778_ = new GameEvent();
    public static final GameEvent f_157792_ = new GameEvent();
    public static final GameEvent f_157793_ = new GameEvent();
    public static final GameEvent f_157796_ = new GameEvent();
    public static final GameEvent f_268500_ = new GameEvent();
    public static final GameEvent BLOCK_CHANGE = new GameEvent();
    public static final GameEvent BLOCK_DESTROY = new GameEvent();

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223722_(BlockState state) { return new Context(null, state); }

        public static Context of(BlockState state) { return m_223722_(state); }
    }
}
