package com.dalnefen.ice.freezing;

/**
 * Pure math for the freezing particle, kept free of client classes so it can
 * be tested on its own.
 */
public final class FreezingParticleMath {
	/** Scale applied to the particle quad. */
	public static final float QUAD_SCALE = 0.80999994F;

	/** Downward speed added each tick. */
	public static final float FALL_STEP = 0.003F;

	/** Lowest vertical speed the particle may reach. */
	public static final float MIN_Y_SPEED = -0.14F;

	/** Extra ticks a particle stays after landing. */
	public static final int LANDED_EXTRA_TICKS = 20;

	private FreezingParticleMath() {
	}

	/** {@code xd/yd/zd} drift half-range. */
	public static final float DRIFT = 0.01F;

	/** Horizontal drift in {@code [-DRIFT, DRIFT)}. */
	public static double horizontalSpeed(float rand) {
		return (rand * 2.0F - 1.0F) * DRIFT;
	}

	/** Vertical drift: one quarter of the horizontal amplitude. */
	public static double verticalSpeed(float rand) {
		return (rand * 2.0F - 1.0F) * DRIFT * 0.25F;
	}

	/** Lifetime in ticks, scaled by 0.9 and never below 10. */
	public static int lifetime(float rand) {
		// rand in [0,1) gives a divisor in [0.2,1.0), so base runs from 32 up to 160. For example,
		// rand 0.5 gives 32/0.6 = 53, then 53 * 0.9 = 47.7, which becomes 47.
		int base = (int) (32.0D / (rand * 0.8D + 0.2D));
		return (int) Math.max(base * 0.9F, 10.0F);
	}

	/** Rotation speed in {@code [-0.05, 0.05)}. */
	public static float rotSpeed(float rand) {
		return ((rand) - 0.5F) * 0.1F;
	}

	/** Roll change for the given age; decays exponentially with age. */
	public static float rollStep(int age, float rotSpeed) {
		// At age 0 the step is 2π * rotSpeed, and by age 8 it has dropped to e^-1, about 0.37 of
		// that.
		return (float) Math.PI * rotSpeed * 2.0F * (float) Math.exp(age / -8.0F);
	}

	/** Applies the fall step to {@code yd}, clamped to the minimum vertical speed. */
	public static double nextYSpeed(double yd) {
		// For example, -0.139 clamps to -0.14.
		return Math.max(yd - FALL_STEP, MIN_Y_SPEED);
	}

}
