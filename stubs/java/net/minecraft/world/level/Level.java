// Stand-in for Minecraft's Level, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.ticks.LevelTickAccess;

public class Level implements LevelAccessor {
    private static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(ResourceKey.<Level>m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final WorldBorder worldBorder = new WorldBorder();
    private final Scoreboard scoreboard = new Scoreboard();
    private final DimensionType dimensionType = new DimensionType(false);
    private final LevelTickAccess<Block> blockTicks = new LevelTickAccess<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    private Holder<Biome> biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")), new Biome());
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public long m_46467_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    /**
     * Day is the first half of each 24000-tick cycle here; Minecraft goes by sky darkening and the
     * dimension.
     */
    public boolean m_46461_() { return dayTime % 24000L < 12000L; }

    public GameRules m_46469_() { return gameRules; }

    public WorldBorder m_6857_() { return worldBorder; }

    public Scoreboard m_6188_() { return scoreboard; }

    public ResourceKey<Level> m_46472_() { return OVERWORLD; }

    public DamageSources m_269111_() { return damageSources; }

    @Override
    public RegistryAccess m_9598_() { return registryAccess; }

    @Override
    public MinecraftServer m_7654_() { return null; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    @Override
    public Difficulty m_46791_() { return Difficulty.NORMAL; }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_(), dayTime); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions, also those outside the build height, read as the default state of
        // Blocks.f_50016_; Minecraft gives void air outside the height limits.
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        Vec3 delta = to.m_82546_(from);
        // The ray is sampled eight times per unit of length (2.5 long gives 20 steps, 21 points),
        // so a block touched only between samples can be missed; Minecraft visits every block the
        // ray crosses.
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 8.0));
        BlockHitResult nearest = null;
        for (int i = 0; i <= steps && nearest == null; i++) {
            BlockPos pos = BlockPos.m_274446_(from.m_82549_(delta.m_82490_((double) i / steps)));
            for (AABB box : m_8055_(pos).m_60742_(this, pos, new CollisionContext()).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83299_()) {
                Optional<Vec3> hit = box.m_82371_(from, to);
                if (hit.isPresent() && (nearest == null || from.m_82557_(hit.get()) < from.m_82557_(nearest.m_82450_()))) {
                    nearest = new BlockHitResult(hit.get(), face(box, hit.get()), pos, false);
                }
            }
        }
        // A miss always faces UP here; Minecraft picks the face nearest the reversed ray
        // direction.
        return nearest != null ? nearest : BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274446_(to));
    }

    private static Direction face(AABB box, Vec3 point) {
        double[] gaps = {point.f_82480_ - box.f_82289_, box.f_82292_ - point.f_82480_, point.f_82481_ - box.f_82290_, box.f_82293_ - point.f_82481_, point.f_82479_ - box.f_82288_, box.f_82291_ - point.f_82479_};
        int best = 0;
        for (int i = 1; i < gaps.length; i++) {
            if (Math.abs(gaps[i]) < Math.abs(gaps[best])) best = i;
        }
        return Direction.values()[best];
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = blocks.put(pos.m_7949_(), state);
        if (old == null || old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos.m_7949_(), state);
                blockEntity.m_142339_(this);
                blockEntities.put(pos.m_7949_(), blockEntity);
            }
            state.m_60734_().m_6807_(state, this, pos, old == null ? Blocks.f_50016_.m_49966_() : old, false);
        }
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                m_8055_(neighbor).m_60734_().m_6861_(m_8055_(neighbor), this, neighbor, state.m_60734_(), pos, false);
            }
        }
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                BlockState before = m_8055_(neighbor);
                BlockState after = before.m_60734_().m_7417_(before, direction.m_122424_(), m_8055_(pos), this, neighbor, pos);
                if (after.m_60795_() && !before.m_60795_()) m_46953_(neighbor, true, null);
                else if (after != before) m_7731_(neighbor, after, flags & ~1);
            }
        }
        // Always true here, even outside the build height or with an unchanged state; Minecraft
        // returns false in those cases.
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    @Override
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        // The block is always replaced with the default state of Blocks.f_50016_, even when it
        // holds fluid; Minecraft puts the fluid's own block there.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean m_46739_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    @Override
    public int m_141937_() { return -64; }

    @Override
    public int m_151558_() { return 320; }

    @Override
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (entity.m_19879_() == id) return entity;
        }
        return null;
    }

    public List<Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_()) players.add(player);
        }
        return players;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(entity)) found.add(entity);
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityType<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity.m_6095_() == type && !entity.m_213877_() && entity.m_20191_().m_82381_(box)) {
                @SuppressWarnings("unchecked") T typed = (T) entity;
                if (filter.test(typed)) found.add(typed);
            }
        }
        return found;
    }

    @Override
    public boolean m_45784_(Entity entity) { return true; }

    @Override
    public boolean m_45772_(AABB box) { return true; }

    @Override
    public boolean m_45527_(BlockPos pos) {
        // Any stored state above in the column whose m_60795_ is false hides the sky, glass too;
        // Minecraft uses sky light, which glass passes.
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().m_123341_() == pos.m_123341_() && e.getKey().m_123343_() == pos.m_123343_() && e.getKey().m_123342_() > pos.m_123342_() && !e.getValue().m_60795_());
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    public void setBiome(Holder<Biome> biome) { this.biome = biome; }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer != LightLayer.BLOCK) return 0;
        // Sky light is always 0; block light is the highest m_60791_ value minus m_123333_
        // distance, walls ignored, so 15 at distance 4 gives 11.
        return blocks.entrySet().stream().mapToInt(block -> block.getValue().m_60791_() - block.getKey().m_123333_(pos)).reduce(0, Math::max);
    }

    @Override
    public boolean m_7232_(int chunkX, int chunkZ) { return true; }

    @Override
    public DimensionType m_6042_() { return dimensionType; }

    @Override
    public int m_5736_() { return 63; }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = m_151558_();
        while (y > m_141937_() && !type.m_64299_().test(m_8055_(new BlockPos(x, y - 1, z)))) y--;
        return y;
    }

    public boolean m_46758_(BlockPos pos) { return false; }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { blockTicks.schedule(pos.m_7949_(), block, gameTime + delay); }

    @Override
    public LevelTickAccess<Block> m_183326_() { return blockTicks; }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    public void m_7605_(Entity entity, byte event) {}

    @Override
    public void m_46796_(int event, BlockPos pos, int data) {}

    /**
     * Only pushes entities; Minecraft also breaks blocks and deals damage. Within reach = 2 ×
     * radius, each entity off the centre gains 1 - distance/reach of speed away from it, so radius
     * 3 and distance 3 give 0.5.
     */
    public void m_254877_(Entity source, DamageSource damageSource, Object damageCalculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        double reach = radius * 2.0;
        Vec3 center = new Vec3(x, y, z);
        for (Entity entity : m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), entity -> true)) {
            double distance = Math.sqrt(entity.m_20238_(center)) / reach;
            Vec3 direction = entity.m_20182_().m_82546_(center);
            if (distance <= 1.0 && direction.m_82556_() != 0.0) {
                entity.m_20256_(entity.m_20184_().m_82549_(direction.m_82541_().m_82490_(1.0 - distance)));
            }
        }
    }

    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockEntity blockEntity = m_7702_(pos);
        // Calls the block entity at once and never the block; Minecraft queues the event and lets
        // the block state handle it.
        if (blockEntity != null) blockEntity.m_7531_(id, param);
    }

    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { m_220407_(event, pos, new GameEvent.Context(entity, null)); }

    public enum ExplosionInteraction {
        NONE
    }
}
