/*
 * Boots the launcher, runs the experimental spearPackSafety command with false and then true, and
 * after each run checks that the SPEAR_PACK_SAFETY rule read back through the level holds the
 * value just given.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class MCBExperimentalCommandsTest {
    @Test
    void spearPackSafetyCommandSetsTheRuleTheSpearChargeReads() {
        Launcher.boot();
        Launcher.command("/mcb experimental spearPackSafety false");
        assertFalse(Launcher.level.m_46469_().m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
        Launcher.command("/mcb experimental spearPackSafety true");
        assertTrue(Launcher.level.m_46469_().m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
    }
}
