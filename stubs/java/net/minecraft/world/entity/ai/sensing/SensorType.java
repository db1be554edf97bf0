// Stand-in for Minecraft's SensorType, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

public class SensorType<U extends Sensor<?>> {
    private final Supplier<U> factory;

    public SensorType(Supplier<U> factory) { this.factory = factory; }

    public U m_26827_() { return factory.get(); }
}
