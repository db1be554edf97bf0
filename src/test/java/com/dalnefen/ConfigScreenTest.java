/*
 * Drives the mod's settings screens on the shared client and checks three cases. The factory found
 * for mod id "dalnefen" opens the home screen, and its Experimental category flips a game rule
 * when Save is pressed. A number field with bad text at the time of a resize still lets Save store
 * the last good value. Reset Category leaves a read-only option untouched. Each test records the
 * value it changes and restores it in a finally block, and all button clicks go through press,
 * which matches buttons by label prefix.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.client.config.MCBConfigCategoryScreen;
import com.dalnefen.client.config.MCBConfigHomeScreen;
import com.dalnefen.client.config.SettingsCatalog;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ConfigScreenTest {
    /**
     * Fetched once and shared by every test; each test ends by passing null to m_91152_ so no
     * screen carries over to the next.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    @Test
    void modsListOpensTheSettingsAndAGameRuleEntrySaves() {
        Launcher.boot();
        GameRules rules = Launcher.level.m_46469_();
        // Recorded first so the assertion can expect the opposite value and the finally block can
        // put the rule back.
        boolean before = rules.m_46207_(MCBGameRules.SPEAR_PACK_SAFETY);
        try {
            // Looks up the mod container by id and then its config screen extension; orElseThrow
            // fails the test if either is absent.
            ConfigScreenHandler.ConfigScreenFactory factory = ModList.get().getModContainerById("dalnefen")
                    .flatMap(mod -> mod.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class)).orElseThrow();
            MC.m_91152_(factory.screenFunction().apply(MC, new TitleScreen()));
            assertInstanceOf(MCBConfigHomeScreen.class, MC.f_91080_);

            press(MC.f_91080_, "Experimental");
            assertInstanceOf(MCBConfigCategoryScreen.class, MC.f_91080_);
            // The first widget in the Experimental category is taken to be the spear pack safety
            // toggle, and it must report f_93623_ true before it is clicked.
            Button spearPackSafety = (Button) MC.f_91080_.m_6702_().get(0);
            assertTrue(spearPackSafety.f_93623_);
            spearPackSafety.m_5691_();
            press(MC.f_91080_, "Save");
            // One click flips the rule once, so a rule that was true before must read false after
            // Save, and the reverse.
            assertEquals(!before, rules.m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
        } finally {
            // Restores the rule through the server so the value in the running world matches the
            // one from before the test.
            rules.m_46170_(MCBGameRules.SPEAR_PACK_SAFETY).m_46246_(before, Launcher.server);
            MC.m_91152_(null);
        }
    }

    @Test
    void aNumberLeftInvalidBeforeAResizeDoesNotBlockSave() {
        Launcher.boot();
        ClientLevel world = MC.f_91073_;
        double before = MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.get();
        // Starts from 0.2 so that a stored 0.5 can only come from the edit made on this screen.
        MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.set(0.2);
        MC.f_91073_ = null;
        try {
            MC.m_91152_(new MCBConfigCategoryScreen(new TitleScreen(), SettingsCatalog.Category.GAMEPLAY));
            EditBox knockback = (EditBox) MC.f_91080_.m_6702_().stream()
                    .filter(widget -> widget instanceof EditBox && widget.m_6035_().getString().startsWith("Mace Splash"))
                    .findFirst().orElseThrow();
            // The valid text goes in first and the unparsable "0.5x" second; the test expects Save
            // to keep 0.5 even though the field still holds bad text.
            knockback.m_94144_("0.5");
            knockback.m_94144_("0.5x");
            // Called with 427 by 240 while the field holds the bad text; this is the resize the
            // test name refers to.
            MC.f_91080_.m_6575_(MC, 427, 240);
            press(MC.f_91080_, "Save");
            assertEquals(0.5, MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.get());
        } finally {
            MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.set(before);
            // Saves the spec after restoring so the config file matches the value from before the
            // test.
            MCBConfig.COMMON_SPEC.save();
            MC.f_91073_ = world;
            MC.m_91152_(null);
        }
    }

    @Test
    void resettingACategoryInAWorldLeavesItsReadOnlyOptionsAlone() {
        Launcher.boot();
        double before = MCBConfig.NAUTILUS_SPAWN_RATE.get();
        // Set away from its default so a reset that wrongly touched it would show up as a changed
        // value after Save.
        MCBConfig.NAUTILUS_SPAWN_RATE.set(0.5);
        try {
            MC.m_91152_(new MCBConfigCategoryScreen(new TitleScreen(), SettingsCatalog.Category.SPAWNING_WORLD));
            press(MC.f_91080_, "Reset Category");
            press(MC.f_91080_, "Save");
            assertEquals(0.5, MCBConfig.NAUTILUS_SPAWN_RATE.get());
        } finally {
            MCBConfig.NAUTILUS_SPAWN_RATE.set(before);
            MCBConfig.COMMON_SPEC.save();
            MC.m_91152_(null);
        }
    }

    /**
     * Clicks the first Button whose label starts with the given text, so labels with extra text
     * after the prefix still match. If nothing matches it throws an AssertionError, which fails
     * the test and names the label.
     */
    private static void press(Screen screen, String label) {
        for (AbstractWidget widget : screen.m_6702_()) {
            if (widget instanceof Button button && button.m_6035_().getString().startsWith(label)) {
                button.m_5691_();
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }
}
