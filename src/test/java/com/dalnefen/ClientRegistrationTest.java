/*
 * Checks client-side registrations after boot: creative tab order for added items, the renderer
 * chosen per entity type, particle providers, and the offered built-in resource packs. tab() turns
 * a tab's display stacks into items, so placement can be compared by index.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.client.BreezeRenderer;
import com.dalnefen.client.ZombieHorseRenderer;
import com.dalnefen.client.particle.GustParticle;
import com.dalnefen.ice.IceItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ClientRegistrationTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void frostbiteEggSitsInTheSpawnEggsTab() {
        List<Item> eggs = tab(CreativeModeTabs.f_256731_);
        assertTrue(eggs.contains(IceItems.FROSTBITE_SPAWN_EGG.get()));
        // Pins the frostbite egg directly after the zombie nautilus egg, not just anywhere in the
        // tab. If the anchor were missing, indexOf would give -1 and the expected index would
        // become 0.
        assertTrue(eggs.indexOf(IceItems.FROSTBITE_SPAWN_EGG.get()) == eggs.indexOf(ModItems.ZOMBIE_NAUTILUS_SPAWN_EGG.get()) + 1);
    }

    @Test
    void withoutCopperAgeBackportCopperGearAndNuggetAreListedAfterTheirAnchors() {
        List<Item> combat = tab(CreativeModeTabs.f_256797_);
        List<Item> tools = tab(CreativeModeTabs.f_256869_);
        List<Item> ingredients = tab(CreativeModeTabs.f_256968_);
        // Each copper item must sit at its vanilla anchor's index plus one, in the combat, tools
        // and ingredients tabs.
        assertEquals(combat.indexOf(Items.f_42463_) + 1, combat.indexOf(ModItems.COPPER_HELMET.get()));
        assertEquals(combat.indexOf(Items.f_42425_) + 1, combat.indexOf(ModItems.COPPER_SWORD.get()));
        assertEquals(tools.indexOf(Items.f_42427_) + 1, tools.indexOf(ModItems.COPPER_PICKAXE.get()));
        assertEquals(ingredients.indexOf(Items.f_42749_) + 1, ingredients.indexOf(ModItems.COPPER_NUGGET.get()));
    }

    static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        return CreativeModeTabs.tab(key).getDisplayItems().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void renderersAndTheirLayersAreBuiltForTheModsAndTheZombieHorse() {
        // Entities are created in the client level MC.f_91073_ and their renderer is looked up.
        // The zombie horse check covers a vanilla type that gets the mod's ZombieHorseRenderer.
        assertInstanceOf(BreezeRenderer.class, MC.m_91290_().m_114382_(ModEntities.BREEZE.get().m_20615_(MC.f_91073_)));
        assertInstanceOf(ZombieHorseRenderer.class, MC.m_91290_().m_114382_(EntityType.f_20502_.m_20615_(MC.f_91073_)));
    }

    @Test
    void particleProvidersMakeTheModsParticles() {
        assertInstanceOf(GustParticle.class, MC.f_91061_.m_107370_(ModParticles.GUST.get(), 0, 64, 0, 0, 0, 0));
        // m_107370_ must give null for NO_TRAIL, so that type adds no particle, while GUST gives a
        // GustParticle.
        assertNull(MC.f_91061_.m_107370_(ModParticles.NO_TRAIL.get(), 0, 64, 0, 0, 0, 0));
    }

    @Test
    void builtInResourcePacksAreOffered() {
        assertTrue(MC.m_91099_().m_10514_().containsAll(List.of("dalnefen:legacy_zombie_horse_texture",
                "dalnefen:modern_spawn_egg_textures", "dalnefen:mcb_fresh_animations")));
    }
}
