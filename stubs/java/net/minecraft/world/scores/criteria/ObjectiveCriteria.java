// Stand-in for Minecraft's ObjectiveCriteria, written from this mod's calls; not the real class.
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public static final ObjectiveCriteria f_83588_ = new ObjectiveCriteria();

    public enum RenderType {
        INTEGER
    }
}
