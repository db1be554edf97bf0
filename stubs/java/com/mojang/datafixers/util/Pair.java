// Stand-in for DataFixerUpper's Pair, written from this mod's calls; not the real class.
package com.mojang.datafixers.util;

public record Pair<F, S>(F first, S second) {
    public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }
}
