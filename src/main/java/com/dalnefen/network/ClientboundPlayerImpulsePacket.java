/*
 * Sends a Vec3 from server to client and combines it there with the local player's current
 * m_20184_ vector. The three components travel as raw doubles. handle routes the work through the
 * main thread and a client-only nested class, so servers never load LocalPlayer or Minecraft.
 */
package com.dalnefen.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundPlayerImpulsePacket
{
    private final Vec3 impulse;

    public ClientboundPlayerImpulsePacket(Vec3 impulse)
    {
        this.impulse = impulse;
    }

    public static void encode(ClientboundPlayerImpulsePacket message, FriendlyByteBuf buffer)
    {
        // Three 8-byte doubles, 24 bytes in all; decode reads them in this same order, because
        // Java evaluates constructor arguments left to right.
        buffer.writeDouble(message.impulse.f_82479_);
        buffer.writeDouble(message.impulse.f_82480_);
        buffer.writeDouble(message.impulse.f_82481_);
    }

    public static ClientboundPlayerImpulsePacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundPlayerImpulsePacket(new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()));
    }

    public static void handle(ClientboundPlayerImpulsePacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        // The double lambda keeps Client unresolved until DistExecutor confirms the client dist.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Client.apply(message.impulse)));
        context.setPacketHandled(true);
    }

    // Client-only code kept in its own class so the server never loads client classes.
    private static final class Client
    {
        static void apply(Vec3 impulse)
        {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // With no local player the impulse is dropped rather than queued.
            if (player != null)
            {
                player.m_20256_(player.m_20184_().m_82549_(impulse));
            }
        }
    }
}
