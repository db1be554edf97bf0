/*
 * Tests nautilus and zombie nautilus behaviour against the shared server level and player that
 * Launcher sets up once for the class. The tests spawn mobs at separate coordinates (900, 940 and
 * 920) and drive them with player interactions, client ticks and save/load round trips. They check
 * taming, the owner's menu and client screen, dashing, healing, armor kept through a reload, and
 * drowned spawning mounted. The player, client and level are shared, so each test undoes its
 * changes in a finally block: it removes the mob, empties the hand, stops sneaking and clears the
 * open menus and the screen.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dalnefen.client.NautilusScreen;
import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.entity.NautilusLike;
import com.dalnefen.entity.ZombieNautilusEntity;
import com.dalnefen.inventory.NautilusMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class NautilusTest {
    /**
     * The client instance, read once; the tests inspect its own player's open menu and its current
     * screen.
     */
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Set in boot before any test runs, and shared by every spawn in the class.
     */
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    @Test
    void nautilusIsTamedWithPufferfishAndOpensItsScreenForItsSneakingOwner() {
        NautilusEntity nautilus = spawn(ModEntities.NAUTILUS.get(), 900);
        try {
            // The hand is emptied and sneaking turned on after taming, because the menu is
            // expected only when the sneaking owner interacts empty-handed.
            tame(nautilus);
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            Launcher.player.m_20260_(true);
            Launcher.player.m_36157_(nautilus, InteractionHand.MAIN_HAND);
            assertTrue(Launcher.player.f_36096_ instanceof NautilusMenu);
            // The client screen is checked only after a tick, since the server-side menu must
            // first reach the client.
            Launcher.tick();
            assertTrue(MC.f_91080_ instanceof NautilusScreen);
            // The client player's menu must point at a client-side copy of the same nautilus: same
            // entity id, but a level whose m_5776_ is true.
            LivingEntity seen = ((NautilusMenu) MC.f_91074_.f_36096_).getEntity();
            assertEquals(nautilus.m_19879_(), seen.m_19879_());
            assertTrue(seen.m_9236_().m_5776_());
            // Placing an item in slot 0 of the server menu must write through to the entity, which
            // m_6254_ then reports.
            Launcher.player.f_36096_.m_38853_(0).m_269060_(new ItemStack(Items.f_42450_));
            assertTrue(nautilus.m_6254_());
            // Sneaking is switched off before mounting, then m_7888_(90) and one tick must put the
            // nautilus into its dash.
            Launcher.player.m_20260_(false);
            Launcher.player.m_7998_(nautilus, true);
            nautilus.m_7888_(90);
            Launcher.tick();
            assertTrue(nautilus.isDashing());
        } finally {
            Launcher.player.m_8127_();
            Launcher.player.m_20260_(false);
            Launcher.player.f_36096_ = null;
            MC.f_91074_.f_36096_ = null;
            MC.m_91152_(null);
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            nautilus.m_146870_();
        }
    }

    /**
     * Creates the mob at (at, 64, at) and adds it to the level, returning it before any tick has
     * run.
     */
    private static <T extends Mob> T spawn(EntityType<T> type, int at) {
        T mob = type.m_20615_(level);
        mob.m_6034_(at, 64, at);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * An id without a namespace, such as "pufferfish", resolves under "minecraft". The new stack
     * replaces whatever the main hand held.
     */
    private static void feed(Mob mob, String item) {
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
        Launcher.player.m_36157_(mob, InteractionHand.MAIN_HAND);
    }

    private static void tame(TamableAnimal animal) {
        // Feeds at most 60 times and stops as soon as m_21824_ is true; the assert afterwards
        // makes a never-tamed animal fail instead of looping on.
        for (int i = 0; i < 60 && !animal.m_21824_(); i++) feed(animal, "pufferfish");
        assertTrue(animal.m_21824_());
    }

    @Test
    void aTamedZombieNautilusHealsOnRottenFlesh() {
        ZombieNautilusEntity nautilus = spawn(ModEntities.ZOMBIE_NAUTILUS.get(), 940);
        try {
            tame(nautilus);
            // Deals 4.0 damage first so there is missing health to restore; the baseline is read
            // after the damage.
            nautilus.m_6469_(nautilus.m_269291_().m_269264_(), 4.0F);
            float health = nautilus.m_21223_();
            feed(nautilus, "rotten_flesh");
            assertTrue(nautilus.m_21223_() > health);
        } finally {
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            nautilus.m_146870_();
        }
    }

    @Test
    void anArmoredNautilusOfEitherKindTakesItsSavedDataAgainWhileAlive() {
        // Both types run through the same steps, so each must implement NautilusLike for the cast
        // below.
        for (EntityType<? extends Mob> type : List.of(ModEntities.NAUTILUS.get(), ModEntities.ZOMBIE_NAUTILUS.get())) {
            Mob nautilus = type.m_20615_(level);
            ((NautilusLike) nautilus).setBodyArmorItem(new ItemStack(ModItems.IRON_NAUTILUS_ARMOR.get()));
            double armor = nautilus.m_21133_(Attributes.f_22284_);
            // Saves the entity and loads the tag back into the same entity; the armor attribute
            // must come out equal to the value read before.
            nautilus.m_20258_(nautilus.m_20240_(new CompoundTag()));
            assertEquals(armor, nautilus.m_21133_(Attributes.f_22284_));
        }
    }

    @Test
    void drownedWithATridentSometimesSpawnsRidingAZombieNautilusInTheOcean() {
        // The biome at the origin is kept so the finally block can put it back after the level is
        // switched to an ocean biome.
        Holder<Biome> before = level.m_204166_(BlockPos.f_121853_);
        level.setBiome(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("ocean")), new Biome()));
        ZombieNautilusEntity mount = null;
        try {
            // Up to 60 fresh drowned are tried, because a mount is expected only some of the time;
            // the loop stops at the first one that ends up riding.
            for (int i = 0; i < 60 && mount == null; i++) {
                Drowned drowned = EntityType.f_20562_.m_20615_(level);
                drowned.m_6034_(920, 64, 920);
                drowned.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
                // Spawn finalization with NATURAL is the step expected to attach a mount. m_20202_
                // is then checked for a zombie nautilus.
                drowned.m_6518_(level, level.m_6436_(drowned.m_20183_()), MobSpawnType.NATURAL, null, null);
                if (drowned.m_20202_() instanceof ZombieNautilusEntity nautilus) mount = nautilus;
            }
            assertNotNull(mount);
            assertTrue(mount.m_146895_() instanceof Drowned);
        } finally {
            level.setBiome(before);
            if (mount != null) mount.m_146870_();
        }
    }
}
