// Stand-in for Minecraft's Items, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public class Items {
    public static final Item f_271478_ = new Item(new Item.Properties().m_41487_(1));
}
