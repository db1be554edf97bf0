// Stand-in for DataFixerUpper's Codec, written from this mod's calls; not the real class.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) { return DataResult.success(ops.createBoolean(value)); }
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
    };
    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) { return DataResult.success(ops.createInt(value)); }
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
    };
    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Float value) { return DataResult.success(ops.createFloat(value)); }
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::floatValue); }
    };
    Codec<Double> DOUBLE = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Double value) { return DataResult.success(ops.createDouble(value)); }
        public <T> DataResult<Double> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::doubleValue); }
    };
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) { return DataResult.success(ops.createString(value)); }
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.success(ops.createMap(Map.of())); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(value); }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return INT.flatXmap(check, check);
    }

    static Codec<Float> floatRange(float min, float max) {
        Function<Float, DataResult<Float>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return FLOAT.flatXmap(check, check);
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) { return from.apply(input).flatMap(a -> self.encodeStart(ops, a)); }
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s)); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> out = new ArrayList<>();
                for (A element : input) {
                    DataResult<T> encoded = self.encodeStart(ops, element);
                    // Encoding stops at the first failing element and returns only that error,
                    // with none of the partial list DataFixerUpper's list codec keeps.
                    if (encoded.result().isEmpty()) return encoded;
                    out.add(encoded.result().get());
                }
                return DataResult.success(ops.createList(out.stream()));
            }

            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    for (T element : (Iterable<T>) stream::iterator) {
                        DataResult<A> decoded = self.parse(ops, element);
                        // Stops at the first element that fails and drops those already decoded;
                        // DataFixerUpper's list codec reads every element and returns the error
                        // with the decoded ones as a partial result.
                        if (decoded.result().isEmpty()) return decoded.map(List::of);
                        out.add(decoded.result().get());
                    }
                    return DataResult.success(out);
                });
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : self.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                return self.encodeStart(ops, value).map(t -> { out.put(name, t); return out; });
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(defaultValue) : self.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                if (Objects.equals(value, defaultValue)) return DataResult.success(out);
                return self.encodeStart(ops, value).map(t -> { out.put(name, t); return out; });
            }
        };
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
                A key = type.apply(input);
                Codec<E> valueCodec = (Codec<E>) codec.apply(key);
                if (valueCodec == null) return DataResult.error(() -> "No codec for type " + key);
                return self.encodeStart(ops, key).flatMap(k -> valueCodec.encodeStart(ops, input).map(v -> {
                    Map<String, T> out = new LinkedHashMap<>();
                    out.put(typeKey, k);
                    // Picks the flat or nested form by whether the encoded value is a map;
                    // DataFixerUpper decides by whether the value's codec is built from a
                    // MapCodec, and nests anything else under "value".
                    ops.getMap(v).result().ifPresentOrElse(out::putAll, () -> out.put("value", v));
                    return ops.createMap(out);
                }));
            }

            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    T k = map.get(typeKey);
                    if (k == null) return DataResult.error(() -> "No key " + typeKey + " in " + input);
                    return self.parse(ops, k).flatMap(key -> {
                        Codec<? extends E> valueCodec = codec.apply(key);
                        if (valueCodec == null) return DataResult.error(() -> "Unknown type " + key);
                        // Reads from "value" whenever the map has exactly that key besides the
                        // type key; DataFixerUpper again goes by the value codec's kind, so a map
                        // codec whose only field is named value decodes differently.
                        T value = map.size() == 2 && map.containsKey("value") ? map.get("value") : input;
                        return valueCodec.parse(ops, value).map(e -> (E) e);
                    });
                });
            }
        };
    }
}
