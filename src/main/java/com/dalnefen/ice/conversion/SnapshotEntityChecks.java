package com.dalnefen.ice.conversion;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SnapshotEntityChecks {

  private SnapshotEntityChecks() {}

  /** One movement step, with the original movement used to order the axes, when present. */
  public record Movement(Vec3 from, Vec3 to, @Nullable Vec3 axisDependentOriginalMovement) {}

  /**
   * The recorded movements, or a single step from the old to the current position when none were
   * recorded; adds a trailing step when the current position lies past the last recorded one.
   */
  public static List<Movement> finalMovements(Entity entity, List<Movement> recorded) {
    Vec3 oldPosition = new Vec3(entity.f_19854_, entity.f_19855_, entity.f_19856_);
    List<Movement> list = new ArrayList<>(recorded);

    if (list.isEmpty()) {
      list.add(new Movement(oldPosition, entity.m_20182_(), null));
    } else if (list.get(list.size() - 1).to().m_82557_(entity.m_20182_()) > 9.999999439624929E-11D) {
      list.add(new Movement(list.get(list.size() - 1).to(), entity.m_20182_(), null));
    }

    return list;
  }

  /**
   * Whether the entity ends up inside powder snow at any block it passes along the movements.
   * Moves with an original movement are split per axis, Y first. Always false for removed entities
   * and when f_19794_ is set.
   */
  public static boolean freezesInPowderSnow(Entity entity, List<Movement> movements) {
    if (entity.m_213877_() || entity.f_19794_) {
      return false;
    }

    LongSet visited = new LongOpenHashSet();
    // This is a one-element array so the walk callback can set it.
    boolean[] powderSnow = {false};

    for (Movement movement : movements) {
      Vec3 pos = movement.from();
      Vec3 delta = movement.to().m_82546_(movement.from());
      int maxIterations = 16;

      // A zero-length delta skips the axis split.
      if (movement.axisDependentOriginalMovement() != null && delta.m_82556_() > 0.0D) {
        Vec3 original = movement.axisDependentOriginalMovement();
        // Y always goes first. X and Z follow with the larger original component first, and a tie
        // puts X first.
        Direction.Axis[] order = Math.abs(original.f_82479_) < Math.abs(original.f_82481_)
            ? new Direction.Axis[] {Direction.Axis.Y, Direction.Axis.Z, Direction.Axis.X}
            : new Direction.Axis[] {Direction.Axis.Y, Direction.Axis.X, Direction.Axis.Z};

        for (Direction.Axis axis : order) {
          double axisMove = delta.m_82507_(axis);
          if (axisMove != 0.0D) {
            Vec3 to = pos.m_231075_(Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis), axisMove);
            int consumed = checkInsideBlocks(entity, pos, to, visited, maxIterations, powderSnow);
            maxIterations -= consumed;
            // Each axis leg starts where the previous leg ended, so together the legs cover the
            // whole delta.
            pos = to;
          }
        }
      } else {
        int consumed = checkInsideBlocks(entity, movement.from(), movement.to(), visited, 16, powderSnow);
        maxIterations -= consumed;
      }

      // Once the 16-step budget is spent, the end position is checked once more so the final block
      // is not skipped. In the per-axis path, all legs share that one budget.
      if (maxIterations <= 0) {
        checkInsideBlocks(entity, movement.to(), movement.to(), visited, 1, powderSnow);
      }
    }

    return powderSnow[0];
  }

  /**
   * Walks the blocks intersected from->to, at most {@code maxIterations} steps, and sets
   * {@code powderSnow} when a newly visited block is powder snow the entity is inside. Returns how
   * many iterations were used.
   */
  private static int checkInsideBlocks(Entity entity, Vec3 from, Vec3 to, LongSet visited, int maxIterations, boolean[] powderSnow) {
    AABB atTarget = entity.m_20191_().m_82383_(to.m_82546_(entity.m_20182_())).m_82406_(1.0E-5F);
    Level level = entity.m_9236_();
    int[] iterations = {0};

    SnapshotBlockTraversal.forEachBlockIntersectedBetween(from, to, atTarget, (pos, iteration) -> {
      if (!entity.m_6084_()) {
        return false;
      }
      if (iteration >= maxIterations) {
        return false;
      }

      iterations[0] = iteration;
      BlockState state = level.m_8055_(pos);
      if (state.m_60795_()) {
        return true;
      }

      VoxelShape inShape = insideShape(entity, state, pos);
      boolean inside = inShape == Shapes.m_83144_()
          || collidedWithShapeMovingFrom(entity, from, to, inShape.m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83299_());
      boolean inFluid = collidedWithFluid(entity, state.m_60819_(), pos, from, to);

      if (inside || inFluid) {
        // The add comes first, so a block counts at most once across all movements and legs of one
        // call. Blocks reached only through fluid are recorded too.
        if (visited.add(pos.m_121878_()) && inside && state.m_60713_(Blocks.f_152499_)) {
          powderSnow[0] = true;
        }
      }

      return true;
    });

    // The walk reports zero-based iteration indexes, so this adds one: a last index of 3 means 4
    // used. It returns 1 even when no block was visited.
    return iterations[0] + 1;
  }

  private static VoxelShape insideShape(Entity entity, BlockState state, BlockPos pos) {
    if (state.m_60713_(Blocks.f_152499_)) {
      VoxelShape collision = state.m_60742_(entity.m_9236_(), pos, CollisionContext.m_82750_(entity));
      // An empty collision shape counts as the full block.
      return collision.m_83281_() ? Shapes.m_83144_() : collision;
    }
    return Shapes.m_83144_();
  }

  /**
   * Whether the entity box, moving from->to, touches any of the boxes: each box is inflated by half
   * the entity size and tested against the path of the entity's center.
   */
  private static boolean collidedWithShapeMovingFrom(Entity entity, Vec3 from, Vec3 to, List<AABB> aabbs) {
    AABB fromEntityBox = entity.m_20191_().m_82383_(from.m_82546_(entity.m_20182_()));
    Vec3 c0 = fromEntityBox.m_82399_();
    Vec3 c1 = c0.m_82549_(to.m_82546_(from));

    for (AABB part : aabbs) {
      // The part is grown by half the entity size, less 1.0E-7, so only a path through the grown
      // box counts and faces that merely touch do not. A width of 0.6 grows the part by 0.2999999.
      AABB inflated = part.m_82377_(fromEntityBox.m_82362_() * 0.5D - 1.0E-7D, fromEntityBox.m_82376_() * 0.5D - 1.0E-7D, fromEntityBox.m_82385_() * 0.5D - 1.0E-7D);
      // The endpoints are tested as well, so a path lying wholly inside the box is caught,
      // including a zero-length one.
      if (inflated.m_82390_(c1) || inflated.m_82390_(c0) || inflated.m_82371_(c0, c1).isPresent()) {
        return true;
      }
    }

    return false;
  }

  /** Whether the moving entity touches the fluid in the block, up to the fluid's height. */
  private static boolean collidedWithFluid(Entity entity, FluidState fluid, BlockPos pos, Vec3 from, Vec3 to) {
    if (fluid.m_76178_()) {
      return false;
    }

    float height = fluid.m_76155_(entity.m_9236_(), pos);
    AABB fluidBox = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1.0D, pos.m_123342_() + height, pos.m_123343_() + 1.0D);
    return collidedWithShapeMovingFrom(entity, from, to, List.of(fluidBox));
  }

  public record Water(boolean inWater, boolean eyeInWater) {
    public static final Water NONE = new Water(false, false);
  }

  /**
   * Whether the entity is in water and whether its eyes are. Returns {@link Water#NONE} when any
   * chunk around the entity box is not loaded.
   */
  public static Water water(Entity entity) {
    AABB box = entity.m_20191_().m_82406_(0.001D);
    int x0 = Mth.m_14107_(box.f_82288_);
    int y0 = Mth.m_14107_(box.f_82289_);
    int z0 = Mth.m_14107_(box.f_82290_);
    // The ceiling minus one gives the last block index: a max of 3.2 gives 3, and a max of exactly
    // 3.0 gives 2.
    int x1 = Mth.m_14165_(box.f_82291_) - 1;
    int y1 = Mth.m_14165_(box.f_82292_) - 1;
    int z1 = Mth.m_14165_(box.f_82293_) - 1;
    Level level = entity.m_9236_();

    // The chunk range reaches one block past the box. The >> 4 floors to chunk coordinates even
    // for negatives, so x0 = 0 gives chunk -1.
    for (int cx = (x0 - 1) >> 4; cx <= (x1 + 1) >> 4; cx++) {
      for (int cz = (z0 - 1) >> 4; cz <= (z1 + 1) >> 4; cz++) {
        if (!level.m_7232_(cx, cz)) {
          return Water.NONE;
        }
      }
    }

    double entityY = entity.m_20191_().f_82289_;
    int eyeBlockX = entity.m_146903_();
    double eyeY = entity.m_20188_();
    int eyeBlockZ = entity.m_146907_();
    double height = 0.0D;
    boolean eyes = false;
    BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();

    for (int x = x0; x <= x1; x++) {
      for (int y = y0; y <= y1; y++) {
        for (int z = z0; z <= z1; z++) {
          p.m_122178_(x, y, z);
          FluidState fluid = level.m_6425_(p);
          if (fluid.m_76178_() || !fluid.m_205070_(FluidTags.f_13131_)) {
            continue;
          }

          double fluidBottom = p.m_123342_();
          double fluidTop = fluidBottom + fluid.m_76155_(level, p);
          // Fluid whose top is below the box bottom is ignored.
          if (fluidTop < box.f_82289_) {
            continue;
          }

          // Eyes are tested only in the eye's own column, against the camera height.
          if (x == eyeBlockX && z == eyeBlockZ && eyeY >= fluidBottom) {
            double topForCamera = fluidBottom + heightForCamera(level, p, fluid);
            if (eyeY <= topForCamera) {
              eyes = true;
            }
          }

          // A fluid top of 64.8 over a box bottom of 64.5 gives 0.3. A top exactly level with the
          // bottom gives 0, which is not in water.
          height = Math.max(fluidTop - entityY, height);
        }
      }
    }

    return new Water(height > 0.0D, eyes);
  }

  /**
   * Fluid height at the position, counted as a full block when the fluid is a source with a sturdy
   * face above it; used for the eye check only.
   */
  private static float heightForCamera(Level level, BlockPos pos, FluidState fluid) {
    if (fluid.m_76170_()) {
      BlockPos above = pos.m_7494_();
      if (level.m_8055_(above).m_60783_(level, above, Direction.DOWN)) {
        return 1.0F;
      }
    }
    return fluid.m_76155_(level, pos);
  }
}
