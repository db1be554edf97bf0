// Stand-in for Forge's VanillaGameEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.eventbus.api.Event;

public class VanillaGameEvent extends Event {
    private final GameEvent vanillaEvent;
    private final Entity cause;

    public VanillaGameEvent(GameEvent vanillaEvent, Entity cause) {
        this.vanillaEvent = vanillaEvent;
        this.cause = cause;
    }

    public GameEvent getVanillaEvent() { return vanillaEvent; }
    public Entity getCause() { return cause; }
}
