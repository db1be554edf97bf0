// Stand-in for Forge's NetworkEvent: work for the client waits for the client's next tick; not the real class.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }
        /**
         * Ignores its argument here, whereas Forge's context records that the packet was handled.
         */
        public void setPacketHandled(boolean handled) {}

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            if (direction == NetworkDirection.PLAY_TO_CLIENT) {
                Minecraft.m_91087_().tell(work);
            } else {
                work.run();
            }
            return CompletableFuture.completedFuture(null);
        }
    }
}
