/*
 * Tracks one spear attack's phase and the tick its current timed phase began. Transitions only
 * move forward from APPROACH to CHARGE to RETREAT, while finish sets DONE from any phase.
 */
package com.dalnefen.entity;

/**
 * Phase tracker for a spear attack: approach, timed charge, timed retreat, done.
 * @see PiglinSpearBehavior
 */
public final class SpearBrainCycle {
    public enum Phase { APPROACH, CHARGE, RETREAT, DONE }

    private Phase phase = Phase.APPROACH;
    private long started;
    private int duration;

    public Phase phase() { return phase; }

    public boolean beginCharge(long now, int ticks) {
        // A call out of order returns false and leaves all state untouched.
        if (phase != Phase.APPROACH) return false;
        phase = Phase.CHARGE;
        started = now;
        // A zero or negative tick count becomes a 1-tick charge.
        duration = Math.max(1, ticks);
        return true;
    }

    public boolean chargeExpired(long now) {
        // now earlier than started also counts as expired, so a clock that moves backwards ends
        // the phase instead of stalling it.
        return phase == Phase.CHARGE && (now < started || now - started >= duration);
    }

    public boolean beginRetreat(long now) {
        if (phase != Phase.CHARGE) return false;
        phase = Phase.RETREAT; started = now;
        return true;
    }

    public boolean retreatExpired(long now) {
        // The retreat length is fixed at 100 ticks, not taken from a caller.
        return phase == Phase.RETREAT && (now < started || now - started >= 100L);
    }

    public void finish() { phase = Phase.DONE; }
}
