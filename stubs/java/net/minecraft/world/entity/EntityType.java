// Stand-in for Minecraft's EntityType, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Data;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("zombie");
    public static final EntityType<ZombieHorse> f_20502_ = Builder.<ZombieHorse>m_20704_(ZombieHorse::new, MobCategory.CREATURE).m_20712_("zombie_horse");
    public static final EntityType<Husk> f_20458_ = Builder.<Husk>m_20704_(Husk::new, MobCategory.MONSTER).m_20712_("husk");
    public static final EntityType<Drowned> f_20562_ = Builder.<Drowned>m_20704_(Drowned::new, MobCategory.MONSTER).m_20712_("drowned");
    public static final EntityType<ZombifiedPiglin> f_20531_ = Builder.<ZombifiedPiglin>m_20704_(ZombifiedPiglin::new, MobCategory.MONSTER).m_20712_("zombified_piglin");
    public static final EntityType<Piglin> f_20511_ = Builder.<Piglin>m_20704_(Piglin::new, MobCategory.MONSTER).m_20712_("piglin");
    public static final EntityType<Stray> f_20481_ = Builder.<Stray>m_20704_(Stray::new, MobCategory.MONSTER).m_20712_("stray");
    public static final EntityType<Witch> f_20495_ = Builder.<Witch>m_20704_(Witch::new, MobCategory.MONSTER).m_20712_("witch");
    public static final EntityType<Slime> f_20526_ = Builder.<Slime>m_20704_(Slime::new, MobCategory.MONSTER).m_20712_("slime");
    public static final EntityType<Silverfish> f_20523_ = Builder.<Silverfish>m_20704_(Silverfish::new, MobCategory.MONSTER).m_20712_("silverfish");
    public static final EntityType<Villager> f_20492_ = Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20712_("villager");
    public static final EntityType<WanderingTrader> f_20494_ = Builder.<WanderingTrader>m_20704_(WanderingTrader::new, MobCategory.CREATURE).m_20712_("wandering_trader");
    public static final EntityType<Chicken> f_20555_ = Builder.<Chicken>m_20704_(Chicken::new, MobCategory.CREATURE).m_20712_("chicken");
    public static final EntityType<?> f_20564_ = Builder.m_20704_(null, MobCategory.MISC).m_20712_(null);

    private final EntityFactory<T> factory;
    private MobCategory f_20536_;
    private final EntityDimensions dimensions;
    private final String id;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, String id) {
        this.factory = factory;
        this.f_20536_ = category;
        this.dimensions = dimensions;
        this.id = id;
    }

    public MobCategory m_20674_() { return f_20536_; }

    public EntityDimensions m_20680_() { return dimensions; }

    public String m_20675_() { return id; }

    public AABB m_20585_(double x, double y, double z) { return dimensions.m_20393_(new Vec3(x, y, z)); }

    /**
     * Minecraft also returns null when the type's feature flags are disabled in the level; this
     * stub returns null only when there is no factory.
     */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return Data.tagged(tag, name()); }

    public ResourceLocation getDefaultLootTable() {
        ResourceLocation name = name();
        return name == null ? null : new ResourceLocation(name.m_135827_(), "entities/" + name.m_135815_());
    }

    private ResourceLocation name() {
        ResourceLocation name = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return name != null ? name : id == null ? null : new ResourceLocation(id);
    }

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

        /**
         * Ignores the range, unlike Minecraft's builder, which stores it as the client tracking
         * range.
         */
        public Builder<T> m_20702_(int range) { return this; }

        /**
         * Ignores the interval, unlike Minecraft's builder, which stores it as the update
         * interval.
         */
        public Builder<T> m_20717_(int interval) { return this; }

        /**
         * Minecraft's build also looks up a data-fixer type for the id; this stub only wraps the
         * builder's settings.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, id); }
    }
}
