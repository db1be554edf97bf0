// Stand-in for Minecraft's EntityType, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_(null);
    public static final EntityType<ZombieHorse> f_20502_ = Builder.<ZombieHorse>m_20704_(null, MobCategory.CREATURE).m_20712_(null);
    public static final EntityType<?> f_20555_ = Builder.m_20704_(null, MobCategory.CREATURE).m_20712_(null);
    public static final EntityType<?> f_20564_ = Builder.m_20704_(null, MobCategory.MISC).m_20712_(null);

    private final EntityFactory<T> factory;
    private MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    public MobCategory m_20674_() { return category; }

    public EntityDimensions m_20680_() { return dimensions; }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return false; }

    public boolean m_20584_() { return true; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20702_(int range) { return this; }

        public Builder<T> m_20717_(int interval) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions); }
    }
}
