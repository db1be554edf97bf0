package com.dalnefen.client.config;

import com.dalnefen.MCB;
import com.dalnefen.MCBConfig;
import com.dalnefen.ServerRules;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * All config options of one category in a single list, each with its
 * description as a tooltip, its activation note as a grey subtitle and an
 * individual Reset button, plus a category-wide reset. Staged changes are not
 * applied until the explicit "Save" button.
 *
 * <p>On Save, live-editable options are applied immediately; all other changed
 * options are committed and the config spec is written to disk.</p>
 */
public final class MCBConfigCategoryScreen extends Screen {
    /**
     * Rows start at y 40 and are 28 apart; each row holds the name at +2, the grey note at +13 and
     * 20-pixel-tall controls.
     */
    private static final int ROW_HEIGHT = 28;
    private static final int ROWS_TOP = 40;

    private final Screen parent;
    private final SettingsCatalog.Category category;
    private final List<SettingEntry> entries;

    /**
     * Filled for every entry in the constructor, so staged.get never returns null here. The casts
     * rely on BOOLEAN entries holding a Boolean and all others a Double.
     */
    private final Map<String, Object> staged = new HashMap<>();
    /**
     * Ids whose text box content does not parse or is out of range; while it is non-empty, Save
     * refuses to run.
     */
    private final Set<String> invalid = new HashSet<>();
    private final Map<String, Button> boolButtons = new HashMap<>();
    private final Map<String, EditBox> doubleBoxes = new HashMap<>();
    private Component status = Component.m_237119_();

    public MCBConfigCategoryScreen(Screen parent, SettingsCatalog.Category category) {
        super(Component.m_237113_(category.title()));
        this.parent = parent;
        this.category = category;
        this.entries = SettingsCatalog.entries(category);
        for (SettingEntry e : entries) {
            staged.put(e.id, e.getCurrent());
        }
    }

    /**
     * Whether this entry's control is interactable right now. A game rule needs an
     * integrated server, so it is read-only on the main menu. Live options are
     * editable on the menu or with an integrated server; everything else is
     * editable only while no world/server is loaded.
     */
    private boolean editable(SettingEntry e) {
        if (e.gameRule != null) {
            return this.f_96541_.m_91092_() != null;          // needs an integrated server up
        }
        if (e.liveEditable) {
            return this.f_96541_.f_91073_ == null || this.f_96541_.m_91092_() != null;
        }
        return this.f_96541_.f_91073_ == null;
    }

    /** Why a control is read-only, as a tooltip. Distinguishes the reasons an option can be locked. */
    private Component readOnlyReason(SettingEntry e) {
        Boolean live = e.serverRuleBit != 0 ? ServerRules.clientServerValue(e.serverRuleBit) : null;
        if (live != null) {
            // The server reported its own value for this rule: show it.
            return t("mcb.settings.readonly.server_rule",
                    "Set by the server you are playing on: %s. Your own setting applies to your own worlds.",
                    Component.m_237115_(live ? "options.on" : "options.off"));
        }
        if (e.gameRule != null) {
            String rule = e.gameRule.m_46328_();
            return this.f_96541_.f_91073_ != null
                    ? t("mcb.settings.readonly.server", "Controlled by the server. Operators: /gamerule %s", rule)
                    : t("mcb.settings.readonly.no_world",
                    "Game rule, saved per world: change it here while in a world, or with /gamerule %s.", rule);
        }
        return t("mcb.settings.readonly.world", "Read-only while a world/server is loaded. Edit from the main menu.");
    }

