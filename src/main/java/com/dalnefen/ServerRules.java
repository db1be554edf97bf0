package com.dalnefen;

import com.dalnefen.network.ClientboundServerRulesPacket;
import com.dalnefen.network.ModNetworking;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * The MCB config flags that gate server-side behavior ({@link MCBConfig}), synced from the
 * server to its clients.
 *
 * <p>How it works:
 * <ul>
 *   <li>When a player joins, the server pushes its gate values ({@link #serverRules()}) to that
 *       client; the client stores them in {@link #clientRules}. When the server's values change,
 *       the new value is broadcast to every connected client ({@link #lastBroadcast} tracks what
 *       was sent). Without a sync packet {@link #clientRules} stays {@code null} and the client
 *       falls back to its own config value.</li>
 *   <li>{@link #effective} answers "is this rule on?": the server's value on the client side
 *       while synced, otherwise the local config value.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ServerRules {

    /** Bit: server has the ridden mount float flag on. */
    public static final int RIDDEN_MOUNT_FLOAT = 1;
    /** Bit: server has the decorated pot storage flag on. */
    public static final int DECORATED_POT_STORAGE = 2;

    /**
     * The synced rule bits last received from the server, or {@code null} if none has been
     * received.
     */
    @Nullable
    private static volatile Integer clientRules = null;

    /**
     * The last rule value broadcast by {@link #onServerTick}, or {@code null} before the first
     * send. Reset when the server stops ({@link #onServerStopped}).
     */
    @Nullable
    private static Integer lastBroadcast = null;

    /**
     * Static-only holder.
     */
    private ServerRules() {
    }

    /**
     * Whether the ridden-mount float behavior should apply right now.
     */
    public static boolean riddenMountFloat(@Nullable Level level) {
        return effective(level, RIDDEN_MOUNT_FLOAT, MCBConfig.ENABLE_RIDDEN_MOUNT_FLOAT);
    }

    /**
     * Whether decorated-pot storage should apply right now.
     */
    public static boolean decoratedPotStorage(@Nullable Level level) {
        return effective(level, DECORATED_POT_STORAGE, MCBConfig.ENABLE_DECORATED_POT_STORAGE);
    }

    /**
     * On a client-side level with a received sync this uses the server's bit. A null level, the
     * server side, and an unsynced client all use the local config.
     */
    private static boolean effective(
        @Nullable Level level,
        int bit,
        ForgeConfigSpec.BooleanValue local
    ) {
        // Reads the volatile once so the null check and the bit test use the same value.
        Integer rules = clientRules;
        if (level != null && level.f_46443_ && rules != null) {
            return (rules & bit) != 0;
        }
        return local.get();
    }

    /**
     * The server's value for {@code bit} as last received, or {@code null} if no sync packet has
     * been received.
     */
    @Nullable
    public static Boolean clientServerValue(int bit) {
        Integer rules = clientRules;
        // Null means "not synced", which is different from false.
        return rules == null ? null : ((rules & bit) != 0);
    }

    // ---- Sync plumbing (packet payload + connection events) ----

    /** Bitfield of this server's gate values (see the {@code RIDDEN_MOUNT_FLOAT} /
     * {@code DECORATED_POT_STORAGE} constants above). */
    public static int serverRules() {
        // Example: both flags on gives 3, only pot storage gives 2. A new rule needs its own
        // power-of-two bit here.
        return (MCBConfig.ENABLE_RIDDEN_MOUNT_FLOAT.get() ? RIDDEN_MOUNT_FLOAT : 0)
            | (MCBConfig.ENABLE_DECORATED_POT_STORAGE.get() ? DECORATED_POT_STORAGE : 0);
    }

    /** Client side: stores (or, with null, clears) the synced rules. */
    public static void setClientRules(@Nullable Integer rules) {
        // Passing null makes effective fall back to local config.
        clientRules = rules;
    }

    /** On join, pushes the current server gate values to the joining player. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new ClientboundServerRulesPacket(serverRules())
            );
        }
    }

    /**
     * Server side: whenever the gate values differ from the last broadcast, sends the new values
     * to every connected client so {@link #clientRules} can't go stale.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        int rules = serverRules();
        // lastBroadcast unboxes for the comparison, so values are compared. The first tick after
        // start always broadcasts, with no log line.
        if (lastBroadcast == null || lastBroadcast != rules) {
            if (lastBroadcast != null) {
                MCB.LOGGER.info(
                    "MCB server rules changed (mount float {}, pot storage {}); sent to all players",
                    (rules & RIDDEN_MOUNT_FLOAT) != 0,
                    (rules & DECORATED_POT_STORAGE) != 0
                );
            }
            lastBroadcast = rules;
            // Checked every tick end but sent only when the bits change.
            ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), new ClientboundServerRulesPacket(rules));
        }
    }

    /**
     * The static field outlives one server instance in the same JVM.
     */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // a new server instance must re-establish its own baseline
        lastBroadcast = null;
    }
}
