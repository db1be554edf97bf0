// Stand-in for Minecraft's GameEvent, written from this mod's calls; not the real class.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157778_ = new GameEvent();
    public static final GameEvent f_157792_ = new GameEvent();
    public static final GameEvent f_157793_ = new GameEvent();
    public static final GameEvent f_157796_ = new GameEvent();
    public static final GameEvent f_268500_ = new GameEvent();
}
