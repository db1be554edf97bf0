// Stand-in for Forge's PacketDistributor: every target reaches the one client in this process; not the real class.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }
    public PacketTarget with(T input) { return new PacketTarget(this, () -> input); }
    public PacketTarget noArg() { return new PacketTarget(this, () -> null); }

    /**
     * Holds only the distributor and its input, where Forge's target carries the means to send the
     * packet to the chosen players.
     */
    public record PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {}

    public record TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
        public static TargetPoint p(double x, double y, double z, double r, ResourceKey<Level> dim) {
            return new TargetPoint(x, y, z, r * r, dim);
        }
    }
}
