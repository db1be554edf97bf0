// Stand-in for Minecraft's EntityType, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

public class EntityType<T> {
    public static final EntityType<?> f_20502_ = new EntityType<>(MobCategory.CREATURE);

    private final MobCategory category;

    public EntityType(MobCategory category) {
        this.category = category;
    }

    public MobCategory m_20674_() { return category; }
}
