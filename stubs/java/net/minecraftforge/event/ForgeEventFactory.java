// Stand-in for Forge's ForgeEventFactory: posts the events the mod listens to, and otherwise gives the uncanceled answer; not the real class.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand) {}
    public static boolean onProjectileImpact(Projectile projectile, HitResult result) {
        ProjectileImpactEvent event = new ProjectileImpactEvent(projectile, result);
        return MinecraftForge.EVENT_BUS.post(event) || event.getImpactResult() != ProjectileImpactEvent.ImpactResult.DEFAULT;
    }
    public static LootTable loadLootTable(ResourceLocation name, LootTable table) {
        LootTableLoadEvent event = new LootTableLoadEvent(name, table);
        return MinecraftForge.EVENT_BUS.post(event) ? LootTable.f_79105_ : event.getTable();
    }
    /**
     * Forge posts LivingConversionEvent.Post here, but this body does nothing.
     */
    public static void onLivingConvert(LivingEntity from, LivingEntity to) {}
    /**
     * Always true here, whereas Forge posts an EntityMountEvent and returns false when a listener
     * cancels it.
     */
    public static boolean canMountEntity(Entity rider, Entity vehicle, boolean mounting) { return true; }
}
