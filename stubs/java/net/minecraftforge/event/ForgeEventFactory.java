// Stand-in for Forge's ForgeEventFactory: posts nothing the mod listens to, so each hook gives the uncanceled answer; not the real class.
package net.minecraftforge.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand) {}
    public static boolean onProjectileImpact(Projectile projectile, HitResult result) { return false; }
    public static void onLivingConvert(LivingEntity from, LivingEntity to) {}
    public static boolean canMountEntity(Entity rider, Entity vehicle, boolean mounting) { return true; }
}
