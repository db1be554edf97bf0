package com.dalnefen.client;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves whether the modern copper armor textures (body and leggings sheets) are present in the
 * loaded resources.
 *
 * <p>The result is cached per {@link ResourceManager}; when the manager changes, or after a resource
 * reload, both textures are looked up again.
 */
public final class CopperArmorTextures {
    private static final ResourceLocation BODY = new ResourceLocation("minecraft",
            "textures/entity/equipment/humanoid/copper.png");
    private static final ResourceLocation LEGS = new ResourceLocation("minecraft",
            "textures/entity/equipment/humanoid_leggings/copper.png");

    /**
     * Compared by reference: the lookups rerun when a different manager instance is returned. The
     * client keeps one manager across reloads, so {@link #invalidate()} clears this on each reload.
     * The field starts out null, so the first call always looks them up.
     */
    private static ResourceManager cachedFor;
    private static boolean body;
    private static boolean legs;

    private CopperArmorTextures() {}

    /** Drops the cached flags so the next call looks both textures up again. */
    public static void invalidate() {
        cachedFor = null;
    }

    /**
     * The modern copper texture path for the leggings or body sheet, or {@code null} if that
     * texture isn't present in the current resources.
     */
    @Nullable
    public static String modernPath(boolean leggings) {
        ResourceManager rm = Minecraft.m_91087_().m_91098_();
        if (rm != cachedFor) {
            // Both textures are resolved together, so one call refreshes both flags for either
            // argument.
            body = rm.m_213713_(BODY).isPresent();
            legs = rm.m_213713_(LEGS).isPresent();
            cachedFor = rm;
        }
        if (leggings) {
            // Returns the full namespaced form, for example
            // "minecraft:textures/entity/equipment/humanoid_leggings/copper.png".
            return legs ? LEGS.toString() : null;
        }
        return body ? BODY.toString() : null;
    }
}
