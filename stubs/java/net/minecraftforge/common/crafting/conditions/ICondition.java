// Stand-in for Forge's ICondition, written from this mod's calls; not the real class.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    ResourceLocation getID();
    boolean test(IContext context);

    interface IContext {
        IContext EMPTY = new IContext() {};
    }
}
