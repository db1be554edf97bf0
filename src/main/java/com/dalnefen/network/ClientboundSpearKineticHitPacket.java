/*
 * Tells the client, by entity id, which entity took a kinetic spear hit, and triggers that
 * entity's nrm$onKineticHit on the client. The id is looked up in the current client level on the
 * main thread. Ids with no match, or that match something other than a LivingEntity, are skipped
 * and only logged when SpearDebugTrace is on.
 */
package com.dalnefen.network;

import com.dalnefen.SpearDebugTrace;
import com.dalnefen.SpearKineticState;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundSpearKineticHitPacket
{
    private final int entityId;

    public ClientboundSpearKineticHitPacket(int entityId)
    {
        this.entityId = entityId;
    }

    public static void encode(ClientboundSpearKineticHitPacket message, FriendlyByteBuf buffer)
    {
        buffer.m_130130_(message.entityId);
    }

    public static ClientboundSpearKineticHitPacket decode(FriendlyByteBuf buffer)
    {
        return new ClientboundSpearKineticHitPacket(buffer.m_130242_());
    }

    public static void handle(ClientboundSpearKineticHitPacket message, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() ->
        {
            ClientLevel level = Minecraft.m_91087_().f_91073_;

            // Without a client level there are no entities to resolve, so the hit is ignored.
            if (level == null)
            {
                return;
            }

            Entity entity = level.m_6815_(message.entityId);

            // The cast below assumes every LivingEntity also implements SpearKineticState; one
            // that does not would throw ClassCastException inside the queued work.
            if (entity instanceof LivingEntity living)
            {
                ((SpearKineticState) living).nrm$onKineticHit();
            }
            else if (SpearDebugTrace.isEnabled())
            {
                // Reached when the id is unknown to the client level or names a non-living entity.
                SpearDebugTrace.log("ClientboundSpearKineticHitPacket: no living entity for id=" + message.entityId);
            }
        });
        context.setPacketHandled(true);
    }
}
