/*
 * Measures how far a player, or the vehicle they ride, moved while one movement packet was
 * handled, and passes that delta to SpearKnownMovement.recordClientMovement. Each handler gets a
 * HEAD hook that stores a start position in a per-listener field, and a later hook that subtracts
 * that start from the current position. The stored start is null when the handler is not running
 * on the server thread, so the later hook records nothing for that call.
 */
package com.dalnefen.mixin;

import com.dalnefen.SpearKnownMovement;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundMoveVehiclePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reports how far each player (or the vehicle they ride) moved while handling
 * a movement packet.
 *
 * The recorded delta is {@code position-after-travel minus position-before}.
 * The start position is only captured while running on the server thread, so
 * nothing is recorded for a call that is merely re-queued.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerKnownMovementMixin {

    @Shadow public ServerPlayer f_9743_;

    /**
     * Start position for the current handleMovePlayer call; each HEAD overwrites it, so a value
     * from an earlier packet never carries into a later one.
     */
    @Unique private Vec3 mcb$moveStart;
    @Unique private Vec3 mcb$vehicleStart;

    @Inject(method = "handleMovePlayer", at = @At("HEAD"))
    private void mcb$rememberPlayerStart(ServerboundMovePlayerPacket packet, CallbackInfo ci) {
        mcb$moveStart = f_9743_.m_20194_() != null && f_9743_.m_20194_().m_18695_()
                ? f_9743_.m_20182_() : null;
    }

    /**
     * Runs just before the first doCheckFallDamage call in handleMovePlayer, after the move has
     * been applied, so the player's position here is the post-travel one.
     */
    @Inject(method = "handleMovePlayer",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/server/level/ServerPlayer;doCheckFallDamage(DDDZ)V",
                     ordinal = 0))
    private void mcb$recordPlayerMovement(ServerboundMovePlayerPacket packet, CallbackInfo ci) {
        if (mcb$moveStart != null) {
            SpearKnownMovement.recordClientMovement(f_9743_, f_9743_.m_20182_().m_82546_(mcb$moveStart));
        }
    }

    @Inject(method = "handleMoveVehicle", at = @At("HEAD"))
    private void mcb$rememberVehicleStart(ServerboundMoveVehiclePacket packet, CallbackInfo ci) {
        // Same snapshot as for the player, but taken from the entity returned by m_20201_ rather
        // than from the player directly.
        mcb$vehicleStart = f_9743_.m_20194_() != null && f_9743_.m_20194_().m_18695_()
                ? f_9743_.m_20201_().m_20182_() : null;
    }

    @Inject(method = "handleMoveVehicle",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/server/level/ServerPlayer;checkMovementStatistics(DDD)V"))
    private void mcb$recordVehicleMovement(ServerboundMoveVehiclePacket packet, CallbackInfo ci) {
        Entity vehicle = f_9743_.m_20201_();
        // Skips recording when that entity is the player itself, so a vehicle packet never reports
        // the player's own position change as vehicle movement.
        if (mcb$vehicleStart != null && vehicle != f_9743_) {
            // Example: a vehicle at (10, 64, 5) before and (10.5, 64, 5.2) after yields the delta
            // (0.5, 0, 0.2).
            SpearKnownMovement.recordClientMovement(f_9743_, vehicle.m_20182_().m_82546_(mcb$vehicleStart));
        }
    }
}
