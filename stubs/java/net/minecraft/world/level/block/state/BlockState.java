// Stand-in for Minecraft's BlockState, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import standin.Data;

public class BlockState {
    /**
     * Only the Name field is read or written, so a decoded state is always the block's default;
     * Minecraft's codec also carries the Properties map.
     */
    public static final Codec<BlockState> f_61039_ = Codec.STRING.fieldOf("Name").codec()
            .comapFlatMap(BlockState::byName, state -> String.valueOf(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_())));

    private final StateDefinition<Block, BlockState> definition;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(StateDefinition<Block, BlockState> definition, Map<Property<?>, Comparable<?>> values) {
        this.definition = definition;
        this.values = values;
    }

    private static DataResult<BlockState> byName(String name) {
        Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(name));
        return block == null ? DataResult.error(() -> "Unknown block " + name) : DataResult.success(block.m_49966_());
    }

    public Block m_60734_() { return definition.owner(); }

    public Map<Property<?>, Comparable<?>> values() { return values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + m_60734_());
        }
        return (T) value;
    }

    /**
     * Unlike Minecraft, this stub does not reject a value outside the property's allowed values.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + m_60734_());
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return definition.state(changed);
    }

    public Block getBlock() { return m_60734_(); }

    public boolean m_60713_(Block block) { return m_60734_() == block; }

    public boolean is(Block block) { return m_60713_(block); }

    public boolean m_60795_() { return m_60734_() == Blocks.f_50016_; }

    public boolean isAir() { return m_60795_(); }

    public boolean m_247087_() { return m_60795_(); }

    public boolean m_204336_(TagKey<Block> tag) { return Data.tagged(tag, BuiltInRegistries.f_256975_.m_7981_(m_60734_())); }

    public boolean m_204341_(HolderSet<Block> blocks) { return blocks.m_203614_().anyMatch(holder -> holder.m_203334_() == m_60734_()); }

    public boolean m_245147_() { return !m_60742_(null, BlockPos.f_121853_, new CollisionContext()).m_83281_(); }

    public int m_60791_() { return ((BlockBehaviour) m_60734_()).lightEmission.applyAsInt(this); }

    public FluidState m_60819_() { return m_60734_().m_5888_(this); }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return m_60734_().m_7898_(this, level, pos); }

    public BlockState m_60717_(Rotation rotation) { return m_60734_().m_6843_(this, rotation); }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, new CollisionContext()); }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60742_(level, pos, new CollisionContext()); }

    /**
     * Every shape query in this stub goes through this one block method; Minecraft keeps outline
     * and collision shapes apart.
     */
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) { return m_60734_().m_5940_(this, level, pos, context); }

    public void m_60682_(Level level, BlockPos pos, Entity entity) {}

    public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { m_60734_().m_5581_(level, state, hit, projectile); }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return Block.m_49918_(m_60808_(level, pos), face); }

    @Override
    public String toString() { return m_60734_() + "" + values; }
}
