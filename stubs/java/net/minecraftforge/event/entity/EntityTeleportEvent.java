// Stand-in for Forge's EntityTeleportEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityTeleportEvent extends EntityEvent {
    /**
     * These are final with no setters here, unlike Forge, where setTargetX/Y/Z let a listener move
     * the destination.
     */
    private final double targetX;
    private final double targetY;
    private final double targetZ;

    public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
        super(entity);
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
    }

    public double getTargetX() { return targetX; }
    public double getTargetY() { return targetY; }
    public double getTargetZ() { return targetZ; }

    public static class TeleportCommand extends EntityTeleportEvent {
        public TeleportCommand(Entity entity, double targetX, double targetY, double targetZ) { super(entity, targetX, targetY, targetZ); }
    }
}
