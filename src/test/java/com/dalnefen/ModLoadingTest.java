/*
 * Boots the launcher and checks that exactly one mod instance is loaded, that it is an MCB, and
 * that the registered mace is a MaceItem.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.item.MaceItem;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ModLoadingTest {
    @Test
    void modLoadsFromItsStart() {
        Launcher.boot();
        assertEquals(1, Launcher.MODS.size());
        assertTrue(Launcher.MODS.get(0) instanceof MCB);
        assertTrue(ModItems.MACE.get() instanceof MaceItem);
    }
}
