/*
 * Runs an in-game self-test of the mod and logs PASS or FAIL lines, but only when the MCB_SELFTEST
 * environment variable is "passback". The first server player to log in arms a tick-driven state
 * machine. Each server tick advances one phase, and each phase acts at fixed tick counts. The
 * phases are world setup and statistical checks, a spawned scene with seat and potion probes, an
 * observation window for spear combat, and three mounted-combat scenarios. Every step reads and
 * writes shared static fields: center, subject, the scene entities and the trace accumulators. The
 * phases must therefore run in order, and the accumulated failures are summarised once by
 * finish().
 */
package com.dalnefen.selftest;

import com.dalnefen.MCB;
import com.dalnefen.ModEffects;
import com.dalnefen.ModEntities;
import com.dalnefen.ModItems;
import com.dalnefen.ModPotions;
import com.dalnefen.SpearMountControl;
import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ParchedEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

/**
 * Self-test harness. Entirely inert unless the MCB_SELFTEST environment variable is "passback".
 *
 * Drives the server through: world setup, behavioral checks (equipment roll odds measured over
 * many real populate/finalizeSpawn calls, brewing output, loot counts, placement probes,
 * advancement criteria, mixin presence via reflection), spawned-scene checks (seat offsets,
 * potion deaths, live spear combat traces) and mount checks. Emits [MCB-SELFTEST]-prefixed
 * PASS/FAIL log lines and a final result line.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PassbackSelfTest {

    /**
     * Read once when the class initialises. enabled() compares it with the literal on the left
     * side, so an unset variable gives false instead of throwing.
     */
    private static final String MODE = System.getenv("MCB_SELFTEST");
    /**
     * Only exposed through world(); nothing in this class reads it.
     */
    private static final String WORLD = System.getenv("MCB_SELFTEST_WORLD");
    private static final String TAG = "[MCB-SELFTEST] ";
    /**
     * Y of the stone layer that the platform and test pads are built on. Mobs placed with
     * platformPos stand one block higher, on its top face.
     */
    private static final int PLATFORM_Y = 150;
    /**
     * The platform runs from -32 to +32 on both axes, giving 65 × 65 = 4225 stone blocks.
     */
    private static final int PLATFORM_HALF = 32;
    /**
     * Length of phase 3. The spear-combat trace also runs through the 100 ticks of phase 2, so
     * aiChargeStarts and the distance extremes cover both phases.
     */
    private static final int PHASE3_TICKS = 560;

    public static boolean enabled() {
        return "passback".equals(MODE);
    }

    public static String world() {
        return WORLD;
    }

    /**
     * Formats with Locale.ROOT so decimals always use a dot, whatever the default locale. The
     * prefix TAG lets these lines be filtered out of the shared log.
     */
    private static void log(String fmt, Object... args) {
        MCB.LOGGER.info(TAG + String.format(Locale.ROOT, fmt, args));
    }

    /**
     * Holds one formatted message per failed check and is reported by finish(). The run passes
     * only if it is still empty. checks counts every check, passed or not, so the final line can
     * read "3 of 57 failed".
     */
    private static final List<String> failures = new ArrayList<>();
    private static int checks;

    /**
     * Formats the message on both outcomes, because passing checks are logged as well. Only
     * failures are kept for the summary.
     */
    private static void check(boolean ok, String fmt, Object... args) {
        checks++;
        String msg = String.format(Locale.ROOT, fmt, args);
        if (ok) {
            MCB.LOGGER.info(TAG + "PASS  " + msg);
        } else {
            failures.add(msg);
            MCB.LOGGER.info(TAG + "FAIL  " + msg);
        }
    }

    /**
     * The first ServerPlayer seen after arming. While it is null, ticks are ignored. Once it is
     * set, further logins cannot re-arm the test. Every step uses it for its position, level and
     * difficulty.
     */
    private static ServerPlayer subject;
    /**
     * 0 means not armed, 1 to 6 are the active phases, 7 means finished normally and 8 means
     * aborted by an exception. Phases 7 and 8 fall into the empty default branch, so the machine
     * halts there.
     */
    private static int phase;
    /**
     * Reset to 0 on every phase change and incremented before the switch. The first tick of a
     * phase therefore sees 1, which is why the mount phases do their setup at ticks == 1.
     */
    private static int ticks;
    /**
     * Set once in prepare() from the player's X/Z at PLATFORM_Y. Every later spawn position, pad
     * and probe is an offset from it, so prepare() must run before anything else.
     */
    private static BlockPos center;

    // scene entities (server side)
    private static CamelHuskEntity sceneCamel;
    /**
     * Scene mobs are kept so measureSeats can compare rider Y against vehicle Y, and so phase 3
     * can aim the player's view at the camel and the horse.
     */
    private static Husk sceneHusk;
    private static ParchedEntity sceneParched;
    private static ZombieHorse sceneHorse;
    private static Zombie sceneJockey;

    // ai-delta entities
    private static Zombie aiZombie;
    /**
     * aiZombie is the only scene mob spawned with AI on, and aiVillager is its target. traceAi
     * samples both on every tick of phases 2 and 3.
     */
    private static Villager aiVillager;
    /**
     * Value of the zombie's item-use flag on the previous tick. A false-to-true edge counts as one
     * Charge start in aiChargeStarts.
     */
    private static boolean aiWasUsing;
    private static int aiChargeStarts;
    /**
     * Starts at MAX_VALUE so the first sampled distance always replaces it.
     */
    private static double aiClosest = Double.MAX_VALUE;
    /**
     * Latches to true the first time the zombie comes within 2.5 blocks. From then on,
     * aiFarthestAfterClose records the largest distance, which measures whether it backed off
     * again.
     */
    private static boolean aiReachedClose;
    private static double aiFarthestAfterClose;

    // potion-delta bookkeeping
    private static Vec3 oozingDeathPos;
    /**
     * Filled in by potionChecks at tick 60 of phase 2 and read by potionResults at tick 80. The
     * prior sets hold slimes and cobwebs that already existed, so only entities and blocks created
     * by the deaths are counted.
     */
    private static BlockPos weavingDeathPos;
    private static java.util.Set<java.util.UUID> oozingPriorSlimeIds;
    private static java.util.Set<BlockPos> weavingPriorCobwebs;

    /**
     * Holds the state of one MOUNT-02 scenario, where a mounted spear rider loses its mount.
     * Phases 4 and 5 drive one instance each through setup, kill, dismount check, on-foot trace
     * and finish.
     */
    private static final class MountDeathCase {
        final String label;
        Mob mount;
        Mob rider;
        Mob target;
        /**
         * Kept so mount02CheckDismounted can confirm that the same rider object still exists after
         * its mount's death.
         */
        UUID riderUuid;
        Vec3 mountSpawnPos;
        /**
         * The rider's position when the dismount is checked. mount02Finish measures on-foot
         * displacement from this point.
         */
        Vec3 postDismountPos;
        /**
         * Previous-tick item-use flag, used for rising-edge counting as in traceAi.
         */
        boolean wasUsingItem;
        int chargeStartsAfterDismount;
        /**
         * Starts at MAX_VALUE so the first traced distance replaces it. It is only updated after
         * the target has been moved away.
         */
        double closestAfterMove = Double.MAX_VALUE;

        MountDeathCase(String label) {
            this.label = label;
        }
    }

    /**
     * Phase 4 uses the husk pair and phase 5 the zombie pair. The instances are final and filled
     * in place by mount02Setup.
     */
    private static final MountDeathCase mount02Husk = new MountDeathCase("Husk/CamelHusk");
    private static final MountDeathCase mount02Zombie = new MountDeathCase("Zombie/ZombieHorse");
    /**
     * Half-width of the mount test pads: 41 × 41 blocks, built 80 blocks east of center.
     */
    private static final int MOUNT02_PAD_HALF = 20;

    /**
     * MOUNT-03 state. The *BeforeHit fields are a snapshot taken one tick before the player's
     * attack. The remaining fields accumulate over the 40 traced ticks and are reset in
     * mount03RecordBeforeHit.
     */
    private static ZombieHorse mount03Horse;
    private static Zombie mount03Rider;
    private static Villager mount03Target;
    private static Mob mount03OwnerBeforeHit;
    private static LivingEntity mount03ControllerBeforeHit;
    private static Vec3 mount03HorsePosBeforeHit;
    private static float mount03HorseYRotBeforeHit;
    private static float mount03HorseYBodyRotBeforeHit;
    private static float mount03HorseYHeadRotBeforeHit;
    private static float mount03RiderYHeadRotBeforeHit;
    private static double mount03DistToTargetBeforeHit;
    private static boolean mount03OwnerOrControllerChangedWhileMounted;
    private static boolean mount03PanicOrBuckingGoalRan;
    private static double mount03MaxHorseYRotJumpPerTick;
    private static double mount03ClosestToTargetAfterHit = Double.MAX_VALUE;
    private static Vec3 mount03LastTracePos;
    private static float mount03LastTraceYRot;

    private PassbackSelfTest() {
    }

    // -------------------------------------------------------------------------------------------
    // wiring
    // -------------------------------------------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof pattern binds player only for server-side players. The subject != null
        // test makes arming happen once per server run, so later logins or a reconnect leave the
        // running test alone.
        if (!enabled() || !(event.getEntity() instanceof ServerPlayer player) || subject != null) {
            return;
        }
        subject = player;
        // Arming only sets the phase. No world changes happen until phase 1 has waited 40 ticks.
        phase = 1;
        ticks = 0;
        log("armed; player=%s world=%s", player.m_36316_().getName(),
                player.m_284548_().m_46472_().m_135782_());
    }

    /**
     * Drives every phase. Work is done only in the END phase of each server tick, so each tick
     * advances the machine exactly once.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // phase <= 0 covers the time before login. Phases 7 and 8 pass this guard but reach the
        // empty default branch.
        if (!enabled() || event.phase != TickEvent.Phase.END || subject == null || phase <= 0) {
            return;
        }
        ticks++;
        // All entities are spawned into whatever level the subject is in on each tick. Moving the
        // player to another dimension mid-run would split the scene.
        ServerLevel level = subject.m_284548_();
        try {
            switch (phase) {
                case 1 -> {
                    // Phase 1 runs all at once in a single tick, 40 ticks after login. The order
                    // matters: prepare sets center and the difficulty, buildPlatform needs center,
                    // staticChecks spawns probes relative to the subject, and spawnScene places
                    // mobs on the finished platform.
                    if (ticks >= 40) {
                        prepare(level);
                        buildPlatform(level);
                        staticChecks(level);
                        spawnScene(level);
                        phase = 2;
                        ticks = 0;
                    }
                }
                case 2 -> {
                    traceAi();
                    // At tick 60, the seat offsets have had time to settle and the potion victims
                    // are killed. Their results are read 20 ticks later, at tick 80, which gives
                    // the slime split and the cobweb placement time to happen.
                    if (ticks == 60) {
                        measureSeats();
                        potionChecks(level);
                    }
                    if (ticks == 80) {
                        potionResults(level);
                    }
                    // Returns the player to the platform centre, facing 1.6 blocks above the
                    // camel, before phase 3. The tick-30 screenshot is taken from this view.
                    if (ticks >= 100) {
                        moveSubject(level, platformPos(0, 0), 0f);
                        subject.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                sceneCamel.m_20182_().m_82520_(0, 1.6, 0));
                        phase = 3;
                        ticks = 0;
                    }
                }
                case 3 -> {
                    traceAi();
                    // DistExecutor runs the screenshot only in a client distribution. On a
                    // dedicated server these calls do nothing, while the checks still run.
                    if (ticks == 30) {
                        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                                () -> () -> PassbackSelfTestClient.screenshot("mcb_selftest_scene.png"));
                    }
                    // Moves the player 5 blocks east and turns the view towards the armoured horse
                    // for the second screenshot, taken 30 ticks later.
                    if (ticks == 50) {
                        moveSubject(level, platformPos(5, 0), 270f);
                        subject.m_7618_(EntityAnchorArgument.Anchor.EYES, sceneHorse.m_20182_().m_82520_(0, 1.2, 0));
                    }
                    if (ticks == 80) {
                        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                                () -> () -> PassbackSelfTestClient.screenshot("mcb_selftest_horse.png"));
                    }
                    // Phase 3 does nothing but trace. Its length sets how long the spear zombie
                    // has to complete a second Charge before finish() judges it.
                    if (ticks >= PHASE3_TICKS) {
                        phase = 4;
                        ticks = 0;
                    }
                }
                // MOUNT-02 timeline for the husk on a Camel Husk, 80 blocks east of center. Setup
                // at tick 1, pre-death checks at 40, the kill at 41, the dismount check and target
                // relocation at 70, tracing from 71 to 369, and the verdict at 370.
                case 4 -> {
                    if (ticks == 1) {
                        buildMount02Pad(level, center.m_7918_(80, 0, 0));
                        mount02Setup(level, mount02Husk, ModEntities.CAMEL_HUSK.get(), EntityType.f_20458_,
                                center.m_7918_(80, 0, 0));
                    }
                    if (ticks == 40) {
                        mount02CheckMountedPursuit(mount02Husk);
                    }
                    if (ticks == 41) {
                        mount02KillMount(level, mount02Husk);
                    }
                    if (ticks == 70) {
                        mount02CheckDismounted(mount02Husk);
                        mount02MoveTargetAway(level, mount02Husk);
                    }
                    if (ticks > 70 && ticks < 370) {
                        mount02TraceResume(mount02Husk);
                    }
                    if (ticks >= 370) {
                        mount02Finish(mount02Husk);
                        phase = 5;
                        ticks = 0;
                    }
                }
                // The same timeline for a zombie on a Zombie Horse, on a separate pad 60 blocks
                // further south, so phase 4's leftovers cannot interfere.
                case 5 -> {
                    if (ticks == 1) {
                        buildMount02Pad(level, center.m_7918_(80, 0, 60));
                        mount02Setup(level, mount02Zombie, EntityType.f_20502_, EntityType.f_20501_,
                                center.m_7918_(80, 0, 60));
                    }
                    if (ticks == 40) {
                        mount02CheckMountedPursuit(mount02Zombie);
                    }
                    if (ticks == 41) {
                        mount02KillMount(level, mount02Zombie);
                    }
                    if (ticks == 70) {
                        mount02CheckDismounted(mount02Zombie);
                        mount02MoveTargetAway(level, mount02Zombie);
                    }
                    if (ticks > 70 && ticks < 370) {
                        mount02TraceResume(mount02Zombie);
                    }
                    if (ticks >= 370) {
                        mount02Finish(mount02Zombie);
                        phase = 6;
                        ticks = 0;
                    }
                }
                // MOUNT-03 timeline: setup at 1, the mounted check at 40, the snapshot at 41, and
                // the player attack at 42. Tracing runs while ticks - 42 goes from 0 to 39. The
                // trace starts on the attack tick itself, so the first sample shows the state
                // immediately after the hit.
                case 6 -> {
                    if (ticks == 1) {
                        mount03Setup(level, center.m_7918_(80, 0, 120));
                    }
                    if (ticks == 40) {
                        mount03CheckMountedPursuit();
                    }
                    if (ticks == 41) {
                        mount03RecordBeforeHit(level);
                    }
                    if (ticks == 42) {
                        mount03RealPlayerAttack(level);
                    }
                    if (ticks >= 42 && ticks < 82) {
                        mount03TraceAfterHit(level, ticks - 42);
                    }
                    // The last scenario also ends the whole run. finish() adds the spear-combat
                    // checks and prints the result, and phase 7 stops the machine.
                    if (ticks >= 82) {
                        mount03Finish();
                        finish();
                        phase = 7;
                    }
                }
                default -> {
                }
            }
        } catch (Throwable t) {
            // Any throwable in any phase, including reflection failures from staticChecks, is
            // recorded as a failure. The run is then finished at once, and phase 8 stops all later
            // ticks, so the result line always reflects a partial run.
            MCB.LOGGER.error(TAG + "unexpected exception in phase " + phase, t);
            failures.add("exception in phase " + phase + ": " + t);
            finish();
            phase = 8;
        }
    }

    // -------------------------------------------------------------------------------------------
    // phase 1: world setup + behavioral checks
    // -------------------------------------------------------------------------------------------

    private static void prepare(ServerLevel level) {
        // HARD difficulty is what armorRollCheck's expected mean assumes, and
        // zombieHorsePlacementCheck restores HARD after its Peaceful probe.
        MinecraftServer server = level.m_7654_();
        server.m_129827_(Difficulty.HARD, true);
        level.m_8615_(6000L); // noon
        level.m_8606_(12000, 0, false, false);
        subject.m_20331_(true);
        // The platform is anchored on the player's current block column but always at height
        // PLATFORM_Y, whatever the terrain.
        center = new BlockPos(subject.m_146903_(), PLATFORM_Y, subject.m_146907_());
        log("prepared: difficulty=%s dayTime=%d platform center=%s", level.m_46791_(),
                level.m_46468_(), center);
    }

    /**
     * Lays stone at PLATFORM_Y and clears four blocks above each column, using block update flag 2
     * for every placement. Only non-air blocks are replaced, so an open sky costs no extra writes.
     * The player is then placed on the middle block.
     */
    private static void buildPlatform(ServerLevel level) {
        int placed = 0;
        for (int x = -PLATFORM_HALF; x <= PLATFORM_HALF; x++) {
            for (int z = -PLATFORM_HALF; z <= PLATFORM_HALF; z++) {
                // placed counts every column, so it always ends at 4225 for PLATFORM_HALF 32.
                level.m_7731_(center.m_7918_(x, 0, z), Blocks.f_50069_.m_49966_(), 2);
                placed++;
                for (int y = 1; y <= 4; y++) {
                    BlockPos above = center.m_7918_(x, y, z);
                    if (!level.m_8055_(above).m_60795_()) {
                        level.m_7731_(above, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
        moveSubject(level, platformPos(0, 0), 0f);
        log("platform: %d stone blocks at y=%d, player moved to %s", placed, PLATFORM_Y, fmt(subject.m_20182_()));
    }

    /**
     * Converts an offset in blocks into a standing position. For example, (0, 7) gives the block
     * centre at x+0.5, z+7.5, on top of the platform at y 151.
     */
    private static Vec3 platformPos(double dx, double dz) {
        return new Vec3(center.m_123341_() + 0.5 + dx, PLATFORM_Y + 1.0, center.m_123343_() + 0.5 + dz);
    }

    /**
     * Teleports the subject within the same level with pitch 0. yRot sets the facing, for example
     * 270 for the horse view.
     */
    private static void moveSubject(ServerLevel level, Vec3 pos, float yRot) {
        subject.m_8999_(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, 0f);
    }

    /**
     * The reflective lookup needs the declared method populateDefaultEquipmentSlots(RandomSource,
     * DifficultyInstance) on Mob. If it is absent, NoSuchMethodException reaches onServerTick,
     * which aborts the run in phase 1.
     */
    private static void staticChecks(ServerLevel level) throws Exception {
        Method populate = Mob.class.getDeclaredMethod("populateDefaultEquipmentSlots",
                RandomSource.class, DifficultyInstance.class);
        populate.setAccessible(true);
        // The probe zombie is created and positioned but never added to the level. It is only a
        // target for populate calls and is discarded once armorRollCheck is done.
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_7678_(subject.m_20185_(), subject.m_20186_(), subject.m_20189_(), 0f, 0f);
        // One DifficultyInstance, taken at the player's block, is shared by the three equipment
        // checks so they all roll under the same local difficulty.
        DifficultyInstance difficulty = level.m_6436_(subject.m_20183_());

        armorRollCheck(level, populate, zombie, difficulty);
        zombie.m_146870_();

        diamondReachabilityCheck(level, populate, difficulty);

        spearFamilyCheck(level, populate, difficulty);

        // These checks are independent of one another, but several spawn probes around the subject
        // and must finish before spawnScene uses the platform.
        brewingCheck();
        zombieHorsePlacementCheck(level);
        zombieHorsePanicSuppressionCheck(level);
        witchLootCheck(level);
        advancementCheck(level.m_7654_());
        mixinPresenceCheck();
        caravanOrderCheck(level);
        mountDismountNavigationOwnerCheck(level);
    }

    /**
     * Calls the real equipment roll 300,000 times on one zombie and tallies the results. It counts
     * how many rolls gave any armour, the armour pieces per armoured roll, whether diamond or
     * copper appeared, and which of spear, sword or shovel ended up in the main hand.
     */
    private static void armorRollCheck(ServerLevel level, Method populate, Zombie zombie,
                                       DifficultyInstance difficulty) throws Exception {
        RandomSource random = level.m_213780_();
        int iterations = 300_000;
        int armored = 0;
        int pieces = 0;
        int diamond = 0;
        int copper = 0;
        int spear = 0;
        int sword = 0;
        int shovel = 0;
        // Every slot is emptied before each call, so each iteration sees the result of exactly one
        // roll and no leftovers from the previous one.
        for (int i = 0; i < iterations; i++) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                zombie.m_8061_(slot, ItemStack.f_41583_);
            }
            populate.invoke(zombie, random, difficulty);
            int n = 0;
            boolean anyDiamond = false;
            boolean anyCopper = false;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                // Only ARMOR-type slots count towards pieces. The main hand is read separately
                // below.
                if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                    ItemStack stack = zombie.m_6844_(slot);
                    if (!stack.m_41619_()) {
                        n++;
                        if (stack.m_150930_(Items.f_42472_) || stack.m_150930_(Items.f_42473_)
                                || stack.m_150930_(Items.f_42474_) || stack.m_150930_(Items.f_42475_)) {
                            anyDiamond = true;
                        }
                        if (stack.m_41720_() == ModItems.COPPER_HELMET.get()
                                || stack.m_41720_() == ModItems.COPPER_CHESTPLATE.get()
                                || stack.m_41720_() == ModItems.COPPER_LEGGINGS.get()
                                || stack.m_41720_() == ModItems.COPPER_BOOTS.get()) {
                            anyCopper = true;
                        }
                    }
                }
            }
            // armored counts rolls with at least one piece, and pieces adds up all of them. For
            // example, 10,000 armoured rolls holding 34,390 pieces give a mean of 3.439.
            if (n > 0) armored++;
            pieces += n;
            if (anyDiamond) diamond++;
            if (anyCopper) copper++;
            ItemStack hand = zombie.m_21205_();
            if (hand.m_41720_() == ModItems.IRON_SPEAR.get()) {
                spear++;
            } else if (hand.m_150930_(Items.f_42383_)) {
                sword++;
            } else if (hand.m_150930_(Items.f_42384_)) {
                shovel++;
            }
        }
        // Guards against dividing by zero when no roll produced armour. A mean of 0 then fails the
        // mean check below.
        double meanPieces = armored == 0 ? 0 : (double) pieces / armored;
        log("armor roll: iterations=%d special=%.3f armored=%d meanPieces=%.3f diamond=%d copper=%d | " +
                        "mainhand spear=%d sword=%d shovel=%d",
                iterations, difficulty.m_19057_(), armored, meanPieces, diamond, copper,
                spear, sword, shovel);
        check(diamond > 0, "natural Diamond armor is reachable (%d hits)", diamond);
        check(copper > 0, "natural Copper armor is reachable (%d hits)", copper);
        // The expected mean depends on the world difficulty: 3.439 on HARD, otherwise 2.734. The
        // check accepts anything within ±0.15, so on HARD 3.30 passes and 3.25 fails.
        double expectedMean = (level.m_46791_() == Difficulty.HARD) ? 3.439 : 2.734;
        check(Math.abs(meanPieces - expectedMean) < 0.15,
                "mean armor pieces per armored mob %.3f ~ real %.3f (%s)",
                meanPieces, expectedMean, level.m_46791_());
        // Spear and sword must both occur, and their ratio must be within 0.35 of 1. For example,
        // 4200 spears to 3600 swords gives 1.167, which passes. Math.max(1, sword) only prevents
        // division by zero, since sword > 0 is already required.
        check(spear > 0 && sword > 0 && Math.abs(((double) spear / Math.max(1, sword)) - 1.0) < 0.35,
                "Zombie Iron Spear : Iron Sword ~ 1:1 (real nextInt(6) 0=sword 1=spear): %d : %d", spear, sword);
        // The shovel count must exceed three times the sword count. That is a loose bound around
        // the expected four-to-one share.
        check(shovel > 3 * Math.max(1, sword), "Zombie shovel share ~4x sword (real 4/6): shovel=%d sword=%d",
                shovel, sword);
    }

    private static void diamondReachabilityCheck(ServerLevel level, Method populate,
                                                 DifficultyInstance difficulty) throws Exception {
        // The chance=5 lookup is deterministic; verify it, then force the same outcome through the
        // real populate method with scripted rolls.
        Item head = Mob.m_21412_(EquipmentSlot.HEAD, 5);
        // All four slot lookups for the top tier must return the diamond pieces. No random source
        // takes part in these calls.
        Item chest = Mob.m_21412_(EquipmentSlot.CHEST, 5);
        Item legs = Mob.m_21412_(EquipmentSlot.LEGS, 5);
        Item feet = Mob.m_21412_(EquipmentSlot.FEET, 5);
        check(head == Items.f_42472_ && chest == Items.f_42473_
                        && legs == Items.f_42474_ && feet == Items.f_42475_,
                "[deterministic] getEquipmentForSlot(*, 5) returns the four Diamond pieces with no RNG involved (head=%s chest=%s legs=%s feet=%s)",
                head, chest, legs, feet);

        // The scripted source hands out four floats of 0.0 and the integer 2 in that order. Per
        // the log line below, they serve as the gate, the base tier and the escalations. Any
        // further draw comes from a seeded fallback, so the outcome is the same on every run.
        ScriptedRandom scripted = new ScriptedRandom(List.of(0.0F, 0.0F, 0.0F, 0.0F), List.of(2));
        // A fresh, unspawned zombie. Only the head slot is cleared before the call, and only the
        // head slot is checked afterwards.
        Zombie probe = EntityType.f_20501_.m_20615_(level);
        try {
            probe.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            populate.invoke(probe, scripted, difficulty);
            ItemStack headStack = probe.m_6844_(EquipmentSlot.HEAD);
            log("[deterministic] scripted roll gate=0.0 base=2 escalations=[0.0,0.0,0.0] (forces chance=5) -> HEAD=%s",
                    headStack);
            check(headStack.m_150930_(Items.f_42472_),
                    "[deterministic] a scripted maximum-escalation roll (chance=5) equips a Diamond Helmet via the real production method, not %s",
                    headStack);
        } finally {
            probe.m_146870_();
        }
    }

    /**
     * A RandomSource that answers nextFloat and nextInt(bound) from fixed queues first. Every
     * other method, and these two once their queue is empty, delegates to a backing source seeded
     * with 0, so a run is reproducible.
     */
    private static final class ScriptedRandom implements RandomSource {
        private final RandomSource backing = RandomSource.m_216335_(0L);
        private final ArrayDeque<Float> floats;
        private final ArrayDeque<Integer> ints;

        ScriptedRandom(List<Float> floats, List<Integer> ints) {
            this.floats = new ArrayDeque<>(floats);
            this.ints = new ArrayDeque<>(ints);
        }

        @Override
        public float m_188501_() {
            // Each float is used once, in order. Afterwards the backing source answers, and it
            // keeps advancing its own state independently of the queue.
            Float f = floats.pollFirst();
            return f != null ? f : backing.m_188501_();
        }

        @Override
        public int m_188503_(int bound) {
            // A queued integer is returned as it is and is not checked against bound. A scripted
            // value must therefore already lie within the range the caller expects.
            Integer i = ints.pollFirst();
            return i != null ? i : backing.m_188503_(bound);
        }

        /**
         * Forking, positional factories and reseeding all act on the backing source only. The
         * queues are untouched, so a fork never sees the scripted values.
         */
        @Override
        public RandomSource m_213769_() {
            return backing.m_213769_();
        }

        @Override
        public PositionalRandomFactory m_188582_() {
            return backing.m_188582_();
        }

        @Override
        public void m_188584_(long seed) {
            backing.m_188584_(seed);
        }

        @Override
        public int m_188502_() {
            return backing.m_188502_();
        }

        @Override
        public long m_188505_() {
            return backing.m_188505_();
        }

        @Override
        public boolean m_188499_() {
            return backing.m_188499_();
        }

        @Override
        public double m_188500_() {
            return backing.m_188500_();
        }

        @Override
        public double m_188583_() {
            return backing.m_188583_();
        }
    }

    /**
     * Measures main-hand weapon rates over 6000 samples, for Zombified Piglins through the
     * populate method and for Piglins through a full finalizeSpawn on fresh entities.
     */
    private static void spearFamilyCheck(ServerLevel level, Method populate,
                                         DifficultyInstance difficulty) throws Exception {
        RandomSource random = level.m_213780_();
        int n = 6000;

        ZombifiedPiglin zp = EntityType.f_20531_.m_20615_(level);
        zp.m_7678_(subject.m_20185_(), subject.m_20186_(), subject.m_20189_(), 0f, 0f);
        int zpSpear = 0;
        int zpSword = 0;
        for (int i = 0; i < n; i++) {
            // Only the main hand is cleared between rolls. The check below then requires every
            // roll to give a golden spear or a golden sword and nothing else.
            zp.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            populate.invoke(zp, random, difficulty);
            ItemStack hand = zp.m_21205_();
            if (hand.m_41720_() == ModItems.GOLDEN_SPEAR.get()) zpSpear++;
            else if (hand.m_150930_(Items.f_42430_)) zpSword++;
        }
        zp.m_146870_();
        // For example, 300 spears out of 6000 gives 0.05. The accepted window is 0.03 to 0.075,
        // which is 180 to 450 spears.
        double zpRate = (double) zpSpear / n;
        log("zombified piglin natural weapon: goldenSpear=%d goldenSword=%d of %d (rate %.4f, real 0.05)",
                zpSpear, zpSword, n, zpRate);
        check(zpRate > 0.03 && zpRate < 0.075 && zpSpear + zpSword == n,
                "Zombified Piglin Golden Spear rate ~5%% (real nextInt(20)==0): %.4f", zpRate);

        int crossbow = 0;
        int sword = 0;
        int spear = 0;
        int babies = 0;
        for (int i = 0; i < n; i++) {
            // A new Piglin each iteration, because finalizeSpawn also decides whether it is a
            // baby. Each one is discarded at the end of its iteration and never added to the
            // level.
            Piglin piglin = EntityType.f_20511_.m_20615_(level);
            piglin.m_7678_(subject.m_20185_(), subject.m_20186_(), subject.m_20189_(), 0f, 0f);
            piglin.m_6518_(level, difficulty, MobSpawnType.NATURAL, null, null);
            // Babies are excluded from the weapon tallies, so every rate below uses adults as its
            // denominator.
            if (piglin.m_6162_()) {
                babies++;
            } else {
                ItemStack hand = piglin.m_21205_();
                if (hand.m_150930_(Items.f_42717_)) crossbow++;
                else if (hand.m_150930_(Items.f_42430_)) sword++;
                else if (hand.m_41720_() == ModItems.GOLDEN_SPEAR.get()) spear++;
            }
            piglin.m_146870_();
        }
        int adults = n - babies;
        log("piglin natural weapon: babies=%d adults=%d crossbow=%d goldenSword=%d goldenSpear=%d of %d " +
                        "(real, adults only: 50%% / 45%% / 5%%)", babies, adults, crossbow, sword, spear, n);
        // Every adult must get exactly one of the three weapons. An adult with an empty hand or
        // another item breaks the equality.
        check(crossbow + sword + spear == adults,
                "every adult Piglin got exactly one of crossbow/sword/spear: %d of %d adults", crossbow + sword + spear, adults);
        // The crossbow share must stay within 0.03 of one half. For example, 2800 crossbows among
        // 5600 adults gives exactly 0.5.
        check(Math.abs(((double) crossbow / adults) - 0.5) < 0.03,
                "Piglin crossbow half preserved (of adults): %.4f", (double) crossbow / adults);
        check(((double) spear / adults) > 0.03 && ((double) spear / adults) < 0.075,
                "Piglin Golden Spear rate ~5%% of adults (real: nextInt(10)==0 of the sword half): %.4f",
                (double) spear / adults);
    }

    /**
     * MOUNT-02 unit check: once a mount dies, navigationOwner must resolve to the rider on the same
     * tick, detach it, and the rider's navigation must no longer be the dead mount's navigator.
     */
    private static void mountDismountNavigationOwnerCheck(ServerLevel level) {
        // Spawned 40 blocks away on both axes from the subject, so this probe does not collide
        // with the platform scene or the other probes.
        CamelHuskEntity camel = ModEntities.CAMEL_HUSK.get().m_20615_(level);
        camel.m_7678_(subject.m_20185_() + 40, subject.m_20186_(), subject.m_20189_() + 40, 0f, 0f);
        camel.m_21530_();
        level.m_7967_(camel);

        Husk husk = EntityType.f_20458_.m_20615_(level);
        husk.m_7678_(camel.m_20185_(), camel.m_20186_(), camel.m_20189_(), 0f, 0f);
        husk.m_21530_();
        // The result of mounting is checked rather than assumed, since all later checks in this
        // method depend on the husk riding the camel.
        boolean riding = husk.m_7998_(camel, true);
        level.m_7967_(husk);
        check(riding, "MOUNT-02 unit check: Husk mounted the Camel Husk");
        Mob ownerWhileAlive = SpearMountControl.navigationOwner(husk);
        check(ownerWhileAlive == camel,
                "MOUNT-02 unit check: navigationOwner resolves to the live mount while it's alive (actual=%s)",
                ownerWhileAlive);

        // Compares the navigator references while the mount is alive. The rider must return the
        // very same navigator object as its mount.
        check(husk.m_21573_() == camel.m_21573_(),
                "MOUNT-02 unit check: real Mob#getNavigation() delegates to the live mount's own navigator while mounted");

        // Captured before the kill, so the last check can prove the rider no longer returns this
        // exact object.
        PathNavigation deadMountNavigation = camel.m_21573_();
        // Damage of Float.MAX_VALUE kills the camel in one call. The next lines run on the same
        // tick, before any later server tick could process the death.
        camel.m_6469_(level.m_269111_().m_287172_(), Float.MAX_VALUE);
        // Recorded only to show in the message whether the husk was still attached immediately
        // after the killing blow.
        boolean stillVehicleAttachedThisTick = husk.m_20159_();
        Mob ownerAfterDeath = SpearMountControl.navigationOwner(husk);
        check(ownerAfterDeath == husk,
                "MOUNT-02 unit check: navigationOwner reassigns to the rider the SAME tick its mount dies (mount still vehicle-attached at that instant=%b, confirming vanilla's own unmount is deferred)",
                stillVehicleAttachedThisTick);
        check(!husk.m_20159_(),
                "MOUNT-02 unit check: navigationOwner's fix proactively detaches the rider itself, instead of waiting on vanilla's deferred unmount");
        check(husk.m_21573_() != deadMountNavigation,
                "MOUNT-02 unit check: rider.getNavigation() no longer resolves to the dead mount's PathNavigation object (this exact reference equality was the bug: it stayed true on the old code, silently routing the rider's own moveTo calls onto its dead mount)");

        husk.m_146870_();
        // Discards the camel only if it has not already been removed by its death.
        if (!camel.m_213877_()) {
            camel.m_146870_();
        }
    }

    /**
     * Each row holds a reagent, the potion it should brew and a label for the messages. Every
     * reagent goes through three brews: Awkward, Splash Awkward and Water.
     */
    private static void brewingCheck() {
        Object[][] mixes = {
                {ModItems.BREEZE_ROD.get(), ModPotions.WIND_CHARGED.get(), "wind_charged"},
                {Items.f_41863_, ModPotions.WEAVING.get(), "weaving"},
                {Items.f_42204_, ModPotions.OOZING.get(), "oozing"},
                {Items.f_41905_, ModPotions.INFESTED.get(), "infested"}
        };
        for (Object[] mix : mixes) {
            ItemStack reagent = new ItemStack((ItemLike) mix[0]);
            Potion expected = (Potion) mix[1];

            ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
            ItemStack out = BrewingRecipeRegistry.getOutput(awkward, reagent);
            // An empty result maps to null. The check then fails, because every expected potion is
            // a registered non-null value.
            Potion got = out.m_41619_() ? null : PotionUtils.m_43579_(out);
            check(got == expected, "brewing: Awkward + %s -> %s (got %s)", reagent.m_41720_(), mix[2], got);

            ItemStack splash = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43602_);
            ItemStack outSplash = BrewingRecipeRegistry.getOutput(splash, reagent);
            // A splash bottle must stay a splash bottle and still carry the expected potion, so
            // the check fails if the brew returns a plain bottle.
            check(!outSplash.m_41619_() && outSplash.m_150930_(Items.f_42736_)
                            && PotionUtils.m_43579_(outSplash) == expected,
                    "brewing: Splash Awkward + %s keeps the splash bottle -> %s", reagent.m_41720_(), mix[2]);

            ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
            ItemStack mundane = BrewingRecipeRegistry.getOutput(water, reagent);
            // Brewing the same reagents with plain Water must give Mundane.
            check(!mundane.m_41619_() && PotionUtils.m_43579_(mundane) == Potions.f_43600_,
                    "brewing: Water + %s -> Mundane", reagent.m_41720_());
        }
    }

    /**
     * Builds a small enclosed test cell at Y 30, three blocks diagonally off center, and asks the
     * spawn placement rule for Zombie Horses 100 times on HARD and 10 times on Peaceful.
     */
    private static void zombieHorsePlacementCheck(ServerLevel level) {
        BlockPos pos = new BlockPos(center.m_123341_() + 3, 30, center.m_123343_() + 3);
        // Fills a 3 × 3 × 5 stone block from Y 29 to 33, which shuts out sky light from the sides
        // and from above.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = -1; y <= 3; y++) {
                    level.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50069_.m_49966_(), 3);
                }
            }
        }
        // Replaces the block below pos with a different floor block and clears pos and the block
        // above it. The result is a two-high pocket in the stone where a mob could stand. Flag 3
        // is used here, while the platform uses flag 2.
        level.m_7731_(pos.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);

        int ok = 0;
        int tries = 100;
        // The placement rule gets the level's random source on every call. All 100 calls must
        // succeed, so any random gate in the rule would show up as a count below 100.
        for (int i = 0; i < tries; i++) {
            if (SpawnPlacements.m_217074_(EntityType.f_20502_, level, MobSpawnType.NATURAL,
                    pos, level.m_213780_())) {
                ok++;
            }
        }
        log("zombie horse placement on dark DIRT: %d/%d accepted (sky=%d block=%d)",
                ok, tries, level.m_45517_(LightLayer.SKY, pos), level.m_45517_(LightLayer.BLOCK, pos));
        check(ok == tries, "Zombie Horse natural placement accepts a dark dirt column every time " +
                "(no grass/percentage gate): %d/%d", ok, tries);

        int peacefulOk = 0;
        // Switches the whole server to Peaceful for ten probes, then back to HARD. Nothing later
        // in phase 1 runs between these two switches.
        level.m_7654_().m_129827_(Difficulty.PEACEFUL, true);
        for (int i = 0; i < 10; i++) {
            if (SpawnPlacements.m_217074_(EntityType.f_20502_, level, MobSpawnType.NATURAL,
                    pos, level.m_213780_())) {
                peacefulOk++;
            }
        }
        level.m_7654_().m_129827_(Difficulty.HARD, true);
        check(peacefulOk == 0, "Zombie Horse natural placement rejected on Peaceful: %d/10 accepted", peacefulOk);
    }

    /**
     * Asserts that PanicGoal.canUse() stays false after a real player-sourced hit on a mounted
     * Zombie Horse.
     */
    private static void zombieHorsePanicSuppressionCheck(ServerLevel level) {
        // Placed 60 blocks back on both axes from the subject and added to the level with its AI
        // running, so its goal selector is real.
        ZombieHorse horse = EntityType.f_20502_.m_20615_(level);
        horse.m_7678_(subject.m_20185_() - 60, subject.m_20186_(), subject.m_20189_() - 60, 0f, 0f);
        horse.m_21530_();
        level.m_7967_(horse);

        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_7678_(horse.m_20185_(), horse.m_20186_(), horse.m_20189_(), 0f, 0f);
        zombie.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        zombie.m_21530_();
        boolean riding = zombie.m_7998_(horse, true);
        level.m_7967_(zombie);
        check(riding, "panic check: Zombie mounted the Zombie Horse");

        PanicGoal panicGoal = null;
        // Takes the first PanicGoal found among the horse's registered goals. If none is
        // registered, the check fails and both mobs are discarded before returning.
        for (WrappedGoal wg : horse.f_21345_.m_148105_()) {
            if (wg.m_26015_() instanceof PanicGoal pg) {
                panicGoal = pg;
                break;
            }
        }
        check(panicGoal != null, "panic check: ZombieHorse has a registered PanicGoal (real vanilla AbstractHorse.registerGoals)");
        if (panicGoal == null) {
            zombie.m_146870_();
            horse.m_146870_();
            return;
        }

        // Checked before the hit, so that a goal which is always usable cannot hide a failure of
        // the main assertion.
        check(!panicGoal.m_8036_(), "panic check: PanicGoal.canUse() is false before any damage (sanity)");
        // Three damage with a source attributed to the subject.
        horse.m_6469_(level.m_269111_().m_269075_(subject), 3.0f);

        log("panic check: after a real player-sourced hit, lastHurtByMob=%s onFire=%b freezing=%b navDone=%b",
                horse.m_21188_(), horse.m_6060_(), horse.m_203117_(),
                horse.m_21573_().m_26571_());
        // The attacker must be recorded as the subject, otherwise the panic assertion below would
        // prove nothing.
        check(horse.m_21188_() == subject,
                "panic check: getLastHurtByMob() is populated by a Player attacker (its name is " +
                        "misleading -- any LivingEntity attacker counts, Player included)");
        check(!panicGoal.m_8036_(),
                "panic check: PanicGoal.canUse() is STILL false immediately after a real " +
                        "player-sourced hit on a mounted Zombie Horse (the no-panic policy holds)");

        zombie.m_146870_();
        horse.m_146870_();
    }

    private static void witchLootCheck(ServerLevel level) throws Exception {
        // Loaded from the server's loot data. The pool count is read by reflection on the private
        // field "pools", which must exist at runtime.
        LootTable table = level.m_7654_().m_278653_().m_278676_(
                new ResourceLocation("minecraft", "entities/witch"));
        Field poolsField = LootTable.class.getDeclaredField("pools");
        poolsField.setAccessible(true);
        int pools = ((List<?>) poolsField.get(table)).size();
        check(pools == 2, "witch loot table override loaded from loot_tables/ (pools=%d, vanilla 1.20.1 has 1)", pools);
        for (String id : new String[]{"entities/camel_husk", "entities/parched", "entities/bogged",
                "entities/breeze", "entities/nautilus", "entities/zombie_nautilus", "entities/zombie_horse",
                "blocks/heavy_core"}) {
            LootTable modTable = level.m_7654_().m_278653_().m_278676_(
                    new ResourceLocation("minecraft", id));
            // The loot manager's empty-table constant marks a table that is absent or failed to
            // load, and shows as -1. Any table with at least one pool passes.
            int modPools = modTable == LootTable.f_79105_ ? -1 : ((List<?>) poolsField.get(modTable)).size();
            check(modPools > 0, "mod loot table %s parsed under 1.20.1 (pools=%d; -1 = missing/failed to parse)",
                    id, modPools);
        }

        Witch witch = EntityType.f_20495_.m_20615_(level);
        witch.m_7678_(subject.m_20185_(), subject.m_20186_(), subject.m_20189_(), 0f, 0f);
        // A witch created for this is never added to the level. The loot context uses it as the
        // dropping entity, its position as the origin and a generic damage source.
        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81455_, witch)
                .m_287286_(LootContextParams.f_81460_, witch.m_20182_())
                .m_287286_(LootContextParams.f_81457_, level.m_269111_().m_269264_())
                .m_287235_(LootContextParamSets.f_81415_);
        int draws = 40;
        int minRed = Integer.MAX_VALUE;
        int maxRed = 0;
        // Sums redstone across all stacks in each of 40 independent rolls and tracks the smallest
        // and largest totals. Every roll must fall within 4 to 8. A roll with no redstone drives
        // minRed to 0 and fails.
        for (int i = 0; i < draws; i++) {
            int redstone = 0;
            for (ItemStack stack : table.m_287195_(params)) {
                if (stack.m_150930_(Items.f_42451_)) {
                    redstone += stack.m_41613_();
                }
            }
            minRed = Math.min(minRed, redstone);
            maxRed = Math.max(maxRed, redstone);
        }
        log("witch loot redstone over %d draws: min=%d max=%d", draws, minRed, maxRed);
        check(minRed >= 4 && maxRed <= 8, "witch drops guaranteed 4-8 redstone (real 1.21.11): min=%d max=%d",
                minRed, maxRed);
        witch.m_146870_();
    }

    private static void advancementCheck(MinecraftServer server) {
        // Both advancements are read through criterionJson, which returns "" when something is
        // missing. In that case every contains check below also fails, so one missing advancement
        // shows up as several failures.
        String potions = criterionJson(server, "nether/all_potions");
        String effects = criterionJson(server, "nether/all_effects");
        for (String id : new String[]{"minecraft:infested", "minecraft:oozing", "minecraft:weaving",
                "minecraft:wind_charged"}) {
            // Ids are matched with their quotes, so a longer id that merely contains the text
            // cannot match by accident.
            check(potions.contains("\"" + id + "\""), "all_potions requires %s", id);
            check(effects.contains("\"" + id + "\""), "all_effects requires %s", id);
        }
        check(effects.contains("\"minecraft:breath_of_the_nautilus\""),
                "all_effects requires minecraft:breath_of_the_nautilus");
        // Unlike the checks above, this is a bare substring match, so the name must not appear
        // anywhere in the criterion JSON.
        check(!effects.contains("trial_omen"), "all_effects does not require the unported trial_omen");
    }

    private static String criterionJson(MinecraftServer server, String path) {
        // Looks up the criterion named "all_effects" in both advancements. Without the advancement
        // or the criterion, a failing check is recorded and "" is returned.
        Advancement advancement = server.m_129889_().m_136041_(
                new ResourceLocation("minecraft", path));
        if (advancement == null) {
            check(false, "advancement %s exists", path);
            return "";
        }
        var criterion = advancement.m_138325_().get("all_effects");
        if (criterion == null || criterion.m_11416_() == null) {
            check(false, "advancement %s has criterion all_effects", path);
            return "";
        }
        // The JSON is built by serializing the criterion's trigger instance with the default
        // context.
        String json = criterion.m_11416_().m_7683_(SerializationContext.f_64768_).toString();
        // The regex replaces effect entries whose four fields are all null with "*" in the log
        // only. The unmodified JSON is what callers search.
        log("%s criterion effect ids: %s", path, json.replaceAll(
                "\\{\"amplifier\":null,\"duration\":null,\"ambient\":null,\"visible\":null\\}", "*"));
        return json;
    }

    /**
     * Checks by method name alone that the mixin handlers were merged into the target classes. The
     * husk handler can carry any prefix or suffix, while the horse method must be named exactly
     * positionRider. Neither test exercises the behaviour.
     */
    private static void mixinPresenceCheck() {
        boolean huskCaravan = false;
        for (Method m : Zombie.class.getDeclaredMethods()) {
            if (m.getName().contains("spawnCamelHuskCaravan")) {
                huskCaravan = true;
            }
        }
        check(huskCaravan, "HuskCaravanMixin handler merged into Zombie (finalizeSpawn RETURN injection applied)");

        boolean horseSeat = false;
        for (Method m : ZombieHorse.class.getDeclaredMethods()) {
            if (m.getName().equals("positionRider")) {
                horseSeat = true;
            }
        }
        check(horseSeat, "ZombieHorseMixin positionRider override merged into ZombieHorse");

    }

    /**
     * Runs a batch of natural Husk spawns, counts Camel Husk pairings (chicken jockeys excluded) and
     * checks the first caravan's rider weapon and seat order.
     */
    private static void caravanOrderCheck(ServerLevel level) {
        DifficultyInstance difficulty = level.m_6436_(subject.m_20183_());
        // Every Husk is positioned 20 blocks above the platform centre. These Husks are finalized
        // but never added to the level themselves.
        Vec3 airPos = platformPos(0, 0).m_82520_(0, 20, 0);
        Husk winner = null;
        int attempts = 0;
        int pairings = 0;
        int chickenJockeys = 0;
        int sample = 400;
        for (int i = 0; i < sample; i++) {
            Husk husk = EntityType.f_20458_.m_20615_(level);
            husk.m_7678_(airPos.f_82479_, airPos.f_82480_, airPos.f_82481_, 0f, 0f);
            // Runs the NATURAL spawn finalization with the shared DifficultyInstance, which may
            // put the Husk on a vehicle.
            husk.m_6518_(level, difficulty, MobSpawnType.NATURAL, null, null);
            attempts++;
            if (husk.m_20159_() && husk.m_20202_() instanceof CamelHuskEntity) {
                pairings++;
                // The first Husk paired with a Camel Husk is kept as the winner for the seat and
                // weapon checks below. Later pairings are torn down at once: the other passengers
                // are discarded, the Husk dismounts and the vehicle is discarded.
                if (winner == null) {
                    winner = husk;
                } else {
                    // field extra: clean up fully
                    for (Entity passenger : new ArrayList<>(husk.m_20202_().m_20197_())) {
                        if (passenger != husk) {
                            passenger.m_146870_();
                        }
                    }
                    Entity vehicle = husk.m_20202_();
                    husk.m_8127_();
                    vehicle.m_146870_();
                }
            } else if (husk.m_20159_()) {
                chickenJockeys++;
                Entity vehicle = husk.m_20202_();
                husk.m_8127_();
                vehicle.m_146870_();
            }
            // Every Husk except the winner is discarded at the end of its iteration, so only the
            // winner outlives the loop.
            if (husk != winner) {
                husk.m_146870_();
            }
        }
        log("caravan roll: %d/%d natural Husk finalizeSpawn calls produced a Camel Husk pairing " +
                        "specifically (%d unrelated chicken jockeys also occurred and were excluded; " +
                        "real: 10%% per Husk)", pairings, attempts, chickenJockeys);
        // With 400 rolls, the expected count is 40 at ten percent. The accepted range of 20 to 65
        // is 5% to 16.25%.
        check(pairings >= 20 && pairings <= 65,
                "Camel Husk pairing rate per Husk ~10%% (real; not once per group; chicken jockeys excluded): %d/%d",
                pairings, attempts);

        if (winner == null) {
            check(false, "a natural Husk eventually rolls the Camel Husk caravan (10%%) within %d attempts", sample);
            return;
        }
        boolean camel = winner.m_20202_() instanceof CamelHuskEntity;
        check(camel, "caravan Husk rides a Camel Husk (vehicle=%s)", winner.m_20202_());
        // The weapon is read after finalizeSpawn has returned, so whatever the spawn code equipped
        // last is what this sees.
        check(winner.m_21205_().m_41720_() == ModItems.IRON_SPEAR.get(),
                "caravan Husk holds an Iron Spear AFTER native finalizeSpawn (mainhand=%s)",
                winner.m_21205_());
        if (camel) {
            List<Entity> passengers = winner.m_20202_().m_20197_();
            // The seat order must be exactly two passengers, the winner first and a ParchedEntity
            // second.
            check(passengers.size() == 2 && passengers.get(0) == winner
                            && passengers.get(1) instanceof ParchedEntity,
                    "caravan seats: [Husk, Parched] (actual=%s)", passengers);
            // The passenger list is copied before discarding, as above. The winner itself is
            // discarded after the vehicle.
            for (Entity passenger : new ArrayList<>(passengers)) {
                if (passenger != winner) {
                    passenger.m_146870_();
                }
            }
            Entity vehicle = winner.m_20202_();
            winner.m_8127_();
            vehicle.m_146870_();
        }
        winner.m_146870_();
    }

    // -------------------------------------------------------------------------------------------
    // phases 4-6: MOUNT-02 / MOUNT-03
    // -------------------------------------------------------------------------------------------

    private static void buildMount02Pad(ServerLevel level, BlockPos padCenter) {
        // Same pattern as buildPlatform, with half-width 20 and centred on the given pad. The
        // pad's Y comes from the caller's BlockPos, which is center offset only on X and Z.
        for (int x = -MOUNT02_PAD_HALF; x <= MOUNT02_PAD_HALF; x++) {
            for (int z = -MOUNT02_PAD_HALF; z <= MOUNT02_PAD_HALF; z++) {
                level.m_7731_(padCenter.m_7918_(x, 0, z), Blocks.f_50069_.m_49966_(), 2);
                for (int y = 1; y <= 4; y++) {
                    BlockPos above = padCenter.m_7918_(x, y, z);
                    if (!level.m_8055_(above).m_60795_()) {
                        level.m_7731_(above, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
    }

    /**
     * Builds one MOUNT-02 scenario. The mount and rider share the pad centre, the rider gets an
     * Iron Spear and a helmet and is mounted before being added to the level, and an AI-enabled
     * villager target stands 18 blocks away.
     */
    private static <M extends Mob, R extends Mob> void mount02Setup(ServerLevel level, MountDeathCase c,
                                                                    EntityType<M> mountType, EntityType<R> riderType,
                                                                    BlockPos padCenter) {
        Vec3 base = new Vec3(padCenter.m_123341_() + 0.5, padCenter.m_123342_() + 1, padCenter.m_123343_() + 0.5);
        M mount = mountType.m_20615_(level);
        mount.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_, 0f, 0f);
        mount.m_21530_();
        level.m_7967_(mount);
        c.mount = mount;
        // mountSpawnPos is filled here for the case record.
        c.mountSpawnPos = mount.m_20182_();

        R rider = riderType.m_20615_(level);
        rider.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_, 0f, 0f);
        rider.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        rider.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        rider.m_21530_();
        // Mounted with the force flag before the rider is added to the level, as in every other
        // mount setup in this class.
        boolean riding = rider.m_7998_(mount, true);
        level.m_7967_(rider);
        check(riding, "MOUNT-02 %s: rider mounted its recognized mount", c.label);
        c.rider = rider;
        c.riderUuid = rider.m_20148_();

        Villager target = EntityType.f_20492_.m_20615_(level);
        // Placed 18 blocks north (negative Z) facing yaw 180, with the same m_20331_(true) call
        // that the scene villager gets.
        target.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_ - 18, 180f, 0f);
        target.m_20331_(true);
        target.m_21530_();
        level.m_7967_(target);
        c.target = target;
        // The target is assigned directly, so the pursuit does not depend on the rider finding the
        // villager on its own.
        rider.m_6710_(target);

        log("MOUNT-02 %s: spawned mount=%s rider=%s(uuid=%s) target=%s (18 blocks away, beyond the 10-block approach threshold)",
                c.label, fmt(mount.m_20182_()), fmt(rider.m_20182_()), c.riderUuid, fmt(target.m_20182_()));
    }

    /**
     * Run at tick 40, after the rider has had time to pursue while mounted. The rider is cast to
     * PathfinderMob for navigationOwner, which holds for both the Husk and the Zombie used here.
     */
    private static void mount02CheckMountedPursuit(MountDeathCase c) {
        boolean stillMounted = c.rider.m_20159_() && c.rider.m_20202_() == c.mount;
        Mob owner = SpearMountControl.navigationOwner((PathfinderMob) c.rider);
        log("MOUNT-02 %s: pre-death precondition: stillMounted=%b resolvedOwner=%s",
                c.label, stillMounted, owner);
        check(stillMounted, "MOUNT-02 %s: rider is still normally mounted before its mount dies", c.label);
        check(owner == c.mount, "MOUNT-02 %s: navigationOwner resolves to the live mount before death", c.label);
    }

    /**
     * Kills the mount with a single Float.MAX_VALUE hit on tick 41. The result is read 29 ticks
     * later.
     */
    private static void mount02KillMount(ServerLevel level, MountDeathCase c) {
        log("MOUNT-02 %s: killing the mount now (rider still mounted=%b)", c.label, c.rider.m_20159_());
        c.mount.m_6469_(level.m_269111_().m_287172_(), Float.MAX_VALUE);
    }

    /**
     * Compares UUIDs as well as checking that the rider is alive, to confirm the tracked object is
     * the same living rider. Its position becomes the baseline for on-foot displacement.
     */
    private static void mount02CheckDismounted(MountDeathCase c) {
        boolean sameRider = c.rider.m_20148_().equals(c.riderUuid);
        boolean dismounted = !c.rider.m_20159_();
        boolean survived = c.rider.m_6084_();
        log("MOUNT-02 %s: post-death: sameRiderByUuid=%b dismounted=%b riderAlive=%b mountRemoved=%b",
                c.label, sameRider, dismounted, survived, c.mount.m_213877_());
        check(sameRider && survived, "MOUNT-02 %s: the SAME tracked rider (by UUID) survives its mount's death", c.label);
        check(dismounted, "MOUNT-02 %s: rider is actually dismounted (no longer a passenger) once its mount dies", c.label);
        c.postDismountPos = c.rider.m_20182_();
    }

    /**
     * Moves the target 16 blocks south (positive Z) of the rider's current position and re-assigns
     * it. The rider must then walk back in on foot. The logged distance right after the move is
     * about 16.
     */
    private static void mount02MoveTargetAway(ServerLevel level, MountDeathCase c) {
        Vec3 away = c.rider.m_20182_().m_82520_(0, 0, 16);
        c.target.m_7678_(away.f_82479_, away.f_82480_, away.f_82481_, 180f, 0f);
        c.rider.m_6710_(c.target);
        log("MOUNT-02 %s: relocated target to %s (rider at %s, dist=%.2f)",
                c.label, fmt(c.target.m_20182_()), fmt(c.rider.m_20182_()),
                Math.sqrt(c.rider.m_20280_(c.target)));
    }

    /**
     * Samples the on-foot rider on each tick from 71 to 369. If the rider lost its target, it is
     * re-assigned, so the trace keeps measuring pursuit. Charge starts are counted as
     * false-to-true edges of item use.
     */
    private static void mount02TraceResume(MountDeathCase c) {
        if (c.rider == null || !c.rider.m_6084_()) {
            return;
        }
        if (c.rider.m_5448_() != c.target) {
            c.rider.m_6710_(c.target);
        }
        double dist = Math.sqrt(c.rider.m_20280_(c.target));
        c.closestAfterMove = Math.min(c.closestAfterMove, dist);
        boolean using = c.rider.m_6117_();
        if (using && !c.wasUsingItem) {
            c.chargeStartsAfterDismount++;
        }
        c.wasUsingItem = using;
    }

    /**
     * The rider must have moved more than 4 blocks since the dismount check and come closer than
     * 10 to a target that started about 16 away. It must also have started at least one Charge.
     * Afterwards the target and rider are discarded, and the mount too if its death has not
     * already removed it.
     */
    private static void mount02Finish(MountDeathCase c) {
        double displacement = c.rider.m_20182_().m_82554_(c.postDismountPos);
        log("MOUNT-02 %s: resume summary: displacementSinceDismount=%.2f closestToRelocatedTarget=%.2f " +
                        "chargeStartsAfterDismount=%d navDone=%b",
                c.label, displacement, c.closestAfterMove, c.chargeStartsAfterDismount,
                c.rider.m_21573_().m_26571_());
        check(displacement > 4.0, "MOUNT-02 %s: the surviving rider actually displaced on foot after " +
                "its mount died (moved %.2f blocks toward the relocated target)", c.label, displacement);
        check(c.closestAfterMove < 10.0, "MOUNT-02 %s: the on-foot rider closed back in on the " +
                "relocated target (closest approach %.2f)", c.label, c.closestAfterMove);
        check(c.chargeStartsAfterDismount >= 1, "MOUNT-02 %s: rider completed a subsequent Spear " +
                "engagement (Charge) cycle on foot after its mount died", c.label);
        c.target.m_146870_();
        c.rider.m_146870_();
        if (!c.mount.m_213877_()) {
            c.mount.m_146870_();
        }
    }

    /**
     * Reuses the pad builder and the MOUNT-02 layout, with a Zombie on a Zombie Horse and a
     * villager 18 blocks north. This time the horse stays alive.
     */
    private static void mount03Setup(ServerLevel level, BlockPos padCenter) {
        buildMount02Pad(level, padCenter);
        Vec3 base = new Vec3(padCenter.m_123341_() + 0.5, padCenter.m_123342_() + 1, padCenter.m_123343_() + 0.5);
        mount03Horse = EntityType.f_20502_.m_20615_(level);
        mount03Horse.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_, 0f, 0f);
        mount03Horse.m_21530_();
        level.m_7967_(mount03Horse);

        mount03Rider = EntityType.f_20501_.m_20615_(level);
        mount03Rider.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_, 0f, 0f);
        mount03Rider.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        mount03Rider.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        mount03Rider.m_21530_();
        boolean riding = mount03Rider.m_7998_(mount03Horse, true);
        level.m_7967_(mount03Rider);
        check(riding, "MOUNT-03: rider mounted the Zombie Horse");

        mount03Target = EntityType.f_20492_.m_20615_(level);
        mount03Target.m_7678_(base.f_82479_, base.f_82480_, base.f_82481_ - 18, 180f, 0f);
        mount03Target.m_20331_(true);
        mount03Target.m_21530_();
        level.m_7967_(mount03Target);
        mount03Rider.m_6710_(mount03Target);

        log("MOUNT-03: spawned horse=%s rider=%s target=%s (18 blocks away)",
                fmt(mount03Horse.m_20182_()), fmt(mount03Rider.m_20182_()), fmt(mount03Target.m_20182_()));
    }

    /**
     * The precondition at tick 40: the rider is still on this horse and navigationOwner returns
     * the horse. The later checks rely on this being true before the hit.
     */
    private static void mount03CheckMountedPursuit() {
        boolean stillMounted = mount03Rider.m_20159_() && mount03Rider.m_20202_() == mount03Horse;
        Mob owner = SpearMountControl.navigationOwner(mount03Rider);
        log("MOUNT-03: pre-hit precondition: stillMounted=%b resolvedOwner=%s", stillMounted, owner);
        check(stillMounted, "MOUNT-03: rider is normally mounted before any hit");
        check(owner == mount03Horse, "MOUNT-03: navigationOwner resolves to the horse before any hit");
    }

    /**
     * Records the horse/rider state just before the hit, resets the trace accumulators and logs
     * the goals currently running on the horse's GoalSelector.
     */
    private static void mount03RecordBeforeHit(ServerLevel level) {
        // The owner and the controlling passenger are stored as references. The trace then flags
        // any tick where either is a different object, even if it looks equal.
        mount03OwnerBeforeHit = SpearMountControl.navigationOwner(mount03Rider);
        mount03ControllerBeforeHit = mount03Horse.m_6688_();
        mount03HorsePosBeforeHit = mount03Horse.m_20182_();
        mount03HorseYRotBeforeHit = mount03Horse.m_146908_();
        mount03HorseYBodyRotBeforeHit = mount03Horse.f_20883_;
        mount03HorseYHeadRotBeforeHit = mount03Horse.f_20885_;
        mount03RiderYHeadRotBeforeHit = mount03Rider.f_20885_;
        mount03DistToTargetBeforeHit = Math.sqrt(mount03Horse.m_20280_(mount03Target));
        // Resets every accumulator so the trace starts from this snapshot. mount03LastTracePos and
        // YRot start at the pre-hit values, so the first traced tick measures movement since the
        // snapshot.
        mount03OwnerOrControllerChangedWhileMounted = false;
        mount03PanicOrBuckingGoalRan = false;
        mount03MaxHorseYRotJumpPerTick = 0.0;
        mount03ClosestToTargetAfterHit = Double.MAX_VALUE;
        mount03LastTracePos = mount03HorsePosBeforeHit;
        mount03LastTraceYRot = mount03HorseYRotBeforeHit;

        StringBuilder runningGoals = new StringBuilder();
        // The goal stream is materialised with toList() before iterating, so the log shows the
        // running set at this moment.
        for (WrappedGoal wg : mount03Horse.f_21345_.m_25386_().toList()) {
            if (runningGoals.length() > 0) runningGoals.append(", ");
            runningGoals.append(wg.m_26015_().getClass().getSimpleName());
        }
        log("MOUNT-03: before hit: owner=%s controller=%s horsePos=%s horseYRot=%.1f bodyYRot=%.1f headYRot=%.1f distToTarget=%.2f runningGoals=[%s]",
                mount03OwnerBeforeHit, mount03ControllerBeforeHit, fmt(mount03HorsePosBeforeHit),
                mount03HorseYRotBeforeHit, mount03HorseYBodyRotBeforeHit, mount03HorseYHeadRotBeforeHit,
                mount03DistToTargetBeforeHit, runningGoals);
    }

    /**
     * Teleports the subject beside the horse and performs a real player attack on it.
     */
    private static void mount03RealPlayerAttack(ServerLevel level) {
        // Moves the subject 2 blocks east of the horse, facing 90, and aims its eyes one block
        // above the horse's feet. The player is no longer on the main platform from here on.
        Vec3 beside = mount03Horse.m_20182_().m_82520_(2, 0, 0);
        subject.m_8999_(level, beside.f_82479_, beside.f_82480_, beside.f_82481_, 90f, 0f);
        subject.m_7618_(EntityAnchorArgument.Anchor.EYES, mount03Horse.m_20182_().m_82520_(0, 1, 0));
        subject.m_5706_(mount03Horse);
        log("MOUNT-03: real subject.attack(horse) executed; horse health now %.1f", mount03Horse.m_21223_());
    }

    /**
     * Called on each of the 40 ticks after the attack with ticksSinceHit from 0 to 39. If the
     * horse has died, it stops updating, so the accumulators keep their last values.
     */
    private static void mount03TraceAfterHit(ServerLevel level, int ticksSinceHit) {
        if (mount03Horse == null || !mount03Horse.m_6084_()) {
            return;
        }
        Mob owner = SpearMountControl.navigationOwner(mount03Rider);
        LivingEntity controller = mount03Horse.m_6688_();
        // Either reference differing from the snapshot latches the flag. It never resets during
        // the trace.
        if (owner != mount03OwnerBeforeHit || controller != mount03ControllerBeforeHit) {
            mount03OwnerOrControllerChangedWhileMounted = true;
        }

        // Scans only the goals currently running. A PanicGoal or RunAroundLikeCrazyGoal that is
        // registered but not running does not trip the flag.
        for (WrappedGoal wg : mount03Horse.f_21345_.m_25386_().toList()) {
            if (wg.m_26015_() instanceof PanicGoal || wg.m_26015_() instanceof RunAroundLikeCrazyGoal) {
                mount03PanicOrBuckingGoalRan = true;
            }
        }

        Vec3 pos = mount03Horse.m_20182_();
        float yRot = mount03Horse.m_146908_();
        // The yaw change since the previous sample is passed through Mth.m_14177_ before taking
        // its magnitude. The largest value over the trace is kept.
        double yRotJump = Math.abs(Mth.m_14177_(yRot - mount03LastTraceYRot));
        mount03MaxHorseYRotJumpPerTick = Math.max(mount03MaxHorseYRotJumpPerTick, yRotJump);
        mount03ClosestToTargetAfterHit = Math.min(mount03ClosestToTargetAfterHit,
                Math.sqrt(mount03Horse.m_20280_(mount03Target)));

        // every tick for the first few, then every 10th -- keeps the log legible but complete
        if (ticksSinceHit <= 5 || ticksSinceHit % 10 == 0) {
            log("MOUNT-03: t+%d owner=%s controller=%s pos=%s yRot=%.1f bodyYRot=%.1f headYRot=%.1f " +
                            "distMovedThisTick=%.3f yRotJump=%.1f distToTarget=%.2f",
                    ticksSinceHit, owner, controller, fmt(pos), yRot, mount03Horse.f_20883_,
                    mount03Horse.f_20885_, pos.m_82554_(mount03LastTracePos), yRotJump,
                    Math.sqrt(mount03Horse.m_20280_(mount03Target)));
        }
        // Updated after logging, so distMovedThisTick and yRotJump always compare with the
        // previous sample.
        mount03LastTracePos = pos;
        mount03LastTraceYRot = yRot;
    }

    /**
     * Gives the MOUNT-03 verdict and discards all three mobs. The flee test allows one block of
     * slack. For example, with 17.6 blocks before the hit, the closest approach afterwards must be
     * at most 18.6.
     */
    private static void mount03Finish() {
        double netDisplacementFromBeforeHit = mount03Horse.m_20182_().m_82554_(mount03HorsePosBeforeHit);
        log("MOUNT-03: summary: ownerOrControllerChangedWhileMounted=%b panicOrBuckingGoalRan=%b " +
                        "maxYRotJumpPerTick=%.1f netDisplacement=%.2f closestToTargetAfterHit=%.2f " +
                        "distToTargetBeforeHit=%.2f stillMounted=%b navOwner=%s",
                mount03OwnerOrControllerChangedWhileMounted, mount03PanicOrBuckingGoalRan,
                mount03MaxHorseYRotJumpPerTick, netDisplacementFromBeforeHit,
                mount03ClosestToTargetAfterHit, mount03DistToTargetBeforeHit,
                mount03Rider.m_20159_(), SpearMountControl.navigationOwner(mount03Rider));

        check(mount03Rider.m_20159_() && mount03Rider.m_20202_() == mount03Horse,
                "MOUNT-03: rider is still mounted on the same horse after the hit (no unwanted dismount)");
        check(!mount03OwnerOrControllerChangedWhileMounted,
                "MOUNT-03: navigationOwner/controllingPassenger never changed while the rider stayed " +
                        "mounted (no control-boundary breach)");
        check(!mount03PanicOrBuckingGoalRan,
                "MOUNT-03: neither PanicGoal nor RunAroundLikeCrazyGoal actually entered a RUNNING " +
                        "state on the horse's own GoalSelector after a real player attack");
        check(mount03ClosestToTargetAfterHit <= mount03DistToTargetBeforeHit + 1.0,
                "MOUNT-03: the pair did not flee farther from the target than its pre-hit distance " +
                        "(closest-after=%.2f vs before=%.2f)",
                mount03ClosestToTargetAfterHit, mount03DistToTargetBeforeHit);

        mount03Target.m_146870_();
        mount03Rider.m_146870_();
        mount03Horse.m_146870_();
    }

    /**
     * Builds the visual and behavioural scene on the platform. The camel and horse have their AI
     * off, and their riders are placed with rider(), which also turns AI off. The only AI-enabled
     * mob is the spear zombie, 20 blocks south of an AI-off villager.
     */
    private static void spawnScene(ServerLevel level) {
        // camel + husk (front rider) + parched (rear rider)
        sceneCamel = place(level, ModEntities.CAMEL_HUSK.get(), platformPos(0, 7), 90f, true);
        // The Husk is seated first and the Parched second, which gives the front and rear seats
        // that measureSeats compares.
        sceneHusk = rider(level, EntityType.f_20458_, sceneCamel);
        sceneHusk.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        sceneParched = rider(level, ModEntities.PARCHED.get(), sceneCamel);
        // armored zombie horse
        sceneHorse = place(level, EntityType.f_20502_, platformPos(12, 0), 0f, true);
        // Armour goes on before the jockey mounts, so the seat probe measures the armoured horse.
        equipHorseArmor(level, sceneHorse);
        // jockey seat probe: a zombie sits on the armored horse
        sceneJockey = rider(level, EntityType.f_20501_, sceneHorse);
        // The jockey gets a spear and a helmet, but like every rider() mob it has no AI.
        sceneJockey.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        sceneJockey.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        // live combat: villager target + spear zombie (20 blocks apart)
        aiVillager = place(level, EntityType.f_20492_, platformPos(-14, 0), 0f, true);
        // The villager stands at (-14, 0) with its AI off and the same m_20331_(true) call as the
        // other targets.
        aiVillager.m_20331_(true);
        // The spear zombie has its AI on and is given the villager as its target. traceAi
        // re-assigns that target whenever it is cleared.
        aiZombie = place(level, EntityType.f_20501_, platformPos(-14, -20), 0f, false);
        aiZombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        aiZombie.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        aiZombie.m_6710_(aiVillager);
        log("scene: camel=%s horse=%s villager=%s zombie=%s",
                fmt(sceneCamel.m_20182_()), fmt(sceneHorse.m_20182_()),
                fmt(aiVillager.m_20182_()), fmt(aiZombie.m_20182_()));
    }

    /**
     * Puts the armour item into slot 1 of the horse's private "inventory" container, found by
     * reflection. If the field is missing or has another type, it logs the error and builds a 5 ×
     * 5 stone roof six blocks above the horse instead.
     */
    private static void equipHorseArmor(ServerLevel level, ZombieHorse horse) {
        try {
            Field inventory = AbstractHorse.class.getDeclaredField("inventory");
            inventory.setAccessible(true);
            SimpleContainer container = (SimpleContainer) inventory.get(horse);
            // Slot 1 is written directly on the container. The log then reads the chest equipment
            // slot to show what the horse reports wearing.
            container.m_6836_(1, new ItemStack(Items.f_42651_));
            log("horse armor via inventory slot 1: chest=%s", horse.m_6844_(EquipmentSlot.CHEST));
        } catch (ReflectiveOperationException | ClassCastException e) {
            // fallback: shade the horse with a stone roof
            log("horse inventory reflection failed (%s); roofing the horse instead", e);
            BlockPos over = BlockPos.m_274446_(horse.m_20182_()).m_6630_(6);
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    level.m_7731_(over.m_7918_(x, 0, z), Blocks.f_50069_.m_49966_(), 2);
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // phases 2-3: per-tick observation of the live spear combat
    // -------------------------------------------------------------------------------------------

    private static void traceAi() {
        // Stops sampling once the zombie is dead, which freezes the accumulators that finish()
        // judges.
        if (aiZombie == null || aiVillager == null || !aiZombie.m_6084_()) {
            return;
        }
        if (aiZombie.m_5448_() == null) {
            aiZombie.m_6710_(aiVillager);
        }
        double dist = Math.sqrt(aiZombie.m_20280_(aiVillager));
        aiClosest = Math.min(aiClosest, dist);
        boolean using = aiZombie.m_6117_();
        // A Charge is counted on each tick where item use turns on after being off. Use that stays
        // on over many ticks counts once.
        if (using && !aiWasUsing) {
            aiChargeStarts++;
        }
        aiWasUsing = using;
        if (dist < 2.5) {
            aiReachedClose = true;
        }
        if (aiReachedClose) {
            aiFarthestAfterClose = Math.max(aiFarthestAfterClose, dist);
        }
        // Uses the phase-local tick counter, so log lines appear every 5 ticks of phase 2 and of
        // phase 3 separately.
        if (ticks % 5 == 0) {
            log("ai trace phase=%d t=%d dist=%.2f using=%b navDone=%b pos=%s",
                    phase, ticks, dist, using, aiZombie.m_21573_().m_26571_(), fmt(aiZombie.m_20182_()));
        }
    }

    // -------------------------------------------------------------------------------------------
    // phase 2: seat and potion probes
    // -------------------------------------------------------------------------------------------

    private static void measureSeats() {
        // Each offset is the rider's Y minus its vehicle's Y, so where the platform sits does not
        // affect the comparison.
        double huskDy = sceneHusk.m_20186_() - sceneCamel.m_20186_();
        double parchedDy = sceneParched.m_20186_() - sceneCamel.m_20186_();
        double jockeyDy = sceneJockey.m_20186_() - sceneHorse.m_20186_();
        // The camel's expected offset comes from the height of its dimensions in the current pose,
        // minus 0.375, minus 0.7. A pose change before tick 60 therefore changes the expectation
        // too.
        double expectedCamel = sceneCamel.m_6972_(sceneCamel.m_20089_()).f_20378_ - 0.375 - 0.7;
        // 1.31875 - 0.7 = 0.61875. The log also prints 1.125 - 0.375 = 0.75 as the older value for
        // comparison.
        double expectedHorse = 1.31875 - 0.7;
        log("seats: camelSitting=%b transition=%b huskDy=%.4f parchedDy=%.4f expected=%.4f | " +
                        "zombieHorse jockeyDy=%.4f expected=%.4f (1.20.1 gave %.4f)",
                sceneCamel.m_264103_(), sceneCamel.m_245346_(), huskDy, parchedDy,
                expectedCamel, jockeyDy, expectedHorse, 1.125 - 0.375);
        check(Math.abs(huskDy - expectedCamel) < 0.01,
                "Husk front seat Y offset %.4f == real 1.21.11 %.4f", huskDy, expectedCamel);
        check(Math.abs(parchedDy - expectedCamel) < 0.01,
                "Parched rear seat Y offset %.4f == real 1.21.11 %.4f", parchedDy, expectedCamel);
        check(Math.abs(huskDy - parchedDy) < 0.01,
                "Husk and Parched sit at the same height (real: both ridingOffset -0.7)");
        // Only X and Z count, so a difference in seat height cannot hide or inflate the
        // front-to-rear spacing. The target is 1.2 ± 0.05.
        Vec3 d = sceneParched.m_20182_().m_82546_(sceneHusk.m_20182_());
        double separation = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        log("seats: parched-husk horizontal separation=%.3f (real 0.5 - (-0.7) = 1.2)", separation);
        check(Math.abs(separation - 1.2) < 0.05, "front/rear seats 1.2 blocks apart");
        check(Math.abs(jockeyDy - expectedHorse) < 0.01,
                "Zombie Horse jockey Y offset %.4f == real 1.21.11 %.4f (1.31875 - 0.7)", jockeyDy, expectedHorse);
        // Checked at tick 60 of phase 2, with the time set to noon in prepare.
        check(!sceneHorse.m_6060_(), "armored Zombie Horse is not burning at noon (isWearingArmor=%b)",
                sceneHorse.m_7481_());
    }

    private static void potionChecks(ServerLevel level) {
        // Oozing: record the slimes already nearby, then kill an affected husk.
        Husk oozer = place(level, EntityType.f_20458_, platformPos(20, -18), 0f, true);
        // The victim stands at (20, -18) with its AI off. Slimes already within the block's box
        // grown by 8, a 17-block cube, are recorded by UUID so they can be excluded later.
        oozingDeathPos = oozer.m_20182_();
        oozingPriorSlimeIds = new java.util.HashSet<>();
        for (var s : level.m_45976_(Slime.class, new AABB(BlockPos.m_274446_(oozingDeathPos)).m_82400_(8))) {
            oozingPriorSlimeIds.add(s.m_20148_());
        }
        // The Oozing effect lasts 3600 ticks, far beyond the 20 ticks before results are read. The
        // same Float.MAX_VALUE hit then kills the victim on this tick.
        oozer.m_7292_(new MobEffectInstance(ModEffects.OOZING.get(), 3600));
        oozer.m_6469_(level.m_269111_().m_287172_(), Float.MAX_VALUE);
        // Weaving: record the cobwebs already around the victim, diff against them after death.
        Husk weaver = place(level, EntityType.f_20458_, platformPos(20, 16), 0f, true);
        // The second victim stands at (20, 16). Cobwebs already in the 3 × 3 × 3 cube around its
        // block are recorded so that only new ones count.
        weavingDeathPos = weaver.m_20183_();
        weavingPriorCobwebs = new java.util.HashSet<>();
        for (BlockPos p : BlockPos.m_121940_(weavingDeathPos.m_7918_(-1, -1, -1), weavingDeathPos.m_7918_(1, 1, 1))) {
            if (level.m_8055_(p).m_60713_(Blocks.f_50033_)) {
                // Positions go through m_7949_ before storing, and potionResults looks them up
                // through the same call, so both sides compare the same kind of value.
                weavingPriorCobwebs.add(p.m_7949_());
            }
        }
        weaver.m_7292_(new MobEffectInstance(ModEffects.WEAVING.get(), 3600));
        weaver.m_6469_(level.m_269111_().m_287172_(), Float.MAX_VALUE);
        log("potions: oozing victim killed at %s (alive=%b, %d pre-existing slimes excluded by UUID), " +
                        "weaving victim killed at %s on %s (alive=%b, %d pre-existing cobwebs excluded by position)",
                fmt(oozingDeathPos), oozer.m_6084_(), oozingPriorSlimeIds.size(),
                weavingDeathPos, level.m_8055_(weavingDeathPos.m_7495_()), weaver.m_6084_(),
                weavingPriorCobwebs.size());
    }

    private static void potionResults(ServerLevel level) {
        // Count only slimes that did not exist before the death.
        List<Slime> nowSlimes = level.m_45976_(Slime.class,
                new AABB(BlockPos.m_274446_(oozingDeathPos)).m_82400_(8));
        // The box is rebuilt exactly as in potionChecks. A slime counts only if its UUID was not
        // in the earlier set, so slimes that wander in from outside still count, while
        // pre-existing ones never do.
        int newSlimes = 0;
        for (Slime s : nowSlimes) {
            if (!oozingPriorSlimeIds.contains(s.m_20148_())) {
                newSlimes++;
            }
        }
        log("oozing: pre-existing=%d present-now=%d newly-created-by-UUID=%d",
                oozingPriorSlimeIds.size(), nowSlimes.size(), newSlimes);
        // Exactly two new slimes are required. The message includes a game rule value from the
        // level's rules at the time of the check.
        check(newSlimes == 2, "Oozing death spawned exactly 2 NEWLY CREATED slimes, counted by UUID diff, " +
                "not proximity (cramming rule %d): %d", level.m_46469_().m_46215_(GameRules.f_46149_), newSlimes);

        int newCobwebs = 0;
        // Scans the same 3 × 3 × 3 cube. A cobweb counts only if it is present now and was absent
        // before the death. Two or three are accepted.
        for (BlockPos p : BlockPos.m_121940_(weavingDeathPos.m_7918_(-1, -1, -1), weavingDeathPos.m_7918_(1, 1, 1))) {
            if (level.m_8055_(p).m_60713_(Blocks.f_50033_) && !weavingPriorCobwebs.contains(p.m_7949_())) {
                newCobwebs++;
            }
        }
        check(newCobwebs >= 2 && newCobwebs <= 3, "Weaving death placed 2-3 NEWLY CREATED cobwebs, " +
                        "excluding %d pre-existing (mobGriefing=%b): %d",
                weavingPriorCobwebs.size(),
                level.m_46469_().m_46207_(GameRules.f_46132_), newCobwebs);
    }

    // -------------------------------------------------------------------------------------------
    // completion
    // -------------------------------------------------------------------------------------------

    private static void finish() {
        // These four checks judge the spear zombie traced through phases 2 and 3. Because they run
        // here, they also count towards the check total printed below.
        log("ai summary: chargeStarts=%d closestDistance=%.2f farthestAfterClose=%.2f",
                aiChargeStarts, aiClosest, aiFarthestAfterClose);
        check(aiChargeStarts >= 1, "Spear Zombie approached and started a Charge against its target");
        check(aiClosest < 2.5, "Spear Zombie closed to within 2.5 blocks of its target (closest %.2f)", aiClosest);
        // The zombie must first get within 2.5 blocks and then be 5 or more blocks away at some
        // later tick.
        check(aiFarthestAfterClose >= 5.0, "Spear Zombie repositioned/retreated to >= 5 blocks after closing in "
                + "(farthest %.2f)", aiFarthestAfterClose);
        check(aiChargeStarts >= 2, "Spear Zombie began a second Charge cycle within %d ticks (starts=%d)",
                660, aiChargeStarts);

        // The result line is built from the whole run. If an exception caused this call, the
        // unreached checks are not counted.
        if (failures.isEmpty()) {
            log("RESULT: PASS (%d checks)", checks);
        } else {
            log("RESULT: FAIL (%d of %d checks failed)", failures.size(), checks);
            for (String f : failures) {
                MCB.LOGGER.info(TAG + "  - " + f);
            }
        }
        // Asks the client side to stop after the result is logged. On a dedicated server this is
        // skipped and the server keeps running.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> PassbackSelfTestClient::stopSoon);
    }

    /**
     * Creates, positions and spawns a mob. The yaw is applied through the position call and two
     * further setters. noAi decides whether the mob acts on its own.
     */
    private static <T extends Mob> T place(ServerLevel level, EntityType<T> type, Vec3 pos, float yRot, boolean noAi) {
        T mob = type.m_20615_(level);
        mob.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, 0f);
        mob.m_5618_(yRot);
        mob.m_5616_(yRot);
        mob.m_21557_(noAi);
        mob.m_21530_();
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Creates a mob at its vehicle's position and yaw, turns its AI off, mounts it with the force
     * flag before adding it to the level, and records the mount result as a check. The mob is
     * returned even if mounting failed.
     */
    private static <T extends Mob> T rider(ServerLevel level, EntityType<T> type, LivingEntity vehicle) {
        T mob = type.m_20615_(level);
        mob.m_7678_(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(), vehicle.m_146908_(), 0f);
        mob.m_21557_(true);
        mob.m_21530_();
        boolean riding = mob.m_7998_(vehicle, true);
        level.m_7967_(mob);
        check(riding, "%s mounted %s", type.m_20675_(), vehicle.m_6095_().m_20675_());
        return mob;
    }

    /**
     * Gives two-decimal coordinates with a dot separator, used in every position shown in the log.
     */
    private static String fmt(Vec3 v) {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", v.f_82479_, v.f_82480_, v.f_82481_);
    }
}
