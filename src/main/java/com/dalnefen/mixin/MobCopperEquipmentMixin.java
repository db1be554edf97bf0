package com.dalnefen.mixin;

import com.dalnefen.ModItems;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Overwrites mob armour generation so copper armour is its own tier between leather and gold.
 *
 * <p>A single tier roll (0..5) is shared by all four armour slots; slots are filled head first,
 * and after the first slot each further slot may end the filling early.
 *
 * <p>Copper uses the mod-added armour items from {@link ModItems}; the other tiers stay vanilla.
 */
@Mixin(Mob.class)
public abstract class MobCopperEquipmentMixin {

    /**
     * Armour slots in the order they are filled.
     */
    private static final List<EquipmentSlot> NRM$EQUIPMENT_POPULATION_ORDER = List.of(
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

    /**
     * Overwrite replaces the whole method body, so none of vanilla's armour logic runs here.
     */
    @Overwrite
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        Mob self = (Mob) (Object) this;
        // For example, a difficulty value of 2.0 gives a 0.30 chance, and 0 never passes the gate.
        float armourChance = 0.15F * difficulty.m_19057_();

        // Outer gate: armour is only rolled at all with this chance.
        if (random.m_188501_() >= armourChance) return;

        // Tier index 0..5: a base of 0..2 plus up to three bonus rolls of 0.1087 each.
        int tier = random.m_188503_(3);
        // The base is 0..2 and there are three independent bonus rolls, so the tier stays within
        // 0..5. Tier 5 needs base 2 plus all three bonuses: 1/3 × 0.1087³, about 0.043%.
        for (int i = 1; i <= 3; ++i) {
            if (random.m_188501_() < 0.1087f) {
                ++tier;
            }
        }

        // Chance to stop filling further slots: 10% on Hard, 25% otherwise.
        float stopChance = self.m_9236_().m_46791_() == Difficulty.HARD ? 0.1f : 0.25f;

        // The first slot (HEAD) is always rolled; later slots may stop the loop.
        boolean first = true;
        for (EquipmentSlot slot : NRM$EQUIPMENT_POPULATION_ORDER) {
            ItemStack current = self.m_6844_(slot);
            // The stop roll comes before the empty check. A slot that already holds an item still
            // uses up a stop roll, and one stop leaves every later slot untouched.
            if (!first && random.m_188501_() < stopChance) {
                break;
            }
            first = false;
            // Only empty slots are filled, so existing items are kept.
            if (current.m_41619_()) {
                // Every slot uses the same tier, so all generated pieces match.
                Item item = m_21412_(slot, tier);
                if (item != null) {
                    self.m_8061_(slot, new ItemStack(item));
                }
            }
        }
    }

    /**
     * Slot × tier → armour item. Tier 0 is leather, 1 copper, 2 gold, 3 chainmail, 4 iron and
     * 5 diamond; any other tier gives no item.
     */
    @Overwrite
    public static Item m_21412_(EquipmentSlot slot, int tier) {
        switch (slot) {
            case HEAD:
                return switch (tier) {
                    case 0 -> Items.f_42407_;
                    case 1 -> ModItems.COPPER_HELMET.get();
                    case 2 -> Items.f_42476_;
                    case 3 -> Items.f_42464_;
                    case 4 -> Items.f_42468_;
                    case 5 -> Items.f_42472_;
                    // A tier outside 0..5 gives null, and the caller then leaves the slot empty.
                    default -> null;
                };
            case CHEST:
                return switch (tier) {
                    case 0 -> Items.f_42408_;
                    case 1 -> ModItems.COPPER_CHESTPLATE.get();
                    case 2 -> Items.f_42477_;
                    case 3 -> Items.f_42465_;
                    case 4 -> Items.f_42469_;
                    case 5 -> Items.f_42473_;
                    default -> null;
                };
            case LEGS:
                return switch (tier) {
                    case 0 -> Items.f_42462_;
                    case 1 -> ModItems.COPPER_LEGGINGS.get();
                    case 2 -> Items.f_42478_;
                    case 3 -> Items.f_42466_;
                    case 4 -> Items.f_42470_;
                    case 5 -> Items.f_42474_;
                    default -> null;
                };
            case FEET:
                return switch (tier) {
                    case 0 -> Items.f_42463_;
                    case 1 -> ModItems.COPPER_BOOTS.get();
                    case 2 -> Items.f_42479_;
                    case 3 -> Items.f_42467_;
                    case 4 -> Items.f_42471_;
                    case 5 -> Items.f_42475_;
                    default -> null;
                };
            // Slots other than the four armour slots always give null.
            default:
                return null;
        }
    }
}
