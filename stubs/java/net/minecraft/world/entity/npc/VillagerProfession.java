// Stand-in for Minecraft's VillagerProfession, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    public static final VillagerProfession f_35594_ = new VillagerProfession();
}
