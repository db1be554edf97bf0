/*
 * Checks mod advancement triggers against advancements the test server loads in the dalnefen
 * namespace, plus one vanilla nether advancement. Each test fires a trigger or applies effects,
 * then asks the player's progress whether the advancement is done. Launcher.player keeps its
 * progress across tests. The all-effects test builds a fresh ServerPlayer so earlier effects do
 * not count.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class AdvancementTriggersTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static boolean done(String path) { return done(Launcher.player, new ResourceLocation("dalnefen", path)); }

    private static boolean done(ServerPlayer player, ResourceLocation id) {
        // Looks the advancement up by id on the running server and reads the given player's
        // progress for it.
        Advancement advancement = Launcher.server.m_129889_().m_136041_(id);
        return player.m_8960_().m_135996_(advancement).m_8193_();
    }

    @Test
    void spearMobsAwardsAtItsCountAndFallAfterExplosionOnItsFall() {
        // A value of 2 must leave test_spear_mobs open and 3 must complete it, so the count
        // threshold lies between them. The assertions only hold in this order.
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
        // A count of 0 in the criterion JSON must be refused while parsing, with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ModCriteriaTriggers.SPEAR_MOBS.m_5868_(
                JsonParser.parseString("{\"count\":0}").getAsJsonObject(), new DeserializationContext()));
    }

    @Test
    void allEffectsWaitsForOozingAndCompletesWithEveryEffect() {
        ServerPlayer player = new ServerPlayer(Launcher.level);
        MobEffect oozing = ModEffects.OOZING.get();
        // Gives the fresh player every registered effect except oozing for 200 ticks. The vanilla
        // advancement then stays open until oozing is added, which proves the mod effect counts
        // toward it.
        BuiltInRegistries.registry(Registries.f_256929_).m_123024_().filter(effect -> effect != oozing)
                .forEach(effect -> player.m_7292_(new MobEffectInstance(effect, 200)));
        ResourceLocation allEffects = new ResourceLocation("minecraft", "nether/all_effects");
        assertFalse(done(player, allEffects));
        player.m_7292_(new MobEffectInstance(oozing, 200));
        assertTrue(done(player, allEffects));
    }
}
