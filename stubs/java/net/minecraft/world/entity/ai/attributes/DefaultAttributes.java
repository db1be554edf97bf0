// Stand-in for Minecraft's DefaultAttributes, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;

public class DefaultAttributes {
    /**
     * Lists only ten entity types; Minecraft's table also covers the other living types.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.f_20501_, Zombie.m_34328_().m_22265_(),
            EntityType.f_20458_, Zombie.m_34328_().m_22265_(),
            EntityType.f_20562_, Zombie.m_34328_().m_22265_(),
            EntityType.f_20531_, Zombie.m_34328_().m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 5.0).m_22265_(),
            EntityType.f_20502_, Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 15.0).m_22268_(Attributes.f_22279_, 0.2).m_22265_(),
            EntityType.f_20511_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 16.0).m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22281_, 5.0).m_22265_(),
            EntityType.f_20481_, AbstractSkeleton.m_32166_().m_22268_(Attributes.f_22279_, 0.25).m_22265_(),
            EntityType.f_20495_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 26.0).m_22268_(Attributes.f_22279_, 0.25).m_22265_(),
            EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0).m_22265_(),
            EntityType.f_20555_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0).m_22268_(Attributes.f_22279_, 0.25).m_22265_()));

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers() { return SUPPLIERS; }

    public static AttributeSupplier supplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // An unlisted type gets a new generic supplier on each call; Minecraft's getSupplier
        // returns null for a type with no entry.
        return supplier != null ? supplier : new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22265_();
    }
}
