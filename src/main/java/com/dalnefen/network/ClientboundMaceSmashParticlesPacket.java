/*
 * Carries a block position and a count from server to client and spawns mace smash particles there
 * through MaceSmashParticles. encode and decode must write and read the two fields in the same
 * order, and handle defers the spawn to the main thread.
 */
package com.dalnefen.network;

import com.dalnefen.client.particle.MaceSmashParticles;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundMaceSmashParticlesPacket
{
    private final BlockPos pos;
    private final int count;

    public ClientboundMaceSmashParticlesPacket(BlockPos pos, int count)
    {
        this.pos = pos;
        this.count = count;
    }

    public static void encode(ClientboundMaceSmashParticlesPacket message, FriendlyByteBuf buffer)
    {
        // Position first, then count; decode reads them back in this order.
        buffer.m_130064_(message.pos);
        buffer.m_130130_(message.count);
    }

    public static ClientboundMaceSmashParticlesPacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundMaceSmashParticlesPacket(buffer.m_130135_(), buffer.m_130242_());
    }

    public static void handle(ClientboundMaceSmashParticlesPacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the call onto the main thread, and DistExecutor runs the nested
        // supplier only on the client, so the server never touches MaceSmashParticles.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> MaceSmashParticles.spawn(message.pos, message.count)));
        context.setPacketHandled(true);
    }
}
