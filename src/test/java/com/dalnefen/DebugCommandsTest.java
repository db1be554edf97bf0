/*
 * Runs the /mcb debug spawn command for two jockey kinds. It checks that the mount lands at
 * exactly the given coordinates, with the expected rider type and held item, and that an unknown
 * kind or a position with only two numbers spawns nothing. Every spawn falls inside AREA, which
 * removeSpawned empties after each test before advancing one tick.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class DebugCommandsTest {
    /**
     * Spans x and z from 990 to 1010 and y from 50 to 80, which covers all the coordinates the
     * commands use (1000 to 1003 and 64 to 65).
     */
    private static final AABB AREA = new AABB(990, 50, 990, 1010, 80, 1010);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void removeSpawned() {
        spawned().forEach(Entity::m_146870_);
        Launcher.tick();
    }

    private static List<Entity> spawned() {
        return Launcher.level.m_6249_(null, AREA, e -> true);
    }

    /**
     * Picks the first entity in AREA whose m_20202_ is null as the mount and fails if there is
     * none.
     */
    private static Mob mountAt(double x, double y, double z) {
        List<Entity> found = spawned();
        Mob mount = (Mob) found.stream().filter(e -> e.m_20202_() == null).findFirst().orElseThrow();
        // Exact double equality: "1000 64 1001" must give x 1000.0, not a block centre such as
        // 1000.5.
        assertEquals(x, mount.m_20185_());
        assertEquals(y, mount.m_20186_());
        assertEquals(z, mount.m_20189_());
        return mount;
    }

    @Test
    void drownedJockeySpawnsAtThePosition() {
        Launcher.command("/mcb debug spawn drownedjockey 1000 64 1001");
        Mob nautilus = mountAt(1000, 64, 1001);
        assertSame(ModEntities.ZOMBIE_NAUTILUS.get(), nautilus.m_6095_());
        Mob rider = (Mob) nautilus.m_20197_().get(0);
        assertSame(EntityType.f_20562_, rider.m_6095_());
        assertTrue(rider.m_21205_().m_150930_(Items.f_42713_));
    }

    @Test
    void zombieHorseJockeySpawnsAtThePosition() {
        Launcher.command("/mcb debug spawn zombiehorsejockey 1002 65 1003");
        Mob horse = mountAt(1002, 65, 1003);
        assertSame(EntityType.f_20502_, horse.m_6095_());
        Mob rider = (Mob) horse.m_20197_().get(0);
        assertSame(EntityType.f_20501_, rider.m_6095_());
        assertSame(ModItems.IRON_SPEAR.get(), rider.m_21205_().m_41720_());
    }

    @Test
    void unknownKindAndIncompletePositionAreRefused() {
        Launcher.command("/mcb debug spawn skeletonjockey 1000 64 1000");
        Launcher.command("/mcb debug spawn drownedjockey 1000 64");
        // Both commands must be refused, so AREA stays empty; the entity list is compared with an
        // empty list.
        assertEquals(List.of(), spawned());
    }
}
