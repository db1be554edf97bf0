/*
 * Returns the server's verdict on a jab attempt to the client: an attempt id and whether it was
 * accepted. On arrival the handler passes both, with the local player, to
 * SpearClientAttempts.reconcile on the main thread.
 */
package com.dalnefen.network;

import com.dalnefen.client.SpearClientAttempts;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundSpearJabResultPacket
{
    private final int attemptId;
    private final boolean accepted;

    public ClientboundSpearJabResultPacket(int attemptId, boolean accepted)
    {
        this.attemptId = attemptId;
        this.accepted = accepted;
    }

    public static void encode(ClientboundSpearJabResultPacket message, FriendlyByteBuf buffer)
    {
        // The id is a fixed four-byte int, the same encoding ServerboundSpearJabPacket uses for
        // its own attemptId.
        buffer.writeInt(message.attemptId);
        buffer.writeBoolean(message.accepted);
    }

    public static ClientboundSpearJabResultPacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundSpearJabResultPacket(buffer.readInt(), buffer.readBoolean());
    }

    public static void handle(ClientboundSpearJabResultPacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() ->
        {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;

            // A result that arrives while there is no local player is dropped, since reconcile is
            // always given one.
            if (player == null)
            {
                return;
            }

            SpearClientAttempts.reconcile(message.attemptId, message.accepted, player);
        });
        context.setPacketHandled(true);
    }
}
