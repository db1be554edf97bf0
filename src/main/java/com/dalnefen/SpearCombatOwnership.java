package com.dalnefen;

import com.dalnefen.item.SpearItem;
import com.dalnefen.network.ClientboundSpearCombatModePacket;
import com.dalnefen.network.ModNetworking;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.network.PacketDistributor;

/**
 * Decides whether Better Combat or the mod's own jab handles the spear's left click, and syncs
 * that mode from the server to clients.
 *
 * The Better Combat weapon attributes are read through {@code MethodHandle}s resolved once; if
 * that fails the bridge disables itself with a warning and the original jab stays in charge.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SpearCombatOwnership {
    /**
     * Checked once at class load against the loading mod list. The mod being present does not by
     * itself select Better Combat mode.
     */
    public static final boolean BETTER_COMBAT_LOADED = LoadingModList.get().getModFileById("bettercombat") != null;

    /** Last server-driven mode this client learned, synced through {@link
     *  ClientboundSpearCombatModePacket}. */
    private static volatile boolean clientServerUsesBetterCombat;

    private SpearCombatOwnership() {}

    /** Effective server-side mode: Better Combat installed, its lunge hook applied, and the
     *  original spear combat not forced by config. */
    public static boolean serverUsesBetterCombat() {
        return BETTER_COMBAT_LOADED
                && CompatMixinPlugin.betterCombatLungeHookApplied()
                && !MCBConfig.FORCE_ORIGINAL_SPEAR_COMBAT.get();
    }

    /** Effective client-side mode, as last synced by the server. Defaults to false (original jab)
     *  until the first packet arrives. */
    public static boolean clientUsesBetterCombat() {
        // Both the installed mod and the synced flag are required. A server sending true means
        // nothing if Better Combat is absent here.
        return BETTER_COMBAT_LOADED && clientServerUsesBetterCombat;
    }

    public static void setClientServerUsesBetterCombat(boolean value) {
        clientServerUsesBetterCombat = value;
    }

    private static boolean modeFor(boolean clientSide) {
        return clientSide ? clientUsesBetterCombat() : serverUsesBetterCombat();
    }

    public static boolean attributeLookupUsesBetterCombat() {
        // Only a dedicated server uses the server computation. Every other dist, including a
        // client hosting its own world, reads the synced client flag.
        return FMLEnvironment.dist == Dist.DEDICATED_SERVER ? serverUsesBetterCombat() : clientUsesBetterCombat();
    }

    /** True when the left click on a spear should be left to Better Combat instead of starting the
     *  mod's own jab. */
    public static boolean betterCombatOwnsLeftClick(Player player, ItemStack stack) {
        // The level's f_46443_ flag chooses which mode applies.
        return stack.m_41720_() instanceof SpearItem
                && modeFor(player.m_9236_().f_46443_)
                && hasUsableBetterCombatAttack(stack);
    }

    // ---- Reflective Better Combat weapon-attribute bridge ----
    private static volatile MethodHandle getAttributes, attacks;
    private static boolean bridgeFailed;

    /** Does Better Combat's weapon-attribute API know a usable attack for this stack?
     *  Any reflection problem logs a warning (once) and reads as "no". */
    private static boolean hasUsableBetterCombatAttack(ItemStack stack) {
        // After one failure the bridge stays off for the rest of the process.
        if (!BETTER_COMBAT_LOADED || bridgeFailed) return false;
        try {
            // The handles are resolved on first use and reused afterwards.
            if (getAttributes == null) {
                Class<?> registry = Class.forName("net.bettercombat.logic.WeaponRegistry");
                Class<?> attrsClass = Class.forName("net.bettercombat.api.WeaponAttributes");
                MethodHandles.Lookup lookup = MethodHandles.publicLookup();
                MethodHandle resolvedGetAttributes = lookup.findStatic(registry, "getAttributes",
                        MethodType.methodType(attrsClass, ItemStack.class));
                attacks = lookup.findVirtual(attrsClass, "attacks",
                        MethodType.methodType(Class.forName("[Lnet.bettercombat.api.WeaponAttributes$Attack;")));
                getAttributes = resolvedGetAttributes;
            }
            Object attrs = getAttributes.invoke(stack);
            if (attrs == null) return false;
            Object[] list = (Object[]) attacks.invoke(attrs);
            // A weapon with no attacks is treated as not usable, which leaves the click to the
            // jab.
            return list != null && list.length > 0;
        } catch (Throwable t) {
            bridgeFailed = true;
            MCB.LOGGER.warn("Better Combat Spear support disabled: could not read Better Combat weapon attributes", t);
            return false;
        }
    }

    // ---- Server -> client mode sync ----
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new ClientboundSpearCombatModePacket(serverUsesBetterCombat()));
        }
    }

    /** Re-broadcast whenever the computed mode changes. */
    private static Boolean lastBroadcastMode;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the end phase is used, so the mode is checked once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        boolean mode = serverUsesBetterCombat();
        // null forces a send on the first tick. After that a packet goes to all players only when
        // the mode changes. Players who log in between get the current mode from onLogin.
        if (lastBroadcastMode == null || lastBroadcastMode != mode) {
            if (BETTER_COMBAT_LOADED) {
                MCB.LOGGER.info("Spear left click: {}", mode ? "Better Combat" : "MCB's original jab");
            }
            lastBroadcastMode = mode;
            ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), new ClientboundSpearCombatModePacket(mode));
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Cleared so the next server started in the same process broadcasts again on its first
        // tick.
        lastBroadcastMode = null;
    }
}
