// Stand-in for DataFixerUpper's DataResult, written from this mod's calls; not the real class.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Errors here never carry a partial result, unlike DataFixerUpper's DataResult.error overloads
     * that accept one.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return error == null ? Optional.of(value) : Optional.empty(); }

    public <S> DataResult<S> map(Function<? super R, ? extends S> function) {
        return error == null ? success(function.apply(value)) : error(error);
    }

    public <S> DataResult<S> flatMap(Function<? super R, ? extends DataResult<S>> function) {
        return error == null ? function.apply(value) : error(error);
    }

    @Override
    public String toString() { return error == null ? "DataResult[" + value + "]" : "DataResult[error: " + error.get() + "]"; }
}
