// Stand-in for Minecraft's FluidState, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    public FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    public Fluid m_76152_() { return type; }

    public boolean m_76170_() { return source; }

    public boolean m_76178_() { return type == Fluids.f_76191_; }

    public boolean isEmpty() { return m_76178_(); }

    public boolean m_192917_(Fluid fluid) { return source && type == fluid; }

    public boolean m_205070_(TagKey<Fluid> tag) { return type.m_205067_(tag); }

    /**
     * Any non-empty fluid gives 8/9 here; Minecraft's height depends on the fluid's amount and the
     * block above.
     */
    public float m_76155_(BlockGetter level, BlockPos pos) { return m_76178_() ? 0.0F : 8.0F / 9.0F; }

    public float m_76190_() { return 0.0F; }
}
