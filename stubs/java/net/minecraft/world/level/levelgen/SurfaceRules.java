// Stand-in for Minecraft's SurfaceRules, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
    /**
     * Only sequence, condition and block rules decode here, through a fixed map; Minecraft
     * dispatches rules through a registry that also holds other types, such as bandlands.
     */
    private static final Map<String, Codec<? extends RuleSource>> RULES = Map.of(
            "minecraft:sequence", Sequence.CODEC, "minecraft:condition", Test.CODEC, "minecraft:block", StateRule.CODEC);

    static {
        // Registers just two condition codecs, and only once this class is initialized; Minecraft
        // registers more condition types, such as y_above and stone_depth.
        Registry<Codec<? extends ConditionSource>> conditions = BuiltInRegistries.registry(Registries.f_256793_);
        Registry.m_122965_(conditions, new ResourceLocation("biome"), BiomeCondition.CODEC);
        Registry.m_122965_(conditions, new ResourceLocation("vertical_gradient"), VerticalGradient.CODEC);
    }

    public static RuleSource m_198272_(RuleSource... rules) { return new Sequence(List.of(rules)); }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource then) { return new Test(condition, then); }

    public static RuleSource m_189390_(BlockState state) { return new StateRule(state); }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) { return new BiomeCondition(List.of(biomes)); }

    public interface Condition {
        boolean m_183475_();
    }

    public interface SurfaceRule {
        BlockState tryApply(int x, int y, int z);
    }

    public interface ConditionSource extends Function<Context, Condition> {
        Codec<ConditionSource> CODEC = ExtraCodecs.m_184415_(() -> BuiltInRegistries.registry(Registries.f_256793_).m_194605_()
                .dispatch(source -> source.m_213794_().codec(), Function.identity()));

        KeyDispatchDataCodec<? extends ConditionSource> m_213794_();
    }

    public interface RuleSource extends Function<Context, SurfaceRule> {
        Codec<RuleSource> f_189682_ = ExtraCodecs.m_184415_(() -> Codec.STRING.dispatch(RuleSource::type, RULES::get));

        String type();
    }

    public static final class Context {
        public int f_189546_;
        public int f_189547_;
        public int f_189557_;
        public long f_189553_;
        public RandomState f_224614_;
        private final Function<BlockPos, Holder<Biome>> biomeGetter;

        public Context(RandomState randomState, Function<BlockPos, Holder<Biome>> biomeGetter) {
            this.f_224614_ = randomState;
            this.biomeGetter = biomeGetter;
        }

        public void updateXZ(int x, int z) {
            f_189546_ = x;
            f_189547_ = z;
        }

        public void updateY(int y) {
            f_189553_++;
            f_189557_ = y;
        }
    }

    private record Sequence(List<RuleSource> rules) implements RuleSource {
        static final Codec<Sequence> CODEC = RuleSource.f_189682_.listOf().fieldOf("sequence").codec().xmap(Sequence::new, Sequence::rules);

        public String type() { return "minecraft:sequence"; }

        public SurfaceRule apply(Context context) {
            List<SurfaceRule> applied = rules.stream().map(rule -> rule.apply(context)).toList();
            return (x, y, z) -> applied.stream().map(rule -> rule.tryApply(x, y, z)).filter(state -> state != null).findFirst().orElse(null);
        }
    }

    private record Test(ConditionSource condition, RuleSource then) implements RuleSource {
        static final Codec<Test> CODEC = RecordCodecBuilder.create(i -> i.group(
                ConditionSource.CODEC.fieldOf("if_true").forGetter(Test::condition),
                RuleSource.f_189682_.fieldOf("then_run").forGetter(Test::then)).apply(i, Test::new));

        public String type() { return "minecraft:condition"; }

        public SurfaceRule apply(Context context) {
            Condition test = condition.apply(context);
            SurfaceRule rule = then.apply(context);
            return (x, y, z) -> test.m_183475_() ? rule.tryApply(x, y, z) : null;
        }
    }

    private record StateRule(BlockState state) implements RuleSource {
        static final Codec<StateRule> CODEC = BlockState.f_61039_.fieldOf("result_state").codec().xmap(StateRule::new, StateRule::state);

        public String type() { return "minecraft:block"; }

        public SurfaceRule apply(Context context) { return (x, y, z) -> state; }
    }

    private record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        static final Codec<BiomeCondition> CODEC = ResourceKey.m_195966_(Registries.f_256952_).listOf().fieldOf("biome_is").codec().xmap(BiomeCondition::new, BiomeCondition::biomes);

        @Override
        public KeyDispatchDataCodec<? extends ConditionSource> m_213794_() { return KeyDispatchDataCodec.m_216236_(CODEC); }

        @Override
        public Condition apply(Context context) {
            // Looks the biome up on every test, where Minecraft memoizes it once per updateY.
            return () -> biomes.stream().anyMatch(context.biomeGetter.apply(new BlockPos(context.f_189546_, context.f_189557_, context.f_189547_))::m_203565_);
        }
    }

    private record VerticalGradient(String randomName, int trueAtAndBelow, int falseAtAndAbove) implements ConditionSource {
        /**
         * Reads only absolute anchors; Minecraft's VerticalAnchor also accepts above_bottom and
         * below_top.
         */
        static final Codec<VerticalGradient> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.STRING.fieldOf("random_name").forGetter(VerticalGradient::randomName),
                Codec.INT.fieldOf("absolute").codec().fieldOf("true_at_and_below").forGetter(VerticalGradient::trueAtAndBelow),
                Codec.INT.fieldOf("absolute").codec().fieldOf("false_at_and_above").forGetter(VerticalGradient::falseAtAndAbove)).apply(i, VerticalGradient::new));

        @Override
        public KeyDispatchDataCodec<? extends ConditionSource> m_213794_() { return KeyDispatchDataCodec.m_216236_(CODEC); }

        /**
         * A fixed cut at the midpoint instead of Minecraft's random blend between the bounds: with
         * 0 and 8, y 3 gives 6 < 8, true, and y 4 gives 8, false.
         */
        @Override
        public Condition apply(Context context) { return () -> 2 * context.f_189557_ < trueAtAndBelow + falseAtAndAbove; }
    }
}
