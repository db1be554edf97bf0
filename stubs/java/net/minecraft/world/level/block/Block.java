// Stand-in for Minecraft's Block, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
    }

    /**
     * True only if one box covers the whole face; a face made up of several boxes gives false
     * here, unlike Minecraft, which compares the full face shape.
     */
    public static boolean m_49918_(VoxelShape shape, Direction face) {
        Vec3i normal = face.m_122436_();
        int[] n = {normal.m_123341_(), normal.m_123342_(), normal.m_123343_()};
        for (AABB box : shape.m_83299_()) {
            double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
            double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
            boolean full = true;
            for (int axis = 0; axis < 3; axis++) {
                full &= n[axis] > 0 ? max[axis] >= 1 : n[axis] < 0 ? min[axis] <= 0 : min[axis] <= 0 && max[axis] >= 1;
            }
            if (full) {
                return true;
            }
        }
        return false;
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            LootParams.Builder params = new LootParams.Builder(serverLevel)
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                    .m_287286_(LootContextParams.f_81463_, tool)
                    .m_287289_(LootContextParams.f_81455_, entity)
                    .m_287289_(LootContextParams.f_81462_, blockEntity);
            // Spawns each drop exactly at the block centre and skips the tile-drop game rule,
            // unlike Minecraft, which adds a random offset and checks that rule.
            for (ItemStack drop : state.m_60734_().m_49635_(state, params)) {
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
            }
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    public SoundType m_49962_(BlockState state) { return soundType; }

    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public final BlockState defaultBlockState() { return m_49966_(); }

    @Override
    public Item m_5456_() { return Item.m_41439_(this); }

    public final BlockState m_152465_(BlockState state) {
        Map<Property<?>, Comparable<?>> values = new HashMap<>(defaultState.values());
        state.values().forEach(values::replace);
        return f_49792_.state(values);
    }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public FluidState m_5888_(BlockState state) { return new FluidState(Fluids.f_76191_, false); }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_60795_() ? new VoxelShape(List.of()) : Shapes.m_83144_();
    }

    /**
     * Always false in this stub, whereas Minecraft answers from the collision shape or the fluid,
     * depending on the path type.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return false; }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public boolean m_6724_(BlockState state) { return isRandomlyTicking; }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}

    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {}

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}

    public boolean m_6104_(BlockState state, BlockState neighbor, Direction direction) { return false; }

    /**
     * Empty here; in Minecraft this awards the mined-block stat, adds exhaustion and drops the
     * block's resources.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {}

}
