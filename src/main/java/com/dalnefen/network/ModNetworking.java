/*
 * Creates the mod's single network channel and registers its seven messages: one jab request from
 * client to server and six messages from server to client. Both sides must call register with the
 * same order, because each message's id comes from registration order and must match on client and
 * server.
 */
package com.dalnefen.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking
{
    private static final String PROTOCOL_VERSION = "6";
    /**
     * Both accepted-version checks compare with PROTOCOL_VERSION exactly, so a peer that reports
     * any other string is refused, including the markers Forge reports when a peer lacks this
     * channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("dalnefen", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Counter shared by all registrations and never reset, so a second call to register would
     * register every class again under ids 7 through 13.
     */
    private static int packetId = 0;

    public static void register()
    {
        // Ids follow this order, from 0 for the jab request through 6 for the server rules.
        // Inserting or moving a line shifts every later id, and mismatched peers refuse each other
        // only if PROTOCOL_VERSION also changes. Each Optional direction limits its message to the
        // direction listed.
        CHANNEL.registerMessage(packetId++, ServerboundSpearJabPacket.class, ServerboundSpearJabPacket::encode, ServerboundSpearJabPacket::decode, ServerboundSpearJabPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, ClientboundSpearJabResultPacket.class, ClientboundSpearJabResultPacket::encode, ClientboundSpearJabResultPacket::decode, ClientboundSpearJabResultPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, ClientboundSpearKineticHitPacket.class, ClientboundSpearKineticHitPacket::encode, ClientboundSpearKineticHitPacket::decode, ClientboundSpearKineticHitPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, ClientboundSpearCombatModePacket.class, ClientboundSpearCombatModePacket::encode, ClientboundSpearCombatModePacket::decode, ClientboundSpearCombatModePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, ClientboundMaceSmashParticlesPacket.class, ClientboundMaceSmashParticlesPacket::encode, ClientboundMaceSmashParticlesPacket::decode, ClientboundMaceSmashParticlesPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, ClientboundPlayerImpulsePacket.class, ClientboundPlayerImpulsePacket::encode, ClientboundPlayerImpulsePacket::decode, ClientboundPlayerImpulsePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, ClientboundServerRulesPacket.class, ClientboundServerRulesPacket::encode, ClientboundServerRulesPacket::decode, ClientboundServerRulesPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
