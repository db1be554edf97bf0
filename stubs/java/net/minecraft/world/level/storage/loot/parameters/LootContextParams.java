// Stand-in for Minecraft's LootContextParams, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    /**
     * Params carry no name here, unlike Minecraft, where each is built with its own id.
     */
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>();
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>();
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>();
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>();
    public static final LootContextParam<Entity> f_81458_ = new LootContextParam<>();
}
