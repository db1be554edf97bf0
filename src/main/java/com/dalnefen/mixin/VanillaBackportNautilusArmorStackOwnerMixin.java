/*
 * Replaces an item at the return of ItemStack's m_41720_ when the stack's delegate id is one of
 * the five minecraft Nautilus armor ids. The replacement is the item currently registered under
 * that id, and only under the audited build and only when that item is an MCB NautilusArmorItem.
 * The lookup runs on every call, so it follows whichever entry the registry holds at that moment.
 */
package com.dalnefen.mixin;

import com.dalnefen.VanillaBackportBuild;
import com.dalnefen.item.NautilusArmorItem;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With the audited build loaded, stacks of these five minecraft Nautilus armor ids return the item currently
 * registered under that id when it is an MCB {@link NautilusArmorItem}; all other stacks keep their item.
 */
@Mixin(ItemStack.class)
public abstract class VanillaBackportNautilusArmorStackOwnerMixin {
    private static final Set<String> IDS = Set.of(
            "copper_nautilus_armor", "iron_nautilus_armor", "golden_nautilus_armor",
            "diamond_nautilus_armor", "netherite_nautilus_armor");

    @Shadow(remap = false)
    @Final
    private Holder.Reference<Item> delegate;

    @Inject(method = "m_41720_()Lnet/minecraft/world/item/Item;", at = @At("RETURN"), cancellable = true, require = 1, remap = false)
    private void mcb$readActiveNautilusArmor(CallbackInfoReturnable<Item> cir) {
        // Leaves the result unchanged for stacks without a delegate, with a null result, or for
        // which m_41619_ is true.
        if (delegate == null || cir.getReturnValue() == null || ((ItemStack) (Object) this).m_41619_()) {
            return;
        }
        ResourceLocation id = delegate.m_203543_().map(key -> key.m_135782_()).orElse(null);
        // Both namespace and path must match: minecraft:iron_nautilus_armor is redirected, while
        // the same path under another namespace is not.
        if (!VanillaBackportBuild.AUDITED || id == null || !"minecraft".equals(id.m_135827_()) || !IDS.contains(id.m_135815_())) {
            return;
        }
        Item active = ForgeRegistries.ITEMS.getValue(id);
        // When the id holds Vanilla Backport's item or anything else, the original return value
        // stays.
        if (active instanceof NautilusArmorItem) {
            cir.setReturnValue(active);
        }
    }
}
