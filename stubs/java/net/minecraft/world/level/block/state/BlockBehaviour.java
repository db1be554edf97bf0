// Stand-in for Minecraft's BlockBehaviour, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    private final float explosionResistance;
    protected final SoundType soundType;
    protected final boolean isRandomlyTicking;
    final ToIntFunction<BlockState> lightEmission;

    protected BlockBehaviour(Properties properties) {
        this.explosionResistance = properties.explosionResistance;
        this.soundType = properties.soundType;
        this.isRandomlyTicking = properties.isRandomlyTicking;
        this.lightEmission = properties.lightEmission;
    }

    /**
     * Always an empty list here; Minecraft rolls the block's loot table.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }

    public float m_7325_() { return explosionResistance; }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        private float explosionResistance;
        private SoundType soundType = SoundType.f_56742_;
        private boolean isRandomlyTicking;
        private ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Copies only explosion resistance; Minecraft copies every property.
         */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties().m_155956_(block.m_7325_()); }

        /**
         * Ignored, like the colour, instrument, push-reaction and predicate setters below;
         * Minecraft records each.
         */
        public Properties m_60911_(float friction) { return this; }

        public Properties m_284180_(MapColor color) { return this; }

        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties m_280658_(NoteBlockInstrument instrument) { return this; }

        public Properties m_278166_(PushReaction reaction) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) {
            this.lightEmission = lightLevel;
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) { return this; }

        public Properties m_60955_() { return this; }

        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties m_280606_() { return this; }

        public Properties m_60988_() { return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /**
         * Destroy time is dropped here; Minecraft keeps it.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return m_155956_(explosionResistance); }

        /**
         * Stored as given; Minecraft clamps negatives to zero.
         */
        public Properties m_155956_(float explosionResistance) {
            this.explosionResistance = explosionResistance;
            return this;
        }
    }
}
