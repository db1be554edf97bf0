// Stand-in for Forge's EntityTeleportEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityTeleportEvent extends EntityEvent {
    public EntityTeleportEvent(Entity entity) { super(entity); }
}
