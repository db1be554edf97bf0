/*
 * Checks how shared minecraft ids are owned, using VanillaBackportCompat.providedByVb as the test.
 * In the booted game, a shared sound and several copper items are registered, are not counted as
 * provided by the other mod, and resolve to this mod's own objects. CompatMixinPlugin also still
 * accepts MobCopperEquipmentMixin. A second test builds a separate registry to check
 * registerOrHandOver. An id already present before RegisterEvent keeps that object, while an id
 * left out receives this mod's supplier.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class VanillaBackportCompatTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void withoutVanillaBackportEverySharedSoundAndCopperItemIsTheModsOwn() {
        // The sound must exist in the registry yet not count as provided by the other mod.
        ResourceLocation sound = new ResourceLocation("minecraft", "item.armor.equip_copper");
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(sound));
        assertFalse(VanillaBackportCompat.providedByVb(ForgeRegistries.SOUND_EVENTS, sound));
        assertSame(ModSounds.PARCHED_AMBIENT.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.parched.ambient")));
        // Each copper id must be registered and not provided by the other mod. The path is passed
        // as the assertion message so a failure names the item.
        for (String path : List.of("copper_nugget", "copper_helmet", "copper_boots", "copper_sword", "copper_hoe")) {
            ResourceLocation id = new ResourceLocation("minecraft", path);
            assertTrue(ForgeRegistries.ITEMS.containsKey(id), path);
            assertFalse(VanillaBackportCompat.providedByVb(ForgeRegistries.ITEMS, id), path);
        }
        assertSame(ModItems.COPPER_SWORD.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "copper_sword")));
        // shouldApplyMixin must return true for this target and mixin pair.
        assertTrue(new CompatMixinPlugin().shouldApplyMixin("net.minecraft.world.entity.Mob", "com.dalnefen.mixin.MobCopperEquipmentMixin"));
    }

    @Test
    void handedOverIdsThatVanillaBackportLeftOutAreRegisteredLast() {
        // Uses the dalnefen namespace so this registry is kept apart from the game's own.
        ResourceKey<Registry<Object>> key = ResourceKey.m_135788_(new ResourceLocation("dalnefen", "handover_test"));
        IForgeRegistry<Object> registry = new ForgeRegistry<>(key);
        DeferredRegister<Object> own = DeferredRegister.create(key, "minecraft");
        Object vbs = new Object();
        Object fallback = new Object();
        // Both ids go through the same DeferredRegister with true as the last argument. Only
        // provided has an object placed in the registry before the event.
        RegistryObject<Object> provided = VanillaBackportCompat.registerOrHandOver(own, registry, "provided", Object::new, true);
        RegistryObject<Object> leftOut = VanillaBackportCompat.registerOrHandOver(own, registry, "left_out", () -> fallback, true);
        Registry.m_122965_(BuiltInRegistries.registry(key), new ResourceLocation("minecraft", "provided"), vbs);
        // Posting RegisterEvent resolves both RegistryObjects. provided holds vbs rather than a
        // new Object from its supplier, and left_out holds fallback.
        Launcher.MOD_BUS.post(new RegisterEvent(key));
        assertSame(vbs, provided.get());
        assertSame(fallback, leftOut.get());
        assertTrue(VanillaBackportCompat.providedByVb(registry, new ResourceLocation("minecraft", "provided")));
        assertFalse(VanillaBackportCompat.providedByVb(registry, new ResourceLocation("minecraft", "left_out")));
    }
}
