// Stand-in for Minecraft's AbstractHorse, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal implements ContainerListener {
    protected SimpleContainer f_30520_ = new SimpleContainer(2);
    private int temper;
    private boolean eating;
    private boolean standing;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        f_30520_.m_19164_(this);
    }

    public boolean m_30614_() { return false; }

    public boolean m_6254_() { return false; }

    public boolean m_7481_() { return false; }

    protected boolean m_245259_() { return false; }

    public int m_30624_() { return temper; }

    public int m_7555_() { return 100; }

    public int m_30653_(int amount) {
        temper = Math.max(0, Math.min(temper + amount, m_7555_()));
        return temper;
    }

    public void m_7564_() {}

    public boolean m_30617_() { return eating; }

    public void m_30661_(boolean eating) { this.eating = eating; }

    public boolean m_30622_() { return standing; }

    public void m_30665_(boolean standing) { this.standing = standing; }

    private void eating() {}

    protected void m_7493_() {}

    @Override
    public void m_5757_(Container container) { m_7493_(); }

    protected SoundEvent m_7872_() { return null; }
}
