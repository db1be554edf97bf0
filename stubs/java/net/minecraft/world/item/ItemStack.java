// Stand-in for Minecraft's ItemStack, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Data;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private final Holder.Reference<Item> delegate;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        ResourceLocation id = this.item == null ? null : ForgeRegistries.ITEMS.getKey(this.item);
        this.delegate = id == null ? null : BuiltInRegistries.registry(Registries.f_256913_).m_246971_(ResourceKey.m_135785_(Registries.f_256913_, id));
    }

    public static ItemStack m_41712_(CompoundTag compound) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, compound.m_128451_("Count"));
        if (compound.m_128441_("tag")) stack.tag = compound.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag compound) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        compound.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // Writes Count as an int tag, where Minecraft writes a byte.
        compound.m_128405_("Count", count);
        if (tag != null) compound.m_128365_("tag", tag.m_6426_());
        return compound;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_204117_(TagKey<Item> tagKey) { return Data.tagged(tagKey, ForgeRegistries.ITEMS.getKey(m_41720_())); }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int amount) { m_41764_(count + amount); }

    public void m_41774_(int amount) { m_41769_(-amount); }

    public int m_41741_() { return m_41720_().getMaxStackSize(this); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack m_255036_(int count) {
        ItemStack copy = m_41777_();
        if (!copy.m_41619_()) copy.m_41764_(count);
        return copy;
    }

    public ItemStack m_278832_() {
        ItemStack copy = m_41777_();
        m_41764_(0);
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_255036_(taken);
        m_41774_(taken);
        return taken > 0 ? split : f_41583_;
    }

    /**
     * Always false, unlike Minecraft, which checks for a Name under the display tag.
     */
    public boolean m_41788_() { return false; }

    public boolean m_41793_() { return m_41785_().size() > 0; }

    public UseAnim m_41780_() { return m_41720_().m_6164_(this); }

    public FoodProperties getFoodProperties(LivingEntity entity) { return m_41720_().m_41473_(); }

    public boolean canPerformAction(ToolAction action) { return m_41720_().canPerformAction(this, action); }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag(); }

    public void m_41663_(Enchantment enchantment, int level) {
        if (!m_41784_().m_128425_("Enchantments", 9)) tag.m_128365_("Enchantments", new ListTag());
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        // Written as an int, while Minecraft stores enchantment levels as short tags.
        entry.m_128405_("lvl", level);
        tag.m_128437_("Enchantments", 10).add(entry);
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /**
     * Unlike Minecraft, ignores creative mode, the client side, the Unbreakable tag and
     * Unbreaking, so each call adds the full amount.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        int maxDamage = m_41720_().m_41462_();
        if (maxDamage <= 0) return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    /**
     * Matches only plain block ids, while Minecraft also reads block tags and state predicates
     * from CanDestroy.
     */
    public boolean m_204128_(Registry<Block> blocks, BlockInWorld block) {
        ListTag ids = tag == null ? new ListTag() : tag.m_128437_("CanDestroy", 8);
        for (int i = 0; i < ids.size(); i++) {
            if (new ResourceLocation(ids.m_128778_(i)).equals(blocks.m_7981_(block.m_61168_().m_60734_()))) return true;
        }
        return false;
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) { return m_41720_().m_7167_(slot); }

    public int m_41779_() { return m_41720_().m_8105_(this); }

    public void m_41640_(LivingEntity target, Player attacker) { m_41720_().m_7579_(this, target, attacker); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && Objects.equals(a.tag, b.tag); }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }
}
