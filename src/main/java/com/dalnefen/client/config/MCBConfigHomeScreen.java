/*
 * Top-level settings menu: a search box above a column of buttons, each opening
 * MCBConfigCategoryScreen for one category. With a blank query there is one button for each
 * category that has entries. Otherwise there is one button for each matching setting, labelled
 * with its category and name, and it still opens the whole category. Every edit to the search text
 * rebuilds the buttons, and rendering shows a notice when a non-blank query matches nothing.
 */
package com.dalnefen.client.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The top-level menu: a searchable list of config categories. */
public final class MCBConfigHomeScreen extends Screen {
    private final Screen parent;
    private EditBox search;
    /**
     * Kept across init calls, so a resize, which runs init again, refills the search box with the
     * same text and listing.
     */
    private String query = "";

    /**
     * Only the listing buttons live here; the search box and Done button are added once per init
     * and are not removed by a rebuild.
     */
    private final List<AbstractWidget> dynamic = new ArrayList<>();

    public MCBConfigHomeScreen(Screen parent) {
        super(Component.m_237113_("Modern Content Backport"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        search = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, 24, 200, 20,
                Component.m_264568_("mcb.settings.search", "Search"));
        search.m_257771_(Component.m_264568_("mcb.settings.search.hint", "Search settings…"));
        search.m_94144_(query);
        search.m_94151_(q -> { query = q; rebuildRows(); });
        this.m_142416_(search);

        rebuildRows();

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 28, 100, 20).m_253136_());
    }

    /** Rebuilds the category / search-result buttons, honouring the filter. */
    private void rebuildRows() {
        // Without this removal, each keystroke would add a fresh set of buttons on top of the old
        // ones.
        for (AbstractWidget w : dynamic) this.m_169411_(w);
        dynamic.clear();

        int y = 56;
        if (query.isBlank()) {
            for (SettingsCatalog.Category cat : SettingsCatalog.categoriesWithEntries()) {
                Button button = Button.m_253074_(Component.m_237113_(cat.title() + "   >"),
                                b -> this.f_96541_.m_91152_(new MCBConfigCategoryScreen(this, cat)))
                        .m_252987_(this.f_96543_ / 2 - 150, y, 300, 20).m_253136_();
                this.m_142416_(button);
                dynamic.add(button);
                // Rows step down 24 pixels from y = 56, so the third button sits at 104.
                y += 24;
            }
        } else {
            for (SettingEntry e : SettingsCatalog.search(query)) {
                // A match opens the whole category of its entry, because MCBConfigCategoryScreen
                // takes only a category.
                SettingsCatalog.Category cat = SettingsCatalog.categoryOf(e);
                Button button = Button.m_253074_(Component.m_237113_(cat.title() + " — " + e.name()),
                                b -> this.f_96541_.m_91152_(new MCBConfigCategoryScreen(this, cat)))
                        .m_252987_(this.f_96543_ / 2 - 150, y, 300, 20).m_253136_();
                this.m_142416_(button);
                dynamic.add(button);
                y += 24;
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
        // The search runs again on every frame here, separately from the buttons built by
        // rebuildRows.
        if (!query.isBlank() && SettingsCatalog.search(query).isEmpty()) {
            graphics.m_280653_(this.f_96547_,
                    Component.m_264568_("mcb.settings.no_match", "No matching settings."),
                    this.f_96543_ / 2, 60, 0xBBBBBB);
        }
    }

    @Override
    public void m_7379_() {
        // Closing returns to the screen that opened this menu and discards nothing, since this
        // menu stages no changes.
        this.f_96541_.m_91152_(parent);
    }
}
