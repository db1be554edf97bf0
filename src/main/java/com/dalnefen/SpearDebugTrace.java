package com.dalnefen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Gated spear-attempt diagnostics, enabled with {@code -Dmcb.spear.debug=true}. When enabled,
 * trace lines are logged at INFO with a {@code [SPEAR-TRACE]} prefix, optionally scoped to an
 * attempt id.
 */
public final class SpearDebugTrace {
    /** Read once at class load ({@code mcb.spear.debug}). */
    static final boolean ENABLED = Boolean.getBoolean("mcb.spear.debug");

    /**
     * Ids start at 1 and are shared by every thread, so concurrent attempts get distinct ids.
     */
    private static final AtomicInteger ATTEMPT_COUNTER = new AtomicInteger();

    /** The config is logged at most once per side. */
    private static final AtomicBoolean CLIENT_CONFIG_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean SERVER_CONFIG_LOGGED = new AtomicBoolean();

    /** When set, every enabled attempt-scoped trace message is also delivered here. */
    public static volatile Consumer<String> listener;

    private SpearDebugTrace() {}

    /**
     * Logs the config file name and whether it exists, once for the client side and once for
     * any other side. Does nothing when tracing is disabled.
     */
    public static void logConfigOnce(String side) {
        // Any side other than "CLIENT", including null, shares the server flag.
        AtomicBoolean logged = "CLIENT".equals(side) ? CLIENT_CONFIG_LOGGED : SERVER_CONFIG_LOGGED;
        // With tracing disabled the flag is never claimed; compareAndSet lets only one caller per
        // side log.
        if (!ENABLED || !logged.compareAndSet(false, true)) {
            return;
        }
        String source;
        try {
            Path file = FMLPaths.CONFIGDIR.get().resolve("dalnefen-common.toml");
            source = file.getFileName() + (Files.exists(file) ? " (present)" : " (missing)");
        } catch (Exception e) {
            source = "UNAVAILABLE (" + e + ")";
        }
        log("CONFIG[" + side + "] configFile=" + source);
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static int newAttemptId() {
        return ATTEMPT_COUNTER.incrementAndGet();
    }

    /** Unscoped line, for events with no attempt in hand. */
    public static void log(String message) {
        if (ENABLED) {
            MCB.LOGGER.info("[SPEAR-TRACE] {}", message);
        }
    }

    public static void log(int attemptId, String message) {
        if (!ENABLED) {
            return;
        }
        MCB.LOGGER.info("[SPEAR-TRACE] attempt={} {}", attemptId, message);
        // The volatile field is read once, so a concurrent reset to null cannot fail the call. The
        // listener gets the message without the attempt prefix.
        Consumer<String> current = listener;
        if (current != null) {
            current.accept(message);
        }
    }
}
