/*
 * Runs RenderBridge.install at the end of ForgeHooksClient.initClientHooks, so it happens after
 * everything that method sets up. The mixin adds no other behaviour.
 */
package com.dalnefen.mixin;

import mcbvbrenderbridge.RenderBridge;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraftforge.client.ForgeHooksClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Installs the render bridge once Forge has initialized its client hooks.
 */
@Mixin(value = ForgeHooksClient.class, remap = false)
public abstract class VanillaBackportLateRendererMixin {
    /**
     * remap = false on both the mixin and the injection keeps Mixin from remapping the Forge
     * method name, which is matched exactly as written.
     */
    @Inject(
            method = "initClientHooks",
            at = @At("TAIL"),
            remap = false
    )
    private static void mcb$restoreOwnedRenderers(Minecraft minecraft, ReloadableResourceManager resources, CallbackInfo ci) {
        RenderBridge.install();
    }
}
