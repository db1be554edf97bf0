/*
 * Checks CompatMixinPlugin when the optional combat, copper and backport mods are absent. Their
 * compat mixins must be refused, the hook flags must stay false, and the mod's own spear and pot
 * handling must stay active. shouldApplyMixin is called directly with target and mixin class
 * names, and postApply gets a hand-built ClassNode.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.ItemStack;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class CompatTest {
    private static final CompatMixinPlugin PLUGIN = new CompatMixinPlugin();

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void withoutBetterCombatTheModOwnsTheSpear() {
        // The target string is not what is tested: each listed compat mixin must be refused while
        // the other mod is absent.
        for (String mixin : new String[] { "BetterCombatSpearCompatMixin", "BetterCombatLungeMixin", "BetterCombatSpearNoMiningMixin" }) {
            assertFalse(PLUGIN.shouldApplyMixin("net.bettercombat.client.BetterCombatClientMod", "com.dalnefen.mixin." + mixin));
        }
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        Launcher.tick();
        assertFalse(SpearCombatOwnership.serverUsesBetterCombat());
        assertFalse(SpearCombatOwnership.betterCombatOwnsLeftClick(Launcher.player, spear));
    }

    @Test
    void lungeHookCountsOnlyInsideBetterCombatsAttackHandler() {
        ClassNode target = new ClassNode();
        // The synthetic method is a lambda outside the attack handler that still calls the lunge
        // hook. postApply must not count that call, so the applied flag stays false.
        MethodNode other = new MethodNode(Opcodes.ACC_PRIVATE, "lambda$initializeHandlers$4", "()V", null, null);
        other.instructions.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/bettercombat/network/ServerNetwork",
                "handler$000$mcb$lungeAfterBetterCombatAttack", "()V"));
        target.methods.add(other);
        PLUGIN.postApply("net.bettercombat.network.ServerNetwork", target, "com.dalnefen.mixin.BetterCombatLungeMixin", null);
        assertFalse(CompatMixinPlugin.betterCombatLungeHookApplied());
    }

    @Test
    void withoutCopperAgeBackportTheWaxBridgeStandsDown() {
        for (String mixin : new String[] { "HoneycombItemWaxablesMixin", "CopperAgeBackportInteractionFirstMixin", "CopperAgeBackportStatuePoseMixin" }) {
            assertFalse(PLUGIN.shouldApplyMixin("net.minecraft.world.item.HoneycombItem", "com.dalnefen.mixin." + mixin));
        }
        // An unrelated accessor mixin still applies, so the refusal is limited to the listed
        // bridge mixins.
        assertTrue(PLUGIN.shouldApplyMixin("net.minecraft.world.entity.EntityType", "com.dalnefen.mixin.EntityTypeCategoryAccessor"));
        assertFalse(CompatMixinPlugin.copperInteractionHookApplied());
    }

    @Test
    void withoutVanillaBackportNoRendererIsRestoredAndTheModKeepsItsPot() {
        assertFalse(PLUGIN.shouldApplyMixin("net.minecraftforge.client.ForgeHooksClient", "com.dalnefen.mixin.VanillaBackportLateRendererMixin"));
        // The late-renderer mixin is refused while the mod's own DecoratedPotBlockMixin still
        // applies.
        assertTrue(PLUGIN.shouldApplyMixin("net.minecraft.world.level.block.DecoratedPotBlock", "com.dalnefen.mixin.DecoratedPotBlockMixin"));
    }
}
