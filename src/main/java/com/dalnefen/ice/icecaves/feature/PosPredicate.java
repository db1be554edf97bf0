/*
 * Defines a serializable test on a block state and a position, built from leaf checks (tag, block,
 * height range, constant true) and combinators (all, any, not) that nest to any depth. Decoding
 * reads a "predicate_type" string, finds the matching record codec in Types.CODECS, and lets that
 * codec read the remaining fields. Encoding uses each record's type() as the key. The combinator
 * codecs refer back to CODEC, so a nested rule tree decodes recursively through the same dispatch.
 */
package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface PosPredicate {
    /**
     * On encode the "predicate_type" key comes from type(), and on decode it is looked up in
     * Types.CODECS, so each type() string must equal its map key.
     */
    Codec<PosPredicate> CODEC = ExtraCodecs.m_184415_(() -> {
        return Codec.STRING.dispatch("predicate_type", PosPredicate::type, Types.CODECS::get);
    });

    /**
     * Leaf records look at only one of the two arguments: TagMatch and BlockMatch ignore pos,
     * HeightMatch ignores state, and AlwaysTrue ignores both.
     */
    boolean test(BlockState state, BlockPos pos);

    String type();

    record TagMatch(TagKey<Block> tag) implements PosPredicate {
        /**
         * Reads a single "tag" field as a TagKey in the registry Registries.f_256747_.
         */
        static final Codec<TagMatch> C = RecordCodecBuilder.create(i -> i.group(
                TagKey.m_203877_(Registries.f_256747_).fieldOf("tag").forGetter(TagMatch::tag)
        ).apply(i,TagMatch::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            return s.m_204336_(tag);
        }

        @Override
        public String type() {
            return "tag_match";
        }
    }

    record BlockMatch(Block block) implements PosPredicate {
        /**
         * Reads a single "block" field through the codec of BuiltInRegistries.f_256975_.
         */
        static final Codec<BlockMatch> C = RecordCodecBuilder.create(i -> i.group(
                BuiltInRegistries.f_256975_.m_194605_().fieldOf("block").forGetter(BlockMatch::block)
        ).apply(i,BlockMatch::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            return s.m_60713_(block);
        }

        @Override
        public String type() {
            return "block_match";
        }
    }

    record HeightMatch(int minInclusive, int maxInclusive) implements PosPredicate {
        static final Codec<HeightMatch> C = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("min_inclusive").forGetter(HeightMatch::minInclusive),
                Codec.INT.fieldOf("max_inclusive").forGetter(HeightMatch::maxInclusive)
        ).apply(i,HeightMatch::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            // Both bounds are inclusive. With min 10 and max 20, values 10 and 20 pass and 21
            // fails. If min exceeds max, no position passes.
            return minInclusive <= p.m_123342_() && p.m_123342_() <= maxInclusive;
        }

        @Override
        public String type() {
            return "height_match";
        }
    }

    record AllOf(List<PosPredicate> rules) implements PosPredicate {
        static final Codec<AllOf> C = RecordCodecBuilder.create(i -> i.group(
                PosPredicate.CODEC.listOf().fieldOf("rules").forGetter(AllOf::rules)
        ).apply(i,AllOf::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            // Stops at the first failing rule, so later rules are not evaluated. An empty list
            // passes.
            for (PosPredicate r : rules) {
                if (!r.test(s, p)) return false;
            }
            return true;
        }

        @Override
        public String type() {
            return "all_of";
        }
    }

    record AnyOf(List<PosPredicate> rules) implements PosPredicate {
        static final Codec<AnyOf> C = RecordCodecBuilder.create(i -> i.group(
                PosPredicate.CODEC.listOf().fieldOf("rules").forGetter(AnyOf::rules)
        ).apply(i,AnyOf::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            // Stops at the first passing rule. An empty list fails, the opposite of AllOf.
            for (PosPredicate r : rules) {
                if (r.test(s, p)) return true;
            }
            return false;
        }

        @Override
        public String type() {
            return "any_of";
        }
    }

    record Not(PosPredicate rule) implements PosPredicate {
        static final Codec<Not> C = RecordCodecBuilder.create(i -> i.group(
                PosPredicate.CODEC.fieldOf("rule").forGetter(Not::rule)
        ).apply(i,Not::new));

        @Override
        public boolean test(BlockState s, BlockPos p) {
            return !rule.test(s,p);
        }

        @Override
        public String type() {
            return "not";
        }
    }

    record AlwaysTrue() implements PosPredicate {
        /**
         * Unit codec: nothing is read or written beyond the type key, and decoding yields this one
         * instance.
         */
        static final Codec<AlwaysTrue> C = Codec.unit(new AlwaysTrue());

        @Override
        public boolean test(BlockState s, BlockPos p) {
            return true;
        }

        @Override
        public String type() {
            return "always_true";
        }
    }

    final class Types {
        /**
         * Map.of builds an unmodifiable map and throws during class initialization if a key
         * repeats. A new predicate needs both a record whose type() string matches and an entry
         * here, or data naming it cannot be decoded.
         */
        static final Map<String, Codec<? extends PosPredicate>> CODECS = Map.of(
                "tag_match", TagMatch.C,
                "block_match", BlockMatch.C,
                "height_match", HeightMatch.C,
                "all_of", AllOf.C,
                "any_of", AnyOf.C,
                "not", Not.C,
                "always_true", AlwaysTrue.C
        );

        /**
         * Holds only the lookup table and is never instantiated.
         */
        private Types() {}
    }
}
