/*
 * Rewrites a surface rule tree so ICE_CAVES positions get the ice-cave noise bands. build encodes
 * the original to JSON, insert walks it recursively and splices at two anchor shapes, and the tree
 * is decoded again. wrap memoizes the results by the identity of the original rule. build keeps
 * the original if encoding fails, if either anchor is never seen, or if decoding fails, and it
 * records the anchor counts in LAST_COUNTS.
 */
package com.dalnefen.ice.icecaves;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * Splices ice-cave rules into a surface rule tree for ICE_CAVES positions: the bands followed by a fallback
 * state right after the {@code dripstone_caves} biome rule, and the bands alone right before the deepslate
 * vertical gradient.
 */
public final class IceCavesSurfaceRules {

    /**
     * Keys are compared by reference, so distinct but equal rule objects are each built
     * separately. The synchronized wrapper runs computeIfAbsent under its lock, so build runs at
     * most once per key.
     */
    private static final Map<SurfaceRules.RuleSource, SurfaceRules.RuleSource> CACHE =
            Collections.synchronizedMap(new IdentityHashMap<>());

    /** Builds the spliced rule once per original rule instance. */
    public static SurfaceRules.RuleSource wrap(SurfaceRules.RuleSource original) {
        return CACHE.computeIfAbsent(original, IceCavesSurfaceRules::build);
    }

    /** The ice-cave noise bands as a rule source: a position inside a band gets that band's state. */
    static SurfaceRules.RuleSource bands() {
        // Both bounds of each band are inclusive (see NoiseThreshold3dCondition), so at a shared
        // edge such as -0.5 both neighbouring conditions hold. The F-suffixed bounds are float
        // values widened to double, and they are the same literals bandFor uses, so both agree.
        // The alternating states mirror stateFor.
        return SurfaceRules.m_198272_(
                band(-0.6F, -0.5, Blocks.f_152497_.m_49966_()),
                band(-0.5, 0.2F, Blocks.f_50354_.m_49966_()),
                band(0.2F, 0.3F, Blocks.f_152497_.m_49966_()),
                band(0.3F, 0.5, Blocks.f_50354_.m_49966_()),
                band(0.5, 0.7F, Blocks.f_152497_.m_49966_())
        );
    }

    private static SurfaceRules.RuleSource band(double min, double max, BlockState state) {
        return SurfaceRules.m_189394_(new NoiseThreshold3dCondition(IceCaveBands.NOISE, min, max), SurfaceRules.m_189390_(state));
    }

    public static SurfaceRules.RuleSource build(SurfaceRules.RuleSource original) {
        // Encode the rule tree to JSON, splice the ice-cave rules next to their anchors and decode it again.
        // If either anchor is missing, the original rule is kept.
        var tree = SurfaceRules.RuleSource.f_189682_.encodeStart(JsonOps.INSTANCE, original).result().orElse(null);
        // The codec could not encode the tree, so there is nothing to splice into.
        if (tree == null) {
            return original;
        }
        // Surface variant: the bands, then a fixed state, so an ICE_CAVES position outside every
        // band still has a state offered.
        var iceSurface = encode(SurfaceRules.m_189394_(IceCavesBiomeCondition.INSTANCE,
                SurfaceRules.m_198272_(bands(), SurfaceRules.m_189390_(Blocks.f_50069_.m_49966_()))));
        // Underground variant: the bands only, with no fixed state after them.
        var iceUnderground = encode(SurfaceRules.m_189394_(IceCavesBiomeCondition.INSTANCE, bands()));
        // found[0] counts dripstone hooks and found[1] counts deepslate anchors, summed over the
        // whole tree.
        int[] found = new int[2];
        insert(tree, iceSurface, iceUnderground, found);
        // Written before the check, so the counts are visible even when the original rule is
        // returned.
        LAST_COUNTS[0] = found[0];
        LAST_COUNTS[1] = found[1];
        if (found[0] == 0 || found[1] == 0) {
            return original;
        }
        // insert changed tree in place, so parsing it yields the spliced rule.
        return SurfaceRules.RuleSource.f_189682_.parse(JsonOps.INSTANCE, tree).result().orElse(original);
    }

