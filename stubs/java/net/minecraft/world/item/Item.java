// Stand-in for Minecraft's Item, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    /**
     * Differ from Minecraft's attack damage and speed modifier UUIDs.
     */
    protected static final UUID f_41374_ = new UUID(0L, 1L);
    protected static final UUID f_41375_ = new UUID(0L, 2L);
    private final int f_41370_;
    private final int maxDamage;
    private final Rarity rarity;
    private final FoodProperties food;

    public Item(Item.Properties properties) {
        this.f_41370_ = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.food = properties.food;
    }

    public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); }

    @Override
    public Item m_5456_() { return this; }

    public int getMaxStackSize(ItemStack stack) { return f_41370_; }

    public int m_41462_() { return maxDamage; }

    public FoodProperties m_41473_() { return food; }

    public int m_6473_() { return 0; }

    /**
     * Always false, while Forge lets the enchantment's category decide.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return false; }

    public boolean m_6832_(ItemStack stack, ItemStack repairMaterial) { return false; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /**
     * Passes even for food, where Minecraft starts eating if the player can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19096_(player.m_21120_(hand)); }

    public void m_5929_(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {}

    public UseAnim m_6164_(ItemStack stack) { return food != null ? UseAnim.EAT : UseAnim.NONE; }

    /**
     * Zero even for food, which takes 32 ticks in Minecraft, or 16 if fast.
     */
    public int m_8105_(ItemStack stack) { return 0; }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /**
     * Ignores enchantments, which in Minecraft raise common and uncommon to rare, and rare to
     * epic.
     */
    public Rarity m_41460_(ItemStack stack) { return rarity; }

    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return slotChanged; }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41499_(int maxDamage) { return this.maxDamage == 0 ? m_41503_(maxDamage) : this; }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /**
         * Does nothing, unlike Minecraft, which marks the item fire-resistant.
         */
        public Properties m_41486_() { return this; }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
