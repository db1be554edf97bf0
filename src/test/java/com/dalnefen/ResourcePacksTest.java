package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ResourcePacksTest {
    @Test
    void theThreeBuiltInPacksAreListedFromTheirFolders() {
        Launcher.boot();
        Collection<String> packs = Minecraft.m_91087_().m_91099_().m_10514_();
        assertTrue(packs.contains("dalnefen:legacy_zombie_horse_texture"), packs.toString());
        assertTrue(packs.contains("dalnefen:modern_spawn_egg_textures"), packs.toString());
        assertTrue(packs.contains("dalnefen:mcb_fresh_animations"), packs.toString());
    }
}
