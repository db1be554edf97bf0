// Stand-in for Minecraft's DamageType, written from this mod's calls; not the real class.
package net.minecraft.world.damagesource;

public class DamageType {
}
