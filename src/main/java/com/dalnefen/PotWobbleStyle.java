/*
 * Two pot wobble styles, each carrying its own fixed duration value.
 */
package com.dalnefen;

public enum PotWobbleStyle {
    POSITIVE(7),
    NEGATIVE(10);

    public final int duration;

    PotWobbleStyle(int duration) {
        this.duration = duration;
    }
}
