package com.dalnefen;

import java.util.List;
import java.util.function.Predicate;

/** Removes every listing matching {@code original} and inserts the two replacements where the first match was. */
public final class NameTagTradeReplacement {
    private NameTagTradeReplacement() {}

    /**
     * Returns false and leaves the list unchanged when nothing matches. The list must be mutable.
     */
    public static <T> boolean replace(List<T> listings, Predicate<T> original, T red, T yellow) {
        int first = -1;
        for (int i = 0; i < listings.size(); i++) {
            if (original.test(listings.get(i))) { first = i; break; }
        }
        if (first < 0) return false;
        // Runs backward so removals don't shift unvisited indices. For example, with matches at 2
        // and 4, both go, red lands at 2 and yellow at 3.
        for (int i = listings.size() - 1; i >= first; i--) if (original.test(listings.get(i))) listings.remove(i);
        listings.add(first, red);
        listings.add(first + 1, yellow);
        return true;
    }
}
