package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.client.config.MCBConfigCategoryScreen;
import com.dalnefen.client.config.MCBConfigHomeScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ConfigScreenTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @Test
    void modsListOpensTheSettingsAndAGameRuleEntrySaves() {
        Launcher.boot();
        GameRules rules = Launcher.level.m_46469_();
        boolean before = rules.m_46207_(MCBGameRules.SPEAR_PACK_SAFETY);
        try {
            ConfigScreenHandler.ConfigScreenFactory factory = ModList.get().getModContainerById("dalnefen")
                    .flatMap(mod -> mod.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class)).orElseThrow();
            MC.m_91152_(factory.screenFunction().apply(MC, new TitleScreen()));
            assertInstanceOf(MCBConfigHomeScreen.class, MC.f_91080_);

            press(MC.f_91080_, "Experimental");
            assertInstanceOf(MCBConfigCategoryScreen.class, MC.f_91080_);
            Button spearPackSafety = (Button) MC.f_91080_.m_6702_().get(0);
            assertTrue(spearPackSafety.f_93623_);
            spearPackSafety.m_5691_();
            press(MC.f_91080_, "Save");
            assertEquals(!before, rules.m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
        } finally {
            rules.m_46170_(MCBGameRules.SPEAR_PACK_SAFETY).m_46246_(before, Launcher.server);
            MC.m_91152_(null);
        }
    }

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
