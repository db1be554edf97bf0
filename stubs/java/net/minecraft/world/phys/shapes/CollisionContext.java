// Stand-in for Minecraft's CollisionContext, written from this mod's calls; not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    public static CollisionContext m_82750_(Entity entity) { return new CollisionContext(); }
}
