/*
 * Lets data files be gated on the ice-caves generation switch. test asks
 * IceCavesGeneration.enabled() on every call, and the nested Serializer writes nothing and reads
 * any JSON object back as a fresh condition. The condition carries no fields, so ID is all that
 * ties the two sides together.
 */
package com.dalnefen.ice.icecaves;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Data condition that passes when {@link IceCavesGeneration#enabled()} is true.
 *
 * <p>Registered under {@code dalnefen:ice_caves_enabled}:
 *
 * <pre>{@code
 * "conditions": [ { "type": "dalnefen:ice_caves_enabled" } ]
 * }</pre>
 */
public class IceCavesEnabledCondition implements ICondition {

    public static final ResourceLocation ID =
            new ResourceLocation("dalnefen", "ice_caves_enabled");

    public static final Serializer SERIALIZER = new Serializer();

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // The switch is read when the condition is evaluated, not when it is constructed or
        // parsed.
        return IceCavesGeneration.enabled();
    }

    @Override
    public String toString() {
        return "ice_caves_enabled";
    }

    public static class Serializer implements IConditionSerializer<IceCavesEnabledCondition> {
        /**
         * Nothing to write because the condition has no parameters, which matches read ignoring
         * its JSON.
         */
        @Override
        public void write(JsonObject json, IceCavesEnabledCondition value) {
        }

        @Override
        public IceCavesEnabledCondition read(JsonObject json) {
            return new IceCavesEnabledCondition();
        }

        @Override
        public ResourceLocation getID() {
            return IceCavesEnabledCondition.ID;
        }
    }
}