    /** [dripstoneHooks, deepslateAnchors] spliced in the most recent build — either zero means the original rule was kept. */
    public static final int[] LAST_COUNTS = new int[2];

    private static com.google.gson.JsonElement encode(SurfaceRules.RuleSource rule) {
        // Encoding these locally built rules is expected to succeed; if it fails, this throws
        // instead of returning.
        return SurfaceRules.RuleSource.f_189682_.encodeStart(JsonOps.INSTANCE, rule).result().orElseThrow();
    }

    private static void insert(
            com.google.gson.JsonElement node,
            com.google.gson.JsonElement iceSurface,
            com.google.gson.JsonElement iceUnderground,
            int[] found
    ) {
        // Example: [A, dripstone, B, deepslate] becomes [A, dripstone, iceSurface, B,
        // iceUnderground, deepslate]. Matched anchors are not recursed into, and each splice is a
        // deepCopy, so every anchor gets its own subtree.
        if (node.isJsonArray()) {
            JsonArray arr = node.getAsJsonArray();
            JsonArray out = new JsonArray();
            boolean changed = false;
            for (var e : arr) {
                if (isDeepslateGradient(e)) {
                    out.add(iceUnderground.deepCopy());
                    found[1]++;
                    changed = true;
                    out.add(e);
                    continue;
                }
                if (isDripstoneStone(e)) {
                    out.add(e);
                    out.add(iceSurface.deepCopy());
                    found[0]++;
                    changed = true;
                    continue;
                }
                // Unmatched elements are rewritten in place by the recursion, so changes below
                // this level need no changed flag here.
                insert(e, iceSurface, iceUnderground, found);
                out.add(e);
            }
            // The array is refilled in place because its parent still refers to this same
            // JsonArray object.
            if (changed) {
                while (arr.size() > 0) {
                    arr.remove(0);
                }
                arr.addAll(out);
            }
        } else if (node.isJsonObject()) {
            // Anchors are only recognised as array elements; an anchor that is the direct value of
            // an object field is recursed through but not spliced.
            for (var e : node.getAsJsonObject().entrySet()) {
                insert(e.getValue(), iceSurface, iceUnderground, found);
            }
        }
    }

    /**
     * Matches a condition rule whose if_true is a biome test listing exactly one biome,
     * dripstone_caves.
     */
    private static boolean isDripstoneStone(com.google.gson.JsonElement e) {
        if (!e.isJsonObject()) return false;
        var o = e.getAsJsonObject();
        if (!"minecraft:condition".equals(str(o, "type"))) return false;
        var cond = obj(o, "if_true");
        if (cond == null || !"minecraft:biome".equals(str(cond, "type"))) return false;
        var biomes = cond.get("biome_is");
        return biomes != null && biomes.isJsonArray()
                && biomes.getAsJsonArray().size() == 1
                && "minecraft:dripstone_caves".equals(biomes.getAsJsonArray().get(0).getAsString());
    }

    /**
     * Matches a condition rule whose if_true is a vertical gradient whose random_name is
     * deepslate, with or without the namespace.
     */
    private static boolean isDeepslateGradient(com.google.gson.JsonElement e) {
        if (!e.isJsonObject()) return false;
        var o = e.getAsJsonObject();
        if (!"minecraft:condition".equals(str(o, "type"))) return false;
        var cond = obj(o, "if_true");
        return cond != null && "minecraft:vertical_gradient".equals(str(cond, "type"))
                && ("minecraft:deepslate".equals(str(cond, "random_name"))
                || "deepslate".equals(str(cond, "random_name")));
    }

    /**
     * Returns null when the key is missing or not a primitive; callers put the literal first in
     * equals, so a null just fails the match.
     */
    private static String str(JsonObject o, String k) {
        var e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonObject obj(JsonObject o, String k) {
        var e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private IceCavesSurfaceRules() {
    }
}
