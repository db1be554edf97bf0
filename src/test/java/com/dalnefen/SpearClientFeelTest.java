/*
 * Client-side tests for spears and the bogged model, run on the client instance Launcher boots.
 * The tests check which entity is picked at what distance, forward movement input while a spear or
 * f_42411_ is in use, and the translations drawn for a first-person jab. They also check the arm
 * angles a zombie model sets with and without a spear, and the bow pose of a bogged holding
 * f_42411_ in the off hand. Tests that change the client player put back its held item, item use
 * and hit fields in finally blocks.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.client.BoggedModel;
import com.dalnefen.entity.BoggedEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SpearClientFeelTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void aSpearPicksFartherButNotTooNear() {
        // The player stands at the origin and the zombie 4 blocks along z.
        LocalPlayer local = MC.f_91074_;
        local.m_7678_(0, 64, 0, 0, 0);
        Zombie zombie = EntityType.f_20501_.m_20615_(MC.f_91073_);
        zombie.m_6034_(0, 64, 4);
        MC.f_91073_.m_7967_(zombie);
        try {
            // Picking at partial tick 1.0: nothing with an empty hand, the zombie once a spear is
            // held, and nothing again after moving it to 1 block away.
            MC.f_91063_.m_109087_(1.0F);
            assertNull(MC.f_91076_);
            local.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
            MC.f_91063_.m_109087_(1.0F);
            assertSame(zombie, MC.f_91076_);
            zombie.m_6034_(0, 64, 1);
            MC.f_91063_.m_109087_(1.0F);
            assertNull(MC.f_91076_);
        } finally {
            zombie.m_146870_();
            local.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            // Both hit fields are cleared so later tests do not see a stale target.
            MC.f_91076_ = null;
            MC.f_91077_ = null;
        }
    }

    @Test
    void chargingASpearKeepsTheMovementInputThatUsingABowSlows() {
        LocalPlayer local = MC.f_91074_;
        try {
            // 0.2 with f_42411_, and the full 1.0 with a spear.
            assertEquals(0.2F, forwardImpulseWhileUsing(local, new ItemStack(Items.f_42411_)), 1e-6F);
            assertEquals(1.0F, forwardImpulseWhileUsing(local, new ItemStack(ModItems.IRON_SPEAR.get())), 1e-6F);
        } finally {
            local.m_5810_();
            local.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            local.f_108618_.f_108567_ = 0.0F;
        }
    }

    /**
     * Stops any current use, equips the item and starts using it. It then sets the forward impulse
     * to 1.0 and holds f_92095_ down for exactly one tick. Returns the impulse left after that
     * tick.
     */
    private static float forwardImpulseWhileUsing(LocalPlayer local, ItemStack held) {
        local.m_5810_();
        local.m_8061_(EquipmentSlot.MAINHAND, held);
        local.m_6672_(InteractionHand.MAIN_HAND);
        local.f_108618_.f_108567_ = 1.0F;
        MC.f_91066_.f_92095_.m_7249_(true);
        Launcher.tick();
        MC.f_91066_.f_92095_.m_7249_(false);
        return local.f_108618_.f_108567_;
    }

    @Test
    void firstPersonSpearJabThrustsTheHandForward() {
        List<float[]> moves = new ArrayList<>();
        // Records each translation and still applies it, so rendering runs exactly as normal.
        PoseStack pose = new PoseStack() {
            @Override
            public void m_252880_(float x, float y, float z) {
                moves.add(new float[] {x, y, z});
                super.m_252880_(x, y, z);
            }
        };
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        // A spear hand rendered with swing progress 0.5 and no buffer source.
        MC.f_91063_.f_109055_.m_109371_(MC.f_91074_, 1.0F, 0.0F, InteractionHand.MAIN_HAND, 0.5F, spear, 0.0F, pose, null, 0);
        // Exactly two translations, the second pushing the hand 0.5 along negative z.
        assertEquals(2, moves.size());
        assertEquals(-0.5F, moves.get(1)[2], 1e-6F);
    }

    @Test
    void thirdPersonSpearJabPosesTheArmAndZombiesKeepIt() {
        // Built from the plain humanoid mesh with a 64 by 64 texture, so no resources need to
        // load.
        ZombieModel<Zombie> model = new ZombieModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).bakeRoot());
        Zombie zombie = EntityType.f_20501_.m_20615_(MC.f_91073_);
        // With an empty hand at attack time 0.5, f_102811_ must end at -1.5707964. With a spear it
        // must be -0.31415927 at rest and -1.6 at time 0.5.
        model.f_102608_ = 0.5F;
        model.m_6973_(zombie, 0, 0, 0, 0, 0);
        assertEquals(-1.5707964F, model.f_102811_.f_104203_, 1e-6F);

        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        model.f_102608_ = 0.0F;
        model.m_6973_(zombie, 0, 0, 0, 0, 0);
        assertEquals(-0.31415927F, model.f_102811_.f_104203_, 1e-6F);
        model.f_102608_ = 0.5F;
        model.m_6973_(zombie, 0, 0, 0, 0, 0);
        assertEquals(-1.6F, model.f_102811_.f_104203_, 1e-6F);
    }

    @Test
    void boggedAimsABowHeldInTheOffHand() {
        // A 64 by 32 texture on the same humanoid mesh.
        SkeletonModel<BoggedEntity> model = new BoggedModel(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 32).bakeRoot());
        BoggedEntity bogged = ModEntities.BOGGED.get().m_20615_(MC.f_91073_);
        bogged.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42411_));
        // The entity flag is set before the prepare and setup calls that read it. The model must
        // then choose BOW_AND_ARROW, set f_102811_'s yaw to -0.5 and pitch f_102812_ below -1.5.
        bogged.m_21561_(true);
        model.m_6839_(bogged, 0, 0, 0);
        model.m_6973_(bogged, 0, 0, 0, 0, 0);
        assertSame(HumanoidModel.ArmPose.BOW_AND_ARROW, model.f_102815_);
        assertEquals(-0.5F, model.f_102811_.f_104204_, 1e-6F);
        assertTrue(model.f_102812_.f_104203_ < -1.5F);
    }
}
