// Stand-in for Minecraft's MoveToTargetSink, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;
import net.minecraft.world.entity.Mob;

public class MoveToTargetSink extends Behavior<Mob> {
    public MoveToTargetSink() { super(ImmutableMap.of()); }
}
