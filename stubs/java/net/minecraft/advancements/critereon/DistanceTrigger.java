// Stand-in for Minecraft's DistanceTrigger, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class DistanceTrigger extends SimpleCriterionTrigger<AbstractCriterionTriggerInstance> {
    private final ResourceLocation id;

    public DistanceTrigger(ResourceLocation id) { this.id = id; }

    @Override
    public ResourceLocation m_7295_() { return id; }

    @Override
    protected AbstractCriterionTriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        return new AbstractCriterionTriggerInstance(id, player);
    }

    /**
     * The start position is ignored and every listener passes, while Minecraft checks each
     * instance's location and distance conditions first.
     */
    public void m_186165_(ServerPlayer player, Vec3 start) { m_66234_(player, instance -> true); }
}
