/*
 * Drives a client-side self-test run. On the first title screen init, it loads the configured
 * world. Screenshot and stop requests set countdowns that the end-of-tick handler consumes. The
 * screenshot state is written inside tasks queued to the client thread, and the tick handler reads
 * it on that same thread.
 */
package com.dalnefen.selftest;

import com.dalnefen.MCB;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PassbackSelfTestClient {

    /**
     * Set before the join is queued, so later title-screen inits never start a second join.
     */
    private static boolean joinRequested;
    /**
     * -1 means no stop is pending; the tick handler counts a positive value down to 0.
     */
    private static int stopCountdown = -1;
    private static String pendingShot;
    private static int shotCountdown;

    private PassbackSelfTestClient() {
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Bails out if a join was already started, the self-test is off, or no world is
        // configured.
        if (joinRequested || !PassbackSelfTest.enabled() || PassbackSelfTest.world() == null) return;
        if (!(event.getScreen() instanceof TitleScreen screen)) return;
        joinRequested = true;
        Minecraft mc = Minecraft.m_91087_();
        MCB.LOGGER.info("[MCB-SELFTEST] auto-joining world '{}'", PassbackSelfTest.world());
        // queue the world load on the client thread
        mc.execute(() -> mc.m_231466_().m_233133_(screen, PassbackSelfTest.world()));
    }

    static void screenshot(String name) {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> {
            if (mc.f_91080_ != null) {
                MCB.LOGGER.info("[MCB-SELFTEST] closing screen {} before screenshot",
                        mc.f_91080_.getClass().getSimpleName());
                mc.m_91152_(null);
            }
            // hide the HUD for the screenshot
            mc.f_91066_.f_92062_ = true;
            pendingShot = name;
            // Decremented before the compare, so 4 becomes 3, 2, 1 and then 0: the shot is taken
            // on the fourth end-of-tick.
            shotCountdown = 4; // let a few ticks render first
        });
    }

    static void stopSoon() {
        // Checked with a post-decrement, so 60 fires on the 61st end-of-tick, about three seconds
        // at 20 ticks per second.
        stopCountdown = 60; // a few seconds
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both phases; filtering to END makes each countdown step once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (pendingShot != null && --shotCountdown <= 0) {
            String name = pendingShot;
            pendingShot = null;
            Screenshot.m_92295_(mc.f_91069_, name, mc.m_91385_(),
                    comp -> MCB.LOGGER.info("[MCB-SELFTEST] screenshot: {}", comp.getString()));
            // The HUD is restored straight after the capture call, undoing the hide done in
            // screenshot.
            mc.f_91066_.f_92062_ = false;
        }
        // After firing, the value is left at -1, so the stop runs only once per stopSoon call.
        if (stopCountdown >= 0 && stopCountdown-- == 0) {
            MCB.LOGGER.info("[MCB-SELFTEST] stopping client");
            mc.m_91395_();
        }
    }
}
