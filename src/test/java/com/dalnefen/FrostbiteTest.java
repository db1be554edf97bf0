/*
 * Tests the Frostbite mob and the conversions around it, in a region far from the origin that the
 * other tests' setups avoid. It checks that a frostbite throws ice balls that freeze its target,
 * that natural spawning follows the config, and that a hurt frostbite calls one helper on HARD. It
 * also checks zombie and husk conversion, a frostbite turning into a zombie in a pool, and a
 * converted rider regaining its seat. clear removes every entity in AREA, sets difficulty back to
 * NORMAL and ticks once.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.IceSounds;
import com.dalnefen.ice.conversion.SnapshotConversion;
import com.dalnefen.ice.freezing.FreezingRegistry;
import com.dalnefen.ice.frostbite.Frostbite;
import com.dalnefen.ice.iceball.IceBall;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class FrostbiteTest {
    /**
     * Spans -900 to -700 in x and z, which covers every position used here, from -850 to -739.
     */
    private static final AABB AREA = new AABB(-900, 0, -900, -700, 128, -700);
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    @AfterEach
    void clear() {
        level.m_6443_(Entity.class, AREA, e -> true).forEach(Entity::m_146870_);
        level.m_7654_().m_129827_(Difficulty.NORMAL, true);
        Launcher.tick();
    }

    /**
     * Places the entity at y 64 with zero yaw and pitch, then adds it to the shared level.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 64, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    @Test
    void frostbiteThrowsIceBallsFromAfarAndFreezesWhatItHits() {
        Frostbite frostbite = spawn(IceEntities.FROSTBITE.get(), -800, -800);
        Villager villager = spawn(EntityType.f_20492_, -800, -790);
        frostbite.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IceItems.ICE_BALL.get()));
        frostbite.m_6710_(villager);
        boolean thrown = false;
        // Ticks up to 60 times and stops as soon as any IceBall exists in AREA.
        for (int i = 0; i < 60 && !thrown; i++) {
            Launcher.tick();
            thrown = !level.m_6443_(IceBall.class, AREA, e -> true).isEmpty();
        }
        assertTrue(thrown);
        assertTrue(frostbite.m_7327_(villager));
        // The villager must have freezing, while the frostbite itself must refuse a freezing
        // effect.
        assertTrue(villager.m_21023_(FreezingRegistry.FREEZING.get()));
        assertFalse(frostbite.m_7292_(new MobEffectInstance(FreezingRegistry.FREEZING.get(), 60)));
    }

    @Test
    void frostbitesSpawnOnlyWhereMonstersMayAndCallFrostbitesForAid() {
        BlockPos pos = new BlockPos(-850, 64, -850);
        // Places a block under the test position; the finally block removes it again.
        level.m_7731_(pos.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        MCBConfig.ENABLE_FROSTBITE_SPAWNING.set(false);
        try {
            // With spawning disabled, a NATURAL placement is refused while a SPAWNER placement is
            // still allowed.
            assertFalse(SpawnPlacements.m_217074_(IceEntities.FROSTBITE.get(), level, MobSpawnType.NATURAL, pos, level.m_213780_()));
            assertTrue(SpawnPlacements.m_217074_(IceEntities.FROSTBITE.get(), level, MobSpawnType.SPAWNER, pos, level.m_213780_()));
        } finally {
            // Put back to true whether or not the assertions passed.
            MCBConfig.ENABLE_FROSTBITE_SPAWNING.set(true);
            level.m_46961_(pos.m_7495_(), false);
        }
        level.m_7654_().m_129827_(Difficulty.HARD, true);
        Frostbite frostbite = spawn(IceEntities.FROSTBITE.get(), -850, -850);
        // With f_22287_ set to 1.0 and the difficulty at HARD, one hit from the player must bring
        // exactly one helper.
        frostbite.m_21051_(Attributes.f_22287_).m_22100_(1.0);
        frostbite.m_6469_(level.m_269111_().m_269075_(Launcher.player), 1.0F);
        List<Entity> aid = level.m_6443_(Entity.class, AREA, e -> e != frostbite);
        assertEquals(1, aid.size());
        // The single other entity must be a Frostbite whose m_5448_ is the player.
        assertTrue(aid.get(0) instanceof Frostbite helper && helper.m_5448_() == Launcher.player);
    }

    @Test
    void zombiesFreezeIntoFrostbitesInPowderSnowAndHusksIntoZombies() {
        // The loop runs twice, for x -760 and -750, at z -760; the zombie at -759.5 and the husk
        // at -749.5 stand at those block centres.
        for (int x = -760; x <= -750; x += 10) level.m_7731_(new BlockPos(x, 64, -760), Blocks.f_152499_.m_49966_(), 3);
        Zombie zombie = spawn(EntityType.f_20501_, -759.5, -759.5);
        Zombie husk = spawn(EntityType.f_20458_, -749.5, -759.5);
        try {
            // Ticks up to 460 times and stops once both original mobs are removed.
            for (int i = 0; i < 460 && !(zombie.m_213877_() && husk.m_213877_()); i++) Launcher.tick();
            assertTrue(zombie.m_213877_() && husk.m_213877_());
            assertEquals(1, level.m_6443_(Frostbite.class, AREA, e -> true).size());
            // The type filter counts only plain zombies, so the one found must be the converted
            // husk.
            assertEquals(1, level.m_6443_(Zombie.class, AREA, e -> e.m_6095_() == EntityType.f_20501_).size());
        } finally {
            for (int x = -760; x <= -750; x += 10) level.m_46961_(new BlockPos(x, 64, -760), false);
        }
    }

    @Test
    void aFrostbiteUnderWaterConvertsIntoAZombieInsteadOfDrowning() {
        // A 5 by 3 by 5 box, x and z -742 to -738 and y 64 to 66, filled below; the frostbite at
        // -739.5 is inside it.
        Iterable<BlockPos> pool = BlockPos.m_121940_(new BlockPos(-742, 64, -742), new BlockPos(-738, 66, -738));
        for (BlockPos pos : pool) level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
        Frostbite frostbite = spawn(IceEntities.FROSTBITE.get(), -739.5, -739.5);
        try {
            // Ticks up to 1000 times until the frostbite is removed, after which exactly one plain
            // zombie must be present.
            for (int i = 0; i < 1000 && !frostbite.m_213877_(); i++) Launcher.tick();
            assertEquals(1, level.m_6443_(Zombie.class, AREA, e -> e.m_6095_() == EntityType.f_20501_).size());
        } finally {
            for (BlockPos pos : pool) level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void aConvertedRiderTakesTheSeatBackWithoutAMountGameEvent() {
        List<Entity> mounts = new ArrayList<>();
        // Collects the cause of every f_268500_ event at LOWEST priority, so the list records the
        // events that reach the end of the bus. The listener only appends to this test's local
        // list.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, (VanillaGameEvent event) -> {
            if (event.getVanillaEvent() == GameEvent.f_268500_) mounts.add(event.getCause());
        });
        Villager vehicle = spawn(EntityType.f_20492_, -780, -780);
        Zombie zombie = spawn(EntityType.f_20501_, -780, -780);
        // The zombie rides the villager before conversion, so the frostbite has a seat to take
        // back.
        zombie.m_20329_(vehicle);
        Mob frostbite = SnapshotConversion.convert(level, zombie, IceEntities.FROSTBITE.get(), IceSounds.ZOMBIE_CONVERTED_TO_FROSTBITE.get());
        assertSame(vehicle, frostbite.m_20202_());
        // The only recorded event comes from the zombie mounting, so the frostbite retaking the
        // seat must raise none.
        assertEquals(List.of(zombie), mounts);
    }
}
