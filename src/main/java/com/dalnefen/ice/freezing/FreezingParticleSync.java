/*
 * Keeps clients told which entities are Freezing and which other visible effect colors they carry,
 * so frost particles can be colored on the client. The server recomputes a FreezingParticleState
 * each time an entity's potion color is recalculated. It compares the result with the last state
 * sent for that entity, and only on a change sends a Msg to that entity and to the players
 * tracking it. A null state tells clients to drop their entry. Players who start tracking an
 * entity later get a one-off Msg if it is Freezing, and register() has to be called before any Msg
 * is sent.
 */
package com.dalnefen.ice.freezing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.PotionColorCalculationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FreezingParticleSync {

    private static final String PROTOCOL = "1";

    private FreezingParticleSync() {}

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dalnefen", "freezing_particles"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);
    /**
     * Server-side record of the state last sent per entity, used to skip duplicate packets. Its
     * weak keys let entities be collected once nothing else references them, and the synchronized
     * wrapper guards access from more than one thread.
     */
    private static final Map<Entity, FreezingParticleState> LAST_SENT =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** The last state the server sent (null if none / not Freezing). */
    public static FreezingParticleState lastSent(Entity entity) {
        return LAST_SENT.get(entity);
    }

    /**
     * Counts only the sends made on change; sends on start-tracking are not counted.
     */
    public static final AtomicInteger SENT_ON_CHANGE =
            new AtomicInteger();

    public static void register() {
        // Discriminator 0 identifies Msg on this channel, and consumerMainThread runs handle on
        // the receiving side's main thread.
        CHANNEL.messageBuilder(Msg.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Msg::encode)
                .decoder(Msg::decode)
                .consumerMainThread(Msg::handle)
                .add();
    }

    @SubscribeEvent
    public static void onEffectsChanged(PotionColorCalculationEvent event) {
        LivingEntity entity = event.getEntity();
        // When the entity's level has f_46443_ set, nothing is recorded or sent.
        if (entity.m_9236_().f_46443_) return;
        FreezingParticleState state = FreezingParticleState.compute(event.getEffects());
        FreezingParticleState last = LAST_SENT.get(entity);
        // Null-aware equality: both null, or equal records (records compare their lists element by
        // element), means nothing changed, so no packet goes out.
        if (state == null ? last == null : state.equals(last)) return;
        if (state == null) {
            LAST_SENT.remove(entity);
        } else {
            LAST_SENT.put(entity, state);
        }
        // The map is updated before sending so the next event compares against this state; a null
        // state is still sent so clients remove their entry.
        SENT_ON_CHANGE.incrementAndGet();
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new Msg(entity.m_19879_(), state));
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Only living targets watched by a server player are handled.
        if (!(event.getTarget() instanceof LivingEntity target)
                || !(event.getEntity() instanceof ServerPlayer player)) return;
        FreezingParticleState state = FreezingParticleState.compute(target.m_21220_());
        // Targets that are not Freezing send nothing here, and LAST_SENT is left unchanged.
        if (state != null) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new Msg(target.m_19879_(), state));
        }
    }

    /** null state means "clear": entity is no longer Freezing. */
    public record Msg(int entityId, FreezingParticleState state) {

        /**
         * Wire layout: entity id via m_130130_, a presence flag, then for a present state a count
         * followed by one int color and one boolean per entry; decode has to read in exactly this
         * order.
         */
        static void encode(Msg m, FriendlyByteBuf buf) {
            buf.m_130130_(m.entityId);
            buf.writeBoolean(m.state != null);
            if (m.state == null) return;
            buf.m_130130_(m.state.otherColors().size());
            // Reads otherAmbient at the same index as otherColors; compute adds to both lists
            // together, so they have equal length.
            for (int i = 0; i < m.state.otherColors().size(); i++) {
                buf.writeInt(m.state.otherColors().get(i));
                buf.writeBoolean(m.state.otherAmbient().get(i));
            }
        }

        static Msg decode(FriendlyByteBuf buf) {
            int id = buf.m_130242_();
            // A false flag yields a Msg with a null state, which Client.apply turns into a
            // removal.
            if (!buf.readBoolean()) return new Msg(id, null);
            int n = buf.m_130242_();
            List<Integer> colors = new ArrayList<>(n);
            List<Boolean> ambient = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                colors.add(buf.readInt());
                ambient.add(buf.readBoolean());
            }
            return new Msg(id, new FreezingParticleState(List.copyOf(colors), List.copyOf(ambient)));
        }

        static void handle(Msg m, Supplier<NetworkEvent.Context> ctx) {
            // DistExecutor only runs the lambda on the client dist, so the Client class and its
            // client-only types are never touched on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Client.apply(m));
        }
    }

    private static final class Client {
        static void apply(Msg m) {
            // If no client level is loaded or the id lookup returns null, the message is dropped.
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            Entity entity = level == null ? null : level.m_6815_(m.entityId);
            if (entity != null) {
                FreezingParticleState.setClient(entity, m.state);
            }
        }
    }
}
