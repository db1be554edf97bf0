/*
 * Carries a jab attempt id from client to server and runs SpearCombatEvents.performJab for the
 * sending player on the server thread. When SpearDebugTrace is on, each arrival is logged first
 * with the sender's slot, held item, game time and handling thread.
 */
package com.dalnefen.network;

import com.dalnefen.SpearCombatEvents;
import com.dalnefen.SpearDebugTrace;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ServerboundSpearJabPacket
{
    private final int attemptId;

    public ServerboundSpearJabPacket(int attemptId)
    {
        this.attemptId = attemptId;
    }

    public static void encode(ServerboundSpearJabPacket message, FriendlyByteBuf buffer)
    {
        // Plain four-byte int, matching ClientboundSpearJabResultPacket's attemptId encoding.
        buffer.writeInt(message.attemptId);
    }

    public static ServerboundSpearJabPacket decode(FriendlyByteBuf buffer)
    {
        return new ServerboundSpearJabPacket(buffer.readInt());
    }

    public static void handle(ServerboundSpearJabPacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() ->
        {
            // getSender is read inside the queued work; when it returns null no jab runs.
            ServerPlayer sender = context.getSender();

            // The trace string is only built when tracing is on. It is logged before the null
            // check, so a senderless packet is still recorded, just without the per-player
            // details.
            if (SpearDebugTrace.isEnabled())
            {
                SpearDebugTrace.log(
                        message.attemptId,
                        "ServerboundSpearJabPacket received, sender=" + sender
                                + (sender == null ? "" : " serverSelectedSlot=" + sender.m_150109_().f_35977_
                                + " serverHeld=" + sender.m_21205_()
                                + " gameTime=" + sender.m_9236_().m_46467_()
                                + " thread=" + Thread.currentThread().getName()));
            }

            if (sender != null)
            {
                SpearCombatEvents.performJab(sender, message.attemptId);
            }
        });
        context.setPacketHandled(true);
    }
}
