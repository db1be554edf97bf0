// Stand-in for Minecraft's Arrow, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private static final EntityType<Arrow> TYPE = EntityType.Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");

    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    public Arrow(Level level, LivingEntity shooter) {
        this(TYPE, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public void m_36870_(MobEffectInstance effect) { effects.add(effect); }

    /**
     * Applies only the effects that were added one by one, whereas Minecraft also applies the
     * arrow's potion at an eighth of its duration.
     */
    @Override
    protected void m_7761_(LivingEntity target) {
        for (MobEffectInstance effect : effects) target.m_147207_(new MobEffectInstance(effect), m_19749_());
    }
}
