// Stand-in for Minecraft's LevelReader, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    Holder<Biome> m_204166_(BlockPos pos);

    int m_45517_(LightLayer layer, BlockPos pos);

    boolean m_7232_(int chunkX, int chunkZ);

    DimensionType m_6042_();

    int m_5736_();

    int m_6924_(Heightmap.Types type, int x, int z);

    boolean m_45784_(Entity entity);

    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);

    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

    <T extends Entity> List<T> m_142425_(EntityType<T> type, AABB box, Predicate<? super T> filter);

    /**
     * Passes a predicate that accepts every entity, so spectators are included, unlike Minecraft,
     * which filters them out here.
     */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, entity -> true); }

    boolean m_45772_(AABB box);

    boolean m_45527_(BlockPos pos);

    default boolean canSeeSky(BlockPos pos) { return m_45527_(pos); }

    default Holder<Biome> getBiome(BlockPos pos) { return m_204166_(pos); }

    default DimensionType dimensionType() { return m_6042_(); }
}