    @Override
    protected void m_7856_() {
        // Widgets are rebuilt from staged rather than current values, so unsaved edits survive a
        // re-init such as a resize; the maps below then point at the newest widgets.
        int y = ROWS_TOP;
        for (SettingEntry e : entries) {
            boolean editable = editable(e);
            // The 80-wide control ends at width-70, leaving a 5-pixel gap before the 55-wide reset
            // button, which ends 10 pixels from the right edge. For example, at width 427: control
            // 277 to 357, reset 362 to 417.
            int dx = this.f_96543_ - 150;
            int rx = this.f_96543_ - 65;

            if (e.kind == SettingEntry.Kind.BOOLEAN) {
                Button button = Button.m_253074_(boolLabel(e), b -> {
                    boolean now = !(boolean) staged.get(e.id);
                    staged.put(e.id, now);
                    b.m_93666_(boolLabel(e));
                }).m_252987_(dx, y, 80, 20).m_253136_();
                button.f_93623_ = editable;
                button.m_257544_(Tooltip.m_257550_(
                        editable ? Component.m_237113_(e.description()) : readOnlyReason(e)));
                this.m_142416_(button);
                boolButtons.put(e.id, button);
            } else {
                EditBox box = new EditBox(this.f_96547_, dx, y, 80, 20, Component.m_237113_(e.name()));
                box.m_94144_(formatDouble((double) staged.get(e.id)));
                invalid.remove(e.id);
                box.m_94186_(editable);
                box.m_257544_(Tooltip.m_257550_(
                        editable ? Component.m_237113_(e.description()) : readOnlyReason(e)));
                box.m_94151_(s -> onDoubleEdited(e, s));
                this.m_142416_(box);
                doubleBoxes.put(e.id, box);
            }

            Button reset = Button.m_253074_(Component.m_237115_("controls.reset"),
                            b -> resetOne(e))
                    .m_252987_(rx, y, 55, 20).m_253136_();
            reset.f_93623_ = editable;
            this.m_142416_(reset);

            y += ROW_HEIGHT;
        }

        // Bottom buttons, 5 pixels apart: reset from w/2-165 to w/2-60, cancel from w/2-55 to w/2,
        // save from w/2+5 to w/2+60.
        int by = this.f_96544_ - 28;
        this.m_142416_(Button.m_253074_(t("mcb.settings.reset_category", "Reset Category"), b -> resetCategory())
                .m_252987_(this.f_96543_ / 2 - 165, by, 105, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 55, by, 55, 20).m_253136_());
        this.m_142416_(Button.m_253074_(t("mcb.settings.save", "Save"), b -> save())
                .m_252987_(this.f_96543_ / 2 + 5, by, 55, 20).m_253136_());
    }

    private Component boolLabel(SettingEntry e) {
        boolean v = (boolean) staged.get(e.id);
        return Component.m_237115_(v ? "options.on" : "options.off");
    }

