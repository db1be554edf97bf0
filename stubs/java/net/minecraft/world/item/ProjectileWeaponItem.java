// Stand-in for Minecraft's ProjectileWeaponItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Item.Properties properties) { super(properties); }
}
