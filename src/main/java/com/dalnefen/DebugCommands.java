/*
 * Registers a debug command tree (mcb, then debug, then spawn) with one literal per scene, each
 * runnable with or without a position argument. Each literal hands a Spawner to run, which builds
 * a mount and its riders through prepare. Run then passes the mount to the level and reports
 * success or failure to the command source. A scene returns null if any of its mobs could not be
 * created.
 */
package com.dalnefen;

import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ParchedEntity;
import com.dalnefen.entity.ZombieNautilusEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Debug commands that spawn the jockey mobs on demand:
 *
 * <pre>
 * /mcb debug spawn drownedjockey [x y z]
 * /mcb debug spawn zombiehorsejockey [x y z]
 * /mcb debug spawn camelhuskcaravan [x y z]
 * </pre>
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DebugCommands {

    /**
     * Private constructor, so the class is used only through its static members.
     */
    private DebugCommands() {
    }

    /**
     * Called with the command-registration event; the spawn node is filled before it is attached,
     * so all three scenes are in place when the tree is registered.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> d = event.getDispatcher();
        var spawn = Commands.m_82127_("spawn");
        addJockey(spawn, "drownedjockey", DebugCommands::drownedJockey);
        addJockey(spawn, "zombiehorsejockey", DebugCommands::zombieHorseJockey);
        addJockey(spawn, "camelhuskcaravan", DebugCommands::camelHuskCaravan);
        d.register(Commands.m_82127_("mcb")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("debug").then(spawn)));
    }

    /**
     * Adds two paths per scene: without arguments, the source's own position value is passed to
     * run; with "pos", the parsed Vec3 is passed instead. Both paths share the same name and
     * spawner.
     */
    private static void addJockey(LiteralArgumentBuilder<CommandSourceStack> parent,
                                  String name, Spawner spawner) {
        parent.then(Commands.m_82127_(name)
                .executes(c -> run(c, name, spawner, c.getSource().m_81371_()))
                .then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
                        .executes(c -> run(c, name, spawner, Vec3Argument.m_120844_(c, "pos")))));
    }

    /**
     * Returns 1 on success and 0 on failure, which becomes the command's result.
     */
    private static int run(CommandContext<CommandSourceStack> c, String name, Spawner spawner, Vec3 pos) {
        ServerLevel level = c.getSource().m_81372_();
        Mob mount = spawner.spawn(level, pos);
        if (mount == null) {
            c.getSource().m_81352_(Component.m_237113_("Could not spawn " + name));
            return 0;
        }
        // Only the returned mount is handed to the level here.
        level.m_47205_(mount);
        // The message is pluralised from the size that m_20197_ returns on the mount: a size of 1
        // gives "1 rider", and 2 gives "2 riders".
        c.getSource().m_288197_(
                () -> Component.m_237113_("Spawned " + name + " (" + mount.m_20197_().size() + " rider"
                        + (mount.m_20197_().size() == 1 ? "" : "s") + ")"), true);
        return 1;
    }

    /**
     * Creates a mob of the given type, places it at pos, and runs m_6518_ with the given reason.
     * Returns null if the type yields no instance.
     */
    private static <T extends Mob> T prepare(EntityType<T> type, ServerLevel level, Vec3 pos, MobSpawnType reason) {
        T mob = type.m_20615_(level);
        if (mob == null) return null;
        // The rotation is a random value scaled by 360f, so each spawn faces a different way, with
        // the second angle fixed at 0f.
        mob.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, level.m_213780_().m_188501_() * 360f, 0f);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), reason, null, null);
        return mob;
    }

    // ---- the three scenes ---------------------------------------------------

    private static Mob drownedJockey(ServerLevel level, Vec3 pos) {
        // The mount is prepared with the JOCKEY reason and the rider with COMMAND; the other
        // scenes use COMMAND for every mob.
        ZombieNautilusEntity nautilus = prepare(ModEntities.ZOMBIE_NAUTILUS.get(), level, pos, MobSpawnType.JOCKEY);
        Drowned rider = prepare(EntityType.f_20562_, level, pos, MobSpawnType.COMMAND);
        // Both mobs are created before this check, so if only one is null the other is dropped and
        // never passed to the level.
        if (nautilus == null || rider == null) return null;
        rider.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
        // The rider is equipped first, then linked to the mount, and the mount is returned so that
        // run reports on it.
        rider.m_7998_(nautilus, true);
        return nautilus;
    }

    private static Mob zombieHorseJockey(ServerLevel level, Vec3 pos) {
        ZombieHorse horse = prepare(EntityType.f_20502_, level, pos, MobSpawnType.COMMAND);
        Zombie rider = prepare(EntityType.f_20501_, level, pos, MobSpawnType.COMMAND);
        if (horse == null || rider == null) return null;
        rider.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        rider.m_7998_(horse, true);
        return horse;
    }

    private static Mob camelHuskCaravan(ServerLevel level, Vec3 pos) {
        CamelHuskEntity camel = prepare(ModEntities.CAMEL_HUSK.get(), level, pos, MobSpawnType.COMMAND);
        Husk husk = prepare(EntityType.f_20458_, level, pos, MobSpawnType.COMMAND);
        ParchedEntity parched = prepare(ModEntities.PARCHED.get(), level, pos, MobSpawnType.COMMAND);
        // All three mobs must exist; otherwise none of them reaches the level.
        if (camel == null || husk == null || parched == null) return null;
        husk.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        husk.m_7998_(camel, true);
        // Both riders are linked to the same camel.
        parched.m_7998_(camel, true);
        return camel;
    }

    /**
     * Shape shared by the three scene methods, used through method references; returns the mount
     * or null.
     */
    private interface Spawner {
        Mob spawn(ServerLevel level, Vec3 pos);
    }
}