    private String formatDouble(double v) {
        // Whole values drop the fraction: 3.0 shows as "3" and 2.5 as "2.5".
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private void onDoubleEdited(SettingEntry e, String text) {
        try {
            double value = Double.parseDouble(text);
            // The range is inclusive, and NaN or infinities are rejected. A rejected text leaves
            // the last valid staged value in place.
            if (!Double.isFinite(value) || value < e.min || value > e.max) {
                invalid.add(e.id);
                status = t("mcb.settings.status.range", "%s: must be between %s and %s.",
                        e.name(), formatDouble(e.min), formatDouble(e.max));
            } else {
                invalid.remove(e.id);
                staged.put(e.id, value);
                status = Component.m_237119_();
            }
        } catch (NumberFormatException nfe) {
            invalid.add(e.id);
            status = t("mcb.settings.status.not_number", "%s: not a valid number.", e.name());
        }
    }

    /**
     * refreshWidget rewrites the text box, which calls onDoubleEdited again and clears the status,
     * so the reset message must be set after it.
     */
    private void resetOne(SettingEntry e) {
        staged.put(e.id, e.defaultValue);
        invalid.remove(e.id);
        refreshWidget(e);
        status = t("mcb.settings.status.reset_one", "Reset %s to default (not yet saved).", e.name());
    }

    private void resetCategory() {
        // Each resetOne sets its own message; the category message set afterwards replaces them.
        for (SettingEntry e : entries) if (editable(e)) resetOne(e);
        status = t("mcb.settings.status.reset_category", "Reset %s to defaults (not yet saved).", category.title());
    }

    private void refreshWidget(SettingEntry e) {
        if (e.kind == SettingEntry.Kind.BOOLEAN) {
            Button b = boolButtons.get(e.id);
            if (b != null) b.m_93666_(boolLabel(e));
        } else {
            EditBox box = doubleBoxes.get(e.id);
            if (box != null) box.m_94144_(formatDouble((double) staged.get(e.id)));
        }
    }

    /**
     * Only entries whose staged value differs from the current one are touched. Live changes may
     * finish later on the server thread. The others are committed first, then written with a
     * single spec save. The screen stays open either way.
     */
    private void save() {
        if (!invalid.isEmpty()) {
            status = t("mcb.settings.status.fix_invalid", "Fix the invalid field(s) before saving.");
            return;
        }

        boolean plainChanges = false;
        for (SettingEntry e : entries) {
            Object now = staged.get(e.id);
            if (Objects.equals(now, e.getCurrent())) continue;

            if (e.liveEditable) {
                applyLiveChange(e, now);
            } else {
                e.commit(now);
                plainChanges = true;
            }
        }
        if (plainChanges) {
            try {
                MCBConfig.COMMON_SPEC.save();
                status = t("mcb.settings.status.saved", "Saved.");
            } catch (RuntimeException failure) {
                MCB.LOGGER.error("Could not save {} settings", category.displayName, failure);
                status = t("mcb.settings.status.save_failed", "Save failed: %s", String.valueOf(failure.getMessage()));
            }
        }
    }

    /**
     * Apply a change immediately, on the integrated server's thread when one is
     * running, and restore the previous value if the save fails. The status line
     * is updated back on the client thread.
     */
    private void applyLiveChange(SettingEntry e, Object newValue) {
        // Captured before any hand-off, so a failure restores the value that was in effect when
        // Save was pressed.
        Object before = e.getCurrent();
        Runnable apply = () -> {
            try {
                e.commit(newValue);
                if (e.gameRule == null) {
                    // Only config options are written to the config spec.
                    MCBConfig.COMMON_SPEC.save();
                }
                // Status and widgets are only changed through the client's execute, since this may
                // run on the server thread.
                this.f_96541_.execute(() -> {
                    status = t("mcb.settings.status.saved_one", "Saved: %s", e.name());
                    refreshWidget(e);
                });
            } catch (RuntimeException failure) {
                e.commit(before);           // restore the previous value
                MCB.LOGGER.error("Could not save {}", e.label, failure);
                this.f_96541_.execute(() -> {
                    status = t("mcb.settings.status.save_failed_restored", "Save failed; previous setting restored.");
                    refreshWidget(e);
                });
            }
        };
        if (this.f_96541_.m_91092_() != null) {
            this.f_96541_.m_91092_().execute(apply);   // integrated server: run on the server thread
        } else {
            apply.run();
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);

        // Must step through entries and ROW_HEIGHT exactly as m_7856_ does, so each label lines up
        // with its controls.
        int y = ROWS_TOP;
        for (SettingEntry e : entries) {
            graphics.m_280488_(this.f_96547_, e.name(), 15, y + 2, 0xFFFFFF);
            // If the server reported its value for this rule, show it next to the name.
            Boolean live = e.serverRuleBit != 0 ? ServerRules.clientServerValue(e.serverRuleBit) : null;
            if (live != null) {
                // Placed 8 pixels after the rendered width of the name.
                graphics.m_280430_(this.f_96547_,
                        t("mcb.settings.server_value", "Server: %s",
                        Component.m_237115_(live ? "options.on" : "options.off")),
                        15 + this.f_96547_.m_92895_(e.name()) + 8, y + 2, 0xFFCC55);
            }
            graphics.m_280488_(this.f_96547_, e.activationText(), 15, y + 13, 0x999999);
            y += ROW_HEIGHT;
        }

        if (!status.getString().isEmpty()) {
            // Drawn at height-42, just above the bottom buttons at height-28.
            graphics.m_280653_(this.f_96547_, status, this.f_96543_ / 2, this.f_96544_ - 42, 0xBBBBBB);
        }
    }

    /** A translated text by key, with a fallback text when no lang entry exists. */
    private static Component t(String key, String fallback, Object... args) {
        return Component.m_264642_(key, fallback, args);
    }

    @Override
    public void m_7379_() {
        // Returns without saving; staged changes are discarded with this screen.
        this.f_96541_.m_91152_(parent);
    }
}
