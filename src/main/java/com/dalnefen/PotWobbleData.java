package com.dalnefen;

/**
 * Wobble data that can be retrieved through casting a block entity to this interface
 *
 */
public interface PotWobbleData {

    /**
     * The tick the last wobble began; read together with the style's duration.
     */
    long nrm$getWobbleStartedAtTick();
    PotWobbleStyle nrm$getLastWobbleStyle();
}
