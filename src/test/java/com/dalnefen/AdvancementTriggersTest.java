package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class AdvancementTriggersTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static boolean done(String path) {
        Advancement advancement = Launcher.server.m_129889_().m_136041_(new ResourceLocation("dalnefen", path));
        return Launcher.player.m_8960_().m_135996_(advancement).m_8193_();
    }

    @Test
    void spearMobsAwardsAtItsCountAndFallAfterExplosionOnItsFall() {
        ModCriteriaTriggers.SPEAR_MOBS.trigger(Launcher.player, 2);
        assertFalse(done("test_spear_mobs"));
        ModCriteriaTriggers.SPEAR_MOBS.trigger(Launcher.player, 3);
        assertTrue(done("test_spear_mobs"));
        assertFalse(done("test_fall_after_explosion"));
        ModCriteriaTriggers.FALL_AFTER_EXPLOSION.m_186165_(Launcher.player, Vec3.f_82478_);
        assertTrue(done("test_fall_after_explosion"));
    }

    @Test
    void spearMobsRefusesACountBelowOne() {
        assertThrows(IllegalArgumentException.class, () -> ModCriteriaTriggers.SPEAR_MOBS.m_5868_(
                JsonParser.parseString("{\"count\":0}").getAsJsonObject(), new DeserializationContext()));
    }
}
