/*
 * Tells the client, as a single boolean, whether the server runs in the mode flagged by
 * betterCombat. The handler stores the flag with
 * SpearCombatOwnership.setClientServerUsesBetterCombat on the main thread, so client code reading
 * it later sees the server's choice.
 */
package com.dalnefen.network;

import com.dalnefen.SpearCombatOwnership;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundSpearCombatModePacket
{
    private final boolean betterCombat;

    public ClientboundSpearCombatModePacket(boolean betterCombat)
    {
        this.betterCombat = betterCombat;
    }

    public static void encode(ClientboundSpearCombatModePacket message, FriendlyByteBuf buffer)
    {
        // A single boolean on the wire; decode must read exactly one boolean back.
        buffer.writeBoolean(message.betterCombat);
    }

    public static ClientboundSpearCombatModePacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundSpearCombatModePacket(buffer.readBoolean());
    }

    public static void handle(ClientboundSpearCombatModePacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> SpearCombatOwnership.setClientServerUsesBetterCombat(message.betterCombat));
        context.setPacketHandled(true);
    }
}
