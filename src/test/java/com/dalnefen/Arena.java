/*
 * Adds entities to Launcher.level at given coordinates and remembers each one. clear() calls
 * m_146870_ on all of them and then ticks once so the removals are processed. The static helpers
 * send movement through a player's packet handler and advance the server by whole ticks.
 */
package com.dalnefen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

import standin.Launcher;

/** Entities a test adds to the booted level, removed again after the test. */
final class Arena {
    private final List<Entity> added = new ArrayList<>();

    Arena() {
        Launcher.boot();
    }

    <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        Launcher.level.m_7967_(entity);
        added.add(entity);
        return entity;
    }

    ServerPlayer player(ItemStack held) {
        // Every player from this helper starts at 0.5, 64, 0.5, the middle of a block column, with
        // the given stack in the main hand.
        ServerPlayer player = add(new ServerPlayer(Launcher.level), 0.5, 64.0, 0.5);
        player.m_6853_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    Zombie zombie(double x, double y, double z) {
        return add(EntityType.f_20501_.m_20615_(Launcher.level), x, y, z);
    }

    static void move(ServerPlayer player, double dx, double dy, double dz, boolean onGround) {
        // The target position is the current coordinates plus the offsets. It is sent through the
        // player's f_8906_ handler as a ServerboundMovePlayerPacket.Pos.
        player.f_8906_.m_7185_(new ServerboundMovePlayerPacket.Pos(
                player.m_20185_() + dx, player.m_20186_() + dy, player.m_20189_() + dz, onGround));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Launcher.tick();
        }
    }

    void clear() {
        added.forEach(Entity::m_146870_);
        Launcher.tick();
    }
}
