// Stand-in for Minecraft's Potions, written from this mod's calls; not the real class.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43599_ = new Potion();
    public static final Potion f_43600_ = new Potion();
    public static final Potion f_43602_ = new Potion();
    public static final Potion f_43606_ = new Potion();
}
