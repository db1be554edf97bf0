package com.dalnefen;

/**
 * Intentionally empty.
 */
@Deprecated
public final class MaceTradeEvents { private MaceTradeEvents() {} }
