// Stand-in for Minecraft's OneShot, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public abstract class OneShot<E extends LivingEntity> implements BehaviorControl<E> {
    public abstract boolean m_257808_(ServerLevel level, E entity, long gameTime);

    /**
     * Always STOPPED in this stub, while the real OneShot reports RUNNING after a successful start
     * until stopped.
     */
    @Override
    public Behavior.Status m_22536_() { return Behavior.Status.STOPPED; }

    @Override
    public boolean m_22554_(ServerLevel level, E entity, long gameTime) { return m_257808_(level, entity, gameTime); }

    @Override
    public void m_22558_(ServerLevel level, E entity, long gameTime) {}

    @Override
    public void m_22562_(ServerLevel level, E entity, long gameTime) {}

    @Override
    public String m_22566_() { return getClass().getSimpleName(); }
}
