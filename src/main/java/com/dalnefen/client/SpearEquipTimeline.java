/*
 * Counts client ticks since the last real swap and turns that count into a 0..1 progress value,
 * based on the attack delay for a given attack speed.
 */
package com.dalnefen.client;

/**
 * Deterministic equipment-timeline model. It advances only from client ticks and
 * consumes a renderer-supplied scalar.
 */
public final class SpearEquipTimeline {
	private int previousTick;
	private int elapsedTicks;
	private boolean initialized;

	public void tick(int clientTick, boolean realSwap) {
		// The first call, a real swap, or a tick counter that runs backwards all restart the count
		// at zero.
		if (!initialized || realSwap || clientTick < previousTick) {
			elapsedTicks = 0;
			initialized = true;
		} else {
			long delta = (long) clientTick - previousTick;
			elapsedTicks = (int) Math.min(1_000_000L, elapsedTicks + delta);
		}
		previousTick = clientTick;
	}

	public float scale(float partialTick, double effectiveAttackSpeed) {
		if (!initialized || !Double.isFinite(effectiveAttackSpeed)
				|| effectiveAttackSpeed <= 0.0) {
			return 1.0F;
		}
		float partial = Float.isFinite(partialTick) ? Math.max(0.0F, Math.min(1.0F, partialTick)) : 0.0F;
		// The delay is 20 ticks divided by attack speed, at least 1; for example, speed 4 gives a
		// delay of 5, and 2 ticks plus partial 0.5 yields 0.5.
		double delay = Math.max(1.0, 20.0 / effectiveAttackSpeed);
		return (float) Math.max(0.0, Math.min(1.0, (elapsedTicks + partial) / delay));
	}
}
