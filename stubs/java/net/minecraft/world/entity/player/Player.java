// Stand-in for Minecraft's Player, written from this mod's calls; not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final GameProfile gameProfile = new GameProfile(m_20148_(), "Player");

    static {
        DefaultAttributes.suppliers().put(TYPE, new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
                .m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22282_).m_22265_());
    }

    public Player(Level level) { super(TYPE, level); }

    public GameProfile m_36316_() { return gameProfile; }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public FoodData m_36324_() { return foodData; }

    public Scoreboard m_36329_() { return m_9236_().m_6188_(); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.m_8020_(40);
            default -> inventory.m_8020_(36 + slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(40, stack);
            default -> inventory.m_6836_(36 + slot.m_20749_(), stack);
        }
    }

    public float m_36333_() { return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0); }

    public float m_36403_(float partialTick) { return Mth.m_14036_((f_20922_ + partialTick) / m_36333_(), 0.0F, 1.0F); }

    public void m_36334_() { this.f_20922_ = 0; }

    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().f_46443_) foodData.m_38703_(exhaustion);
    }

    @Override
    public void m_8107_() {
        m_21203_();
        super.m_8107_();
    }

    /**
     * Starts at 1 whatever is held, whereas Minecraft starts from the held item's speed and also
     * applies efficiency, haste, water and airborne penalties.
     */
    public float m_36281_(BlockState state) {
        float speed = 1.0F;
        if (m_21023_(MobEffects.f_19599_)) {
            float factor = switch (m_21124_(MobEffects.f_19599_).m_19564_()) {
                case 0 -> 0.3F;
                case 1 -> 0.09F;
                case 2 -> 0.0027F;
                default -> 8.1E-4F;
            };
            speed *= factor;
        }
        return speed;
    }

    public void m_36378_(double dx, double dy, double dz) {}

    public void m_5700_(Entity target) {}

    /**
     * There is no sweep attack, fire aspect, sound or particle here, unlike Minecraft's attack.
     */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        if (!target.m_6097_() || target.m_7313_(this)) return;
        float damage = (float) m_21133_(Attributes.f_22281_);
        float bonus = target instanceof LivingEntity living ? EnchantmentHelper.m_44833_(m_21205_(), living.m_6336_()) : 0.0F;
        float strength = m_36403_(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        bonus *= strength;
        m_36334_();
        if (damage <= 0.0F && bonus <= 0.0F) return;
        boolean full = strength > 0.9F;
        float knockback = (float) m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);
        if (m_20142_() && full) knockback++;
        // Minecraft also rules out criticals while climbing or blinded, but this does not.
        boolean critical = full && f_19789_ > 0.0F && !m_20096_() && !m_20069_() && !m_20159_() && !m_20142_() && target instanceof LivingEntity;
        CriticalHitEvent hit = new CriticalHitEvent(this, critical);
        MinecraftForge.EVENT_BUS.post(hit);
        critical = hit.getResult() == Event.Result.ALLOW || critical && hit.getResult() == Event.Result.DEFAULT;
        if (critical) damage *= 1.5F;
        damage += bonus;
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (knockback > 0.0F && target instanceof LivingEntity living) {
            float yaw = m_146908_() * ((float) Math.PI / 180.0F);
            living.m_147240_(knockback * 0.5F, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
            m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            m_6858_(false);
        }
        m_21335_(target);
        if (target instanceof LivingEntity living) EnchantmentHelper.m_44823_(living, this);
        EnchantmentHelper.m_44896_(this, target);
        ItemStack weapon = m_21205_();
        if (!m_9236_().f_46443_ && !weapon.m_41619_() && target instanceof LivingEntity living) {
            weapon.m_41640_(living, this);
            if (weapon.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        m_36399_(0.1F);
    }

    /**
     * If the entity does not handle the interaction, Minecraft then tries the held item's
     * interaction, whereas this returns the entity's result.
     */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : entity.m_6096_(this, hand);
    }

    /**
     * Minecraft also lets invulnerable players eat at any time, whereas this checks only the flag
     * and hunger.
     */
    public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || foodData.m_38721_(); }

    /**
     * This is fixed at 3, whereas Forge reads it from the entity reach attribute.
     */
    public double getEntityReach() { return 3.0; }

    /**
     * This is always false, whereas Minecraft checks the game mode.
     */
    public boolean m_150108_() { return false; }

    public void m_36222_(ResourceLocation stat, int amount) {}

    public void m_36246_(Stat<?> stat) {}

    public boolean m_7099_(Player other) { return true; }

    public float m_36336_() { return 0.0F; }

    public boolean m_36341_() { return m_6144_(); }

    /**
     * This is always false, whereas Minecraft's answer follows the game mode.
     */
    public boolean m_7500_() { return false; }

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
