/*
 * Decides which mixins apply from the mods present at load time, then inspects the transformed
 * bytecode to record whether each redirect hook really landed. shouldApplyMixin matches the mixin
 * class name against fixed names and consults the loading mod list or a build flag. postApply
 * scans the target's instructions for a call whose name ends with a hook suffix, then sets static
 * flags or a concurrent set and logs the outcome. Other code reads those results through the three
 * static accessors, which only become meaningful once the relevant mixins have been applied.
 */
package com.dalnefen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.loading.LoadingModList;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class CompatMixinPlugin implements IMixinConfigPlugin {

    private static final String VANILLA_BACKPORT_MODID = "vanillabackport";

    private static final String BETTER_COMBAT_MIXIN       = "com.dalnefen.mixin.BetterCombatSpearCompatMixin";
    private static final String BETTER_COMBAT_LUNGE_MIXIN = "com.dalnefen.mixin.BetterCombatLungeMixin";
    private static final String BETTER_COMBAT_NO_MINING_MIXIN = "com.dalnefen.mixin.BetterCombatSpearNoMiningMixin";
    /**
     * Exact method name the lunge check scans; if the target's method carries any other name, the
     * hook is reported as not loaded.
     */
    private static final String BETTER_COMBAT_ATTACK_HANDLER = "lambda$initializeHandlers$5";

    /**
     * Volatile, so a write made in postApply is visible to whichever thread later calls the
     * accessor.
     */
    private static volatile boolean betterCombatLungeHookApplied = false;;

    private static final String COPPER_AGE_BACKPORT_WAX_MIXIN = "com.dalnefen.mixin.HoneycombItemWaxablesMixin";

    private static final String COPPER_INTERACTION_MIXIN = "com.dalnefen.mixin.CopperAgeBackportInteractionFirstMixin";

    /**
     * Matched with endsWith, so any prefix on the handler's name inside the target still counts as
     * a match.
     */
    private static final String INTERACTION_REDIRECT_SUFFIX = "$mcb$interactionBeforeAxe";

    /**
     * copperInteractionHookApplied reports true only after every one of these eight classes has
     * been recorded.
     */
    private static final Set<String> INTERACTION_MIXIN_TARGETS = Set.of(
            "com.github.smallinger.copperagebackport.block.CopperDoorBlock",
            "com.github.smallinger.copperagebackport.block.WeatheringCopperDoorBlock",
            "com.github.smallinger.copperagebackport.block.WaxedCopperTrapDoorBlock",
            "com.github.smallinger.copperagebackport.block.WeatheringCopperTrapDoorBlock",
            "com.github.smallinger.copperagebackport.block.CopperButtonBlock",
            "com.github.smallinger.copperagebackport.block.WaxedCopperButtonBlock",
            "com.github.smallinger.copperagebackport.block.CopperChestBlock",
            "com.github.smallinger.copperagebackport.block.WeatheringCopperChestBlock");

    /**
     * Thread-safe set of targets whose interaction redirect was found; adding the same name twice
     * is harmless.
     */
    private static final Set<String> interactionHookTargetsApplied = ConcurrentHashMap.newKeySet();

    private static final String STATUE_POSE_MIXIN =
            "com.dalnefen.mixin.CopperAgeBackportStatuePoseMixin";
    private static final String STATUE_POSE_SUFFIX = "$mcb$poseForAnythingButAnAxe";

    /**
     * Set once a matching call is found and never reset, so one matching target keeps it true.
     */
    private static volatile boolean statuePoseHookApplied = false;

    /**
     * Stands down for the audited Vanilla Backport build, which rolls mob copper armor itself.
     */
    private static final String MOB_COPPER_EQUIPMENT_MIXIN = "com.dalnefen.mixin.MobCopperEquipmentMixin";

    /** Restores the renderers that Vanilla Backport's late registration replaces. */
    private static final String LATE_RENDERER_MIXIN = "com.dalnefen.mixin.VanillaBackportLateRendererMixin";

    /**
     * All four are refused whenever the vanillabackport mod file is present.
     */
    private static final Set<String> DECORATED_POT_MIXINS = Set.of(
            "com.dalnefen.mixin.DecoratedPotBlockEntityMixin",
            "com.dalnefen.mixin.DecoratedPotBlockMixin",
            "com.dalnefen.mixin.DecoratedPotBlockAccessor",
            "com.dalnefen.mixin.DecoratedPotRendererMixin");

    @Override
    public void onLoad(String mixinPackage) {}

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Checked first, so these pot mixins depend only on vanillabackport being present, with
        // one info line for each refusal.
        if (DECORATED_POT_MIXINS.contains(mixinClassName)
                && LoadingModList.get().getModFileById(VANILLA_BACKPORT_MODID) != null) {
            MCB.LOGGER.info(
                    "Vanilla Backport detected — standing down {} in favor of its own Decorated Pot implementation",
                    mixinClassName);
            return false;
        }
        // The reverse of the pot rule: this mixin applies only when vanillabackport is present.
        if (LATE_RENDERER_MIXIN.equals(mixinClassName)) {
            return LoadingModList.get().getModFileById(VANILLA_BACKPORT_MODID) != null;
        }
        // Decided by VanillaBackportBuild.AUDITED rather than by the mod list.
        if (MOB_COPPER_EQUIPMENT_MIXIN.equals(mixinClassName)) {
            return !VanillaBackportBuild.AUDITED;
        }
        // The wax, interaction and statue mixins apply only when the copperagebackport mod file is
        // present.
        if (COPPER_AGE_BACKPORT_WAX_MIXIN.equals(mixinClassName)
                || COPPER_INTERACTION_MIXIN.equals(mixinClassName)
                || STATUE_POSE_MIXIN.equals(mixinClassName)) {
            return LoadingModList.get()
                    .getModFileById(com.dalnefen.
                            CopperAgeBackportCompat.MODID) != null;
        }
        // The three bettercombat mixins share one gate, the presence of the bettercombat mod file.
        if (BETTER_COMBAT_MIXIN.equals(mixinClassName)
                || BETTER_COMBAT_LUNGE_MIXIN.equals(mixinClassName)
                || BETTER_COMBAT_NO_MINING_MIXIN.equals(mixinClassName)) {
            return LoadingModList.get().getModFileById("bettercombat") != null;
        }
        // Any mixin not named above always applies.
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName,
                         IMixinInfo mixinInfo) {}

    // Verifies after application that each hook's redirect call actually landed in the target.
    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName,
                          IMixinInfo mixinInfo) {
        // The first matching call in any method of the target is enough to mark the statue hook as
        // loaded.
        if (STATUE_POSE_MIXIN.equals(mixinClassName)) {
            for (MethodNode method : targetClass.methods) {
                for (AbstractInsnNode insn : method.instructions) {
                    if (insn instanceof MethodInsnNode call
                            && call.name.endsWith(STATUE_POSE_SUFFIX)) {
                        statuePoseHookApplied = true;
                        MCB.LOGGER.info(
                                "Copper Age Backport statue pose hook loaded for {}",
                                targetClassName);
                        return;
                    }
                }
            }

            // Reached only when no instruction in the whole target matched, and the flag is left
            // unchanged.
            MCB.LOGGER.error(
                    "Copper Age Backport's {} did not match this MCB build — copper golem "
                            + "statues keep posing for an empty hand only",
                    targetClassName);
            return;
        }

        if (COPPER_INTERACTION_MIXIN.equals(mixinClassName)) {
            for (MethodNode method : targetClass.methods) {
                for (AbstractInsnNode insn : method.instructions) {
                    if (insn instanceof MethodInsnNode call
                            && call.name.endsWith(INTERACTION_REDIRECT_SUFFIX)) {
                        // Records only this target; the accessor stays false until all eight
                        // targets have matched.
                        interactionHookTargetsApplied.add(targetClassName);
                        MCB.LOGGER.info(
                                "Copper Age Backport interaction-first hook loaded for {}",
                                targetClassName);
                        return;
                    }
                }
            }

            MCB.LOGGER.error(
                    "Copper Age Backport's {} did not match this MCB build — its copper "
                            + "doors, trapdoors, buttons and chests keep Copper Age Backport's "
                            + "own axe-before-interaction order",
                    targetClassName);
            return;
        }

        // Unlike the other checks, this one scans only isTargetingMineableBlock, keeps looping
        // after a match, and only logs the result without storing a flag.
        if (BETTER_COMBAT_NO_MINING_MIXIN.equals(mixinClassName)) {
            boolean landed = false;
            for (MethodNode method : targetClass.methods) {
                if (!"isTargetingMineableBlock".equals(method.name)) {
                    continue;
                }
                for (AbstractInsnNode insn : method.instructions) {
                    if (insn instanceof MethodInsnNode call
                            && call.name.endsWith("$mcb$spearNeverMines")) {
                        landed = true;
                    }
                }
            }
            if (landed) {
                MCB.LOGGER.info("Better Combat Spear compatibility hook loaded (no mining)");
            } else {
                MCB.LOGGER.warn("Better Combat's mining check did not match this MCB build; "
                        + "Spears may mine blocks with Better Combat");
            }
            return;
        }

        // Every mixin without a check of its own returns here with nothing logged.
        if (!BETTER_COMBAT_LUNGE_MIXIN.equals(mixinClassName)) {
            return;
        }
        // Only the method named by BETTER_COMBAT_ATTACK_HANDLER is scanned, so the same call found
        // elsewhere does not count.
        for (MethodNode method : targetClass.methods) {
            if (!BETTER_COMBAT_ATTACK_HANDLER.equals(method.name)) {
                continue;
            }
            for (AbstractInsnNode insn : method.instructions) {
                if (insn instanceof MethodInsnNode call
                        && call.name.endsWith("$mcb$lungeAfterBetterCombatAttack")) {
                    betterCombatLungeHookApplied = true;
                    MCB.LOGGER.info("Better Combat Spear compatibility hook loaded (Lunge)");
                    return;
                }
            }
        }

        // Falling through leaves betterCombatLungeHookApplied as it was.
        MCB.LOGGER.warn(
                "Better Combat's attack handler did not match this MCB build; Spears keep MCB's original jab");
    }

    public static boolean betterCombatLungeHookApplied() {
        return betterCombatLungeHookApplied;
    }

    public static boolean copperStatuePoseHookApplied() {
        return statuePoseHookApplied;
    }

    /**
     * Example: if seven targets matched and one did not, this returns false, and the axe bridge
     * then treats interactive copper blocks like any other block.
     */
    public static boolean copperInteractionHookApplied() {
        return interactionHookTargetsApplied.containsAll(INTERACTION_MIXIN_TARGETS);
    }
}
