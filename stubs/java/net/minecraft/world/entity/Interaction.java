// Stand-in for Minecraft's Interaction, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Interaction extends Entity {
    public Interaction(EntityType<?> type, Level level) { super(type, level); }
}
