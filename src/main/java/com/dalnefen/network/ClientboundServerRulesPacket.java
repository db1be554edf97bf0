/*
 * Delivers the server's rules as one int from server to client, where the handler stores it
 * through ServerRules.setClientRules on the main thread. The value is passed through as is; this
 * class neither reads nor checks its contents.
 */
package com.dalnefen.network;

import com.dalnefen.ServerRules;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundServerRulesPacket
{
    private final int rules;

    public ClientboundServerRulesPacket(int rules)
    {
        this.rules = rules;
    }

    public static void encode(ClientboundServerRulesPacket message, FriendlyByteBuf buffer)
    {
        // Written with m_130130_ and read back with m_130242_; the two calls must stay paired
        // across encode and decode.
        buffer.m_130130_(message.rules);
    }

    public static ClientboundServerRulesPacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundServerRulesPacket(buffer.m_130242_());
    }

    public static void handle(ClientboundServerRulesPacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> ServerRules.setClientRules(message.rules));
        context.setPacketHandled(true);
    }
}
