// Stand-in for Minecraft's LivingEntity, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import com.mojang.serialization.Dynamic;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingBreatheEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.PotionColorCalculationEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    private static final UUID f_147184_ = UUID.nameUUIDFromBytes("powder_snow_slow".getBytes());
    private static final EntityDataAccessor<Integer> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> f_20963_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135035_);
    private final AttributeMap attributes;
    private final Brain<?> brain;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private boolean dead;
    private int deathTime;
    private float lastHurt;
    private float health;
    private float speed;
    private InteractionHand usedItemHand;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private boolean effectsDirty;
    public boolean f_20911_;
    public int f_20913_;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private BlockPos sleepingPos;
    protected int f_20922_;
    protected int f_20889_;
    public float f_20883_;
    public float f_20885_;
    protected boolean f_20899_;
    public float f_20900_;
    public float f_20902_;
    public int f_20916_;
    public InteractionHand f_20912_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.supplier(type));
        this.health = m_21233_();
        this.brain = m_8075_(null);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(f_20961_, 0);
        f_19804_.m_135372_(f_20963_, false);
    }

    public AttributeMap m_21204_() { return attributes; }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        return instance != null ? instance.m_22135_() : attribute.m_22082_();
    }

    public double m_21172_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        return instance != null ? instance.m_22115_() : attribute.m_22082_();
    }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        // Minecraft posts Forge's heal event first and heals by the amount it returns; this stub
        // adds the amount directly.
        if (health > 0.0F) m_21153_(health + amount);
    }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft also posts Forge's attack event and checks shields and fire resistance first;
        // only the cooldown, knockback and death steps remain here.
        if (health <= 0.0F || m_20147_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
            Entity attacker = source.m_7639_();
            if (attacker != null) {
                m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
            }
        }
        lastHurt = amount;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        // Minecraft also reduces the amount for effects, enchantments and absorption and posts
        // Forge's damage event; only armor is applied here.
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        m_21153_(health - m_21161_(source, event.getAmount()));
    }

    public void m_6667_(DamageSource source) {
        // Minecraft also awards kill credit, drops equipment and experience and posts Forge's
        // drops event; this stub only rolls the loot table.
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (!m_213877_() && !dead) {
            dead = true;
            if (m_9236_() instanceof ServerLevel level && m_6095_().getDefaultLootTable() != null) dropFromLootTable(level, source);
        }
    }

    private void dropFromLootTable(ServerLevel level, DamageSource source) {
        LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, this).m_287286_(LootContextParams.f_81460_, m_20182_())
                .m_287286_(LootContextParams.f_81457_, source).m_287289_(LootContextParams.f_81458_, source.m_7639_()).m_287235_(LootContextParamSets.f_81415_);
        level.m_7654_().m_278653_().m_278676_(m_6095_().getDefaultLootTable()).m_287195_(params).forEach(this::m_19983_);
    }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        if (!m_7301_(effect)) return false;
        // Replaces any existing instance, where Minecraft merges with it and posts Forge's
        // effect-added event.
        activeEffects.put(effect.m_19544_(), effect);
        effectsDirty = true;
        return true;
    }

    public boolean m_7301_(MobEffectInstance effect) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        // Minecraft also refuses some effects for undead mobs when the result is default; that
        // check is absent here.
        return event.getResult() == Event.Result.DEFAULT || event.getResult() == Event.Result.ALLOW;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    /**
     * Always the main hand, while Minecraft picks the slot from the item, such as armor's own
     * slot.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) { return EquipmentSlot.MAINHAND; }

    public void m_21166_(EquipmentSlot slot) {}

    public void m_21190_(InteractionHand hand) {}

    public boolean m_6117_() { return usedItemHand != null; }

    public InteractionHand m_7655_() { return usedItemHand != null ? usedItemHand : InteractionHand.MAIN_HAND; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        this.useItem = stack;
        this.useItemRemaining = stack.m_41779_();
        this.usedItemHand = hand;
    }

    public ItemStack m_21211_() { return useItem; }

    public void m_5810_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
        this.usedItemHand = null;
    }

    protected void m_21329_() {
        if (!m_6117_()) return;
        if (useItemRemaining > 0) useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        // When the count hits zero, Minecraft finishes the use and lets the item run its finish
        // step; this stub only clears the use state.
        if (--useItemRemaining == 0 && !m_9236_().f_46443_) m_5810_();
    }

    public int m_21252_() { return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0; }

    public int m_21212_() { return useItemRemaining; }

    public boolean m_21209_() { return false; }

    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        if (!f_20911_ || f_20913_ >= m_21304_() / 2 || f_20913_ < 0) {
            this.f_20913_ = -1;
            this.f_20911_ = true;
            this.f_20912_ = hand;
        }
    }

    private int m_21304_() {
        // Amplifier 1 gives 6 + 2 * 2 = 10 ticks; Minecraft can also shorten the swing, which
        // never happens here.
        return m_21023_(MobEffects.f_19599_) ? 6 + (1 + m_21124_(MobEffects.f_19599_).m_19564_()) * 2 : 6;
    }

    protected void m_21203_() {
        int duration = m_21304_();
        if (f_20911_) {
            if (++f_20913_ >= duration) {
                f_20913_ = 0;
                f_20911_ = false;
            }
        } else {
            f_20913_ = 0;
        }
    }

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public float m_20998_(float partialTick) { return 0.0F; }

    public LivingEntity m_21188_() { return lastHurtByMob; }

    public void m_6703_(LivingEntity mob) { this.lastHurtByMob = mob; }

    public LivingEntity m_21214_() { return lastHurtMob; }

    public int m_21215_() { return lastHurtMobTimestamp; }

    public void m_21335_(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = f_19797_;
    }

    public void m_147240_(double strength, double x, double z) {
        // Minecraft posts Forge's knockback event first. Example: strength 0.4 and resistance 0.25
        // give 0.3.
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        f_19812_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_, motion.f_82481_ / 2.0 - push.f_82481_);
    }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Minecraft also subtracts the jump effect's level plus one; here a 5.5 block fall at
        // multiplier 1 deals ceil(2.5) = 3.
        int damage = Mth.m_14167_((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    public boolean m_7327_(Entity target) { return false; }

    public Optional<BlockPos> m_21257_() { return Optional.ofNullable(sleepingPos); }

    public void m_21250_(BlockPos pos) { this.sleepingPos = pos; }

    public boolean m_21255_() { return getSharedFlag(7); }

    public MobType m_6336_() { return MobType.f_21640_; }

    public boolean m_6040_() { return m_6336_() == MobType.f_21641_; }

    public boolean m_6162_() { return false; }

    public float m_6134_() { return m_6162_() ? 0.5F : 1.0F; }

    public Brain<?> m_6274_() { return brain; }

    protected Brain.Provider<?> m_5490_() { return null; }

    protected Brain<?> m_8075_(Dynamic<?> dynamic) { return new Brain<>(); }

    @Override
    public float m_6080_() { return f_20885_; }

    @Override
    public void m_5616_(float yHeadRot) { this.f_20885_ = yHeadRot; }

    @Override
    public void m_5618_(float yBodyRot) { this.f_20883_ = yBodyRot; }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        m_21329_();
        if (!m_9236_().f_46443_) detectEquipmentUpdates();
        f_20922_++;
        m_8107_();
    }

    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            if (!ItemStack.m_41728_(before, now)) {
                lastEquipment.put(slot, now.m_41777_());
                MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, now));
                before.m_41638_(slot).forEach((attribute, modifier) -> {
                    AttributeInstance instance = m_21051_(attribute);
                    if (instance != null) instance.m_22120_(modifier.m_22209_());
                });
                now.m_41638_(slot).forEach((attribute, modifier) -> {
                    AttributeInstance instance = m_21051_(attribute);
                    if (instance != null) instance.m_22118_(modifier);
                });
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_()) {
            boolean underWater = m_5842_();
            LivingBreatheEvent event = new LivingBreatheEvent(this, !underWater || m_6040_(), !underWater);
            MinecraftForge.EVENT_BUS.post(event);
            int air = m_20146_();
            if (!event.canBreathe()) {
                m_20301_(air - 1);
                if (m_20146_() <= -20) {
                    m_20301_(0);
                    m_6469_(m_269291_().m_269063_(), 2.0F);
                }
            } else if (event.canRefillAir()) {
                m_20301_(Math.min(air + 4, 300));
            }
        }
        if (f_19802_ > 0) f_19802_--;
        // Minecraft removes the dead entity only on the server; this stub does it on the client
        // too.
        if (!m_6084_() && ++deathTime >= 20) m_142687_(RemovalReason.KILLED);
        m_21217_();
    }

    protected void m_21217_() {
        Iterator<MobEffectInstance> iterator = activeEffects.values().iterator();
        while (iterator.hasNext()) {
            MobEffectInstance effect = iterator.next();
            if (!effect.m_19552_(this) && !m_9236_().f_46443_) {
                iterator.remove();
                effectsDirty = true;
            }
        }
        if (effectsDirty) {
            if (!m_9236_().f_46443_) m_21210_();
            effectsDirty = false;
        }
        int color = f_19804_.m_135370_(f_20961_);
        boolean ambient = f_19804_.m_135370_(f_20963_);
        if (color > 0 && f_19796_.m_188503_(ambient ? 15 : 4) == 0) {
            m_9236_().m_7106_(ambient ? ParticleTypes.f_123770_ : ParticleTypes.f_123811_, m_20208_(0.5), m_20187_(), m_20262_(0.5), 1.0, 1.0, 1.0);
        }
    }

    protected void m_21210_() {
        PotionColorCalculationEvent event = new PotionColorCalculationEvent(this, activeEffects.values());
        MinecraftForge.EVENT_BUS.post(event);
        int color = 0;
        // Each pass overwrites the color, so the last effect's color wins, where Minecraft blends
        // all of them; invisibility is not updated either.
        for (MobEffectInstance effect : activeEffects.values()) color = effect.m_19544_().m_19484_();
        f_19804_.m_135381_(f_20961_, color);
        f_19804_.m_135381_(f_20963_, !activeEffects.isEmpty() && activeEffects.values().stream().allMatch(MobEffectInstance::m_19571_));
    }

    public void m_8107_() {
        if (m_21515_()) m_6140_();
        Vec3 travelVector = new Vec3(f_20900_, 0.0, f_20902_);
        if (m_6688_() instanceof Player player && m_6084_()) {
            Vec3 input = m_274312_(player, travelVector);
            m_274498_(player, input);
            m_7910_(m_245547_(player));
            m_7023_(input);
        } else {
            m_7023_(travelVector);
        }
        if (!m_9236_().f_46443_ && m_6084_()) {
            int frozen = m_146888_();
            if (f_146808_ && m_142079_()) {
                m_146917_(Math.min(m_146891_(), frozen + 1));
            } else {
                m_146917_(Math.max(0, frozen - 2));
            }
        }
        m_147225_();
        m_147226_();
        if (!m_9236_().f_46443_ && f_19797_ % 40 == 0 && m_203117_() && m_142079_()) {
            m_6469_(m_269291_().m_269548_(), 1.0F);
        }
    }

    protected boolean m_21515_() { return !m_9236_().f_46443_; }

    protected void m_6140_() {}

    protected void m_147225_() {
        AttributeInstance speed = m_21051_(Attributes.f_22279_);
        if (speed != null && speed.m_22111_(f_147184_) != null) speed.m_22120_(f_147184_);
    }

    protected void m_147226_() {
        if (m_146888_() > 0 && f_146808_) {
            AttributeInstance speed = m_21051_(Attributes.f_22279_);
            if (speed != null) speed.m_22118_(new AttributeModifier(f_147184_, "Powder snow slow", -0.05F * m_146889_(), AttributeModifier.Operation.ADDITION));
        }
    }

    public float m_21161_(DamageSource source, float amount) {
        // Minecraft also damages worn armor here; this stub only reduces the number.
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            amount = CombatRules.m_19272_(amount, (float) m_21133_(Attributes.f_22284_), (float) m_21133_(Attributes.f_22285_));
        }
        return amount;
    }

    public void m_7023_(Vec3 travelVector) {
        BlockPos below = m_20097_();
        // Unlike Minecraft, the travel vector is ignored: the stub only moves by current motion,
        // then zeroes it on ground or adds 0.08 downward gravity.
        if (m_20068_() || m_20184_().f_82480_ == 0.0 && m_9236_().m_8055_(below).m_60812_(m_9236_(), below).m_83281_()) return;
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20096_() ? Vec3.f_82478_ : m_20184_().m_82520_(0.0, -0.08, 0.0));
    }

    protected Vec3 m_274312_(Player player, Vec3 travelVector) { return travelVector; }

    protected void m_274498_(Player player, Vec3 travelVector) {}

    protected float m_245547_(Player player) { return m_6113_(); }

    public float m_6113_() { return speed; }

    public void m_7910_(float speed) { this.speed = speed; }

    protected float m_6121_() { return 1.0F; }

    public float m_6100_() { return 1.0F; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }
}
