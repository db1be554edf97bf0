/*
 * Builds a settings screen with three on/off toggles and a Done button, each toggle writing one
 * boolean from MCBConfig and saving COMMON_SPEC. The spear toggle hands its save to the object
 * from m_91092_() when that is non-null, or runs it at once otherwise, then posts its label and
 * status update back through f_96541_.execute. The two recipe toggles save directly in their click
 * handlers. Each toggle restores the previous value if the save throws. The status string is
 * shared by all handlers and redrawn each frame by the render override.
 */
package com.dalnefen.client;

import com.dalnefen.MCB;
import com.dalnefen.MCBConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

public final class MCBConfigScreen extends Screen {
    private final Screen parent;
    private String status = "TEST default ON; a saved setting takes priority. Experimental, not a verified Mojang fix.";

    public MCBConfigScreen(Screen parent) { super(Component.m_237113_("Modern Content Backport")); this.parent = parent; }

    @Override
    protected void m_7856_() {
        // A non-null f_91073_ with a null m_91092_() counts as remote: the spear button is then
        // disabled and the status text is replaced below.
        boolean remote = f_96541_.f_91073_ != null && f_96541_.m_91092_() == null;
        Button button = Button.m_253074_(label(), b -> {
            // The value is captured before the click changes it, so the catch branch can put back
            // exactly what was there.
            boolean original = MCBConfig.EXPERIMENTAL_SPEAR_PACK_SAFETY.get();
            boolean intended = !original;
// The work may run on another thread, so changes to status and the button go through
// f_96541_.execute instead of being made here.
Runnable work = () -> {
                try {
                    MCBConfig.EXPERIMENTAL_SPEAR_PACK_SAFETY.set(intended);
                    MCBConfig.COMMON_SPEC.save();
                    f_96541_.execute(() -> { status = "Saved: "
                            + (intended ? "ON" : "OFF"); b.m_93666_(label()); b.f_93623_ = true; });
                } catch (RuntimeException failure) {
                    // Never leave an un-persisted in-memory value behind.
                    MCBConfig.EXPERIMENTAL_SPEAR_PACK_SAFETY.set(original);
                    MCB.LOGGER.error("Could not save Experimental pack-safety setting", failure);
                    f_96541_.execute(() -> { status = "Save failed; previous setting restored."; b.f_93623_ = true; });
                }
            };
            // The button flag is cleared before dispatch and set true again only in the success or
            // failure callbacks, so a second click cannot start an overlapping save.
            b.f_93623_ = false;
            // Run the save on the integrated server thread when one exists, otherwise right here.
            if (f_96541_.m_91092_() != null) f_96541_.m_91092_().execute(work); else work.run();
        }).m_252987_(f_96543_ / 2 - 150, f_96544_ / 2 - 65, 300, 20).m_253136_();
        button.f_93623_ = !remote;
        m_142416_(button);
        addRecipeToggle(MCBConfig.MODERN_LODESTONE_RECIPE, "Modern Lodestone recipe", f_96544_ / 2 - 38,
                "ON: iron ingot. OFF: netherite ingot. Restart required.");
        addRecipeToggle(MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES, "Name Tag recipe + candle trades",
                f_96544_ / 2 - 11, "ON: craftable Name Tags; NEW master librarian offers become red/yellow candles "
                + "(3 emeralds). Saved offers unchanged. Restart required.");
        if (remote) status = "Controlled by the server. Operators: /mcb experimental spearPackSafety true";
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, f_96544_ / 2 + 75, 200, 20).m_253136_());
    }

    /**
     * Unlike the spear toggle, the save runs directly in the click handler and the label is
     * rebuilt from value.get(), so it shows the stored result.
     */
    private void addRecipeToggle(ForgeConfigSpec.BooleanValue value, String name,
            int y, String explanation) {
        Button button = Button.m_253074_(Component.m_237113_(name + ": "
                + (value.get() ? "ON" : "OFF")), b -> {
                    boolean previous = value.get();
                    try {
                        value.set(!previous);
                        MCBConfig.COMMON_SPEC.save();
                        b.m_93666_(Component.m_237113_(name + ": " + (value.get() ? "ON" : "OFF")));
                        status = "Saved. Restart before opening a world/server.";
                    } catch (RuntimeException failure) {
                        // On failure the label is left unchanged, which still matches the restored
                        // value.
                        value.set(previous);
                        status = "Save failed; previous setting restored.";
                        MCB.LOGGER.error("Could not save recipe setting {}", name, failure);
                    }
                }).m_252987_(f_96543_ / 2 - 150, y, 300, 20).m_257505_(Tooltip.m_257550_(Component.m_237113_(explanation))).m_253136_();
        // Enabled only when both f_91073_ and m_91092_() are null, a stricter test than the spear
        // toggle's, which also allows a non-null m_91092_().
        button.f_93623_ = f_96541_.f_91073_ == null && f_96541_.m_91092_() == null;
        m_142416_(button);
    }

    /**
     * Reads the live config value, so calling it after set() gives the new state: for example, OFF
     * becomes ON after a successful click.
     */
    private Component label() { return Component.m_237113_("Spear pack safety (Experimental): "
            + (MCBConfig.EXPERIMENTAL_SPEAR_PACK_SAFETY.get() ? "ON" : "OFF")); }

    /**
     * Status is drawn every frame, so assignments from the click handlers appear on the next
     * render without rebuilding any widget.
     */
    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick); g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 105, 0xffffff);
        g.m_280653_(f_96547_, Component.m_237113_("MC-305570: skip incidental Zombie-family Spear contacts."), f_96543_ / 2,
                f_96544_ / 2 - 88, 0xbbbbbb); g.m_280653_(f_96547_, Component.m_237113_(
                        "Recipe options: main menu only; restart required."), f_96543_ / 2, f_96544_ / 2 + 39, 0xbbbbbb);
        g.m_280653_(f_96547_, Component.m_237113_(status), f_96543_ / 2, f_96544_ / 2 + 22, 0xbbbbbb); }
    @Override public void m_7379_() { f_96541_.m_91152_(parent); }
}
