/*
 * Drives a looping swim cycle for four nautilus model parts. It samples keyframe tables at a phase
 * taken from age and limb swing, then blends each sample toward its rest value by a strength that
 * grows with limbSwingAmount. Mouth rotations are keyed in degrees and converted to radians. Scale
 * channels blend around 1.0, so lower strength keeps parts closer to normal size.
 */
package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

final class NautilusSwimAnimation {
    // Keyframe times within one swim cycle; the value arrays below line up with these
    private static final float[] TIMES = new float[]{0.0F, 0.5F, 0.75F, 0.875F, 1.0F};
    /**
     * Scale tables use 1.0 as rest, and every table must have one entry per TIMES entry.
     */
    private static final float[] BODY_Z_SCALE = new float[]{1.0F, 1.2F, 0.9F, 1.0F, 1.0F};
    private static final float[] UPPER_MOUTH_X_ROT = new float[]{0.0F, 30.0F, 0.0F, 0.0F, 0.0F};
    private static final float[] LOWER_MOUTH_X_ROT = new float[]{0.0F, -30.0F, 0.0F, 0.0F, 0.0F};
    private static final float[] MOUTH_Z_SCALE = new float[]{1.0F, 1.4F, 0.9F, 1.0F, 1.0F};
    private static final float[] INNER_MOUTH_XY_SCALE = new float[]{1.0F, 0.8F, 1.0F, 1.0F, 1.0F};
    private static final float[] INNER_MOUTH_Z_SCALE = new float[]{1.0F, 1.0F, 0.9F, 1.0F, 1.0F};

    private NautilusSwimAnimation() {
    }

    static void apply(ModelPart body, ModelPart upperMouth, ModelPart innerMouth, ModelPart lowerMouth,
                      float ageInTicks, float limbSwing, float limbSwingAmount) {
        // When limbSwing is 0, the phase completes one cycle every 50 ticks; each unit of limb
        // swing adds 0.1. For example, age 75 with no swing gives 1.5 % 1 = 0.5, the peak
        // keyframe.
        float t = (0.1F * limbSwing + ageInTicks / 50.0F) % 1.0F;
        // Java's % keeps the dividend's sign, so a negative phase is wrapped back into 0 to 1
        // here.
        if (t < 0.0F) {
            t += 1.0F;
        }

        // A limbSwingAmount of 0 gives 0.6, so idle parts still move at 60 percent, and the cap of
        // 1.0 is reached from about 0.133 upward.
        float strength = Math.min((limbSwingAmount + 0.2F) * 3.0F, 1.0F);
        body.f_233555_ = scale(t, BODY_Z_SCALE, strength);
        // 0.017453292 is pi/180; at t = 0.5 and full strength, the upper mouth rotates 30 degrees.
        upperMouth.f_104203_ = lerpKeyframes(t, UPPER_MOUTH_X_ROT) * strength * 0.017453292F;
        upperMouth.f_233555_ = scale(t, MOUTH_Z_SCALE, strength);
        innerMouth.f_233553_ = scale(t, INNER_MOUTH_XY_SCALE, strength);
        // The Y scale copies the X scale so the inner mouth shrinks evenly across its face.
        innerMouth.f_233554_ = innerMouth.f_233553_;
        innerMouth.f_233555_ = scale(t, INNER_MOUTH_Z_SCALE, strength);
        lowerMouth.f_104203_ = lerpKeyframes(t, LOWER_MOUTH_X_ROT) * strength * 0.017453292F;
        lowerMouth.f_233555_ = scale(t, MOUTH_Z_SCALE, strength);
    }

    private static float scale(float t, float[] values, float strength) {
        // For example, at t = 0.5 BODY_Z_SCALE gives 1.2, and strength 0.6 turns that into 1 + 0.2
        // * 0.6 = 1.12.
        return 1.0F + (lerpKeyframes(t, values) - 1.0F) * strength;
    }

    private static float lerpKeyframes(float t, float[] values) {
        for (int i = 0; i < TIMES.length - 1; i++) {
            // Picks the first segment whose end time reaches t; t = 0.625 falls in 0.5 to 0.75
            // with a local fraction of 0.5.
            if (t <= TIMES[i + 1]) {
                float span = TIMES[i + 1] - TIMES[i];
                // A zero-length segment would divide by zero, so it yields its start value
                // instead.
                float local = span > 0.0F ? (t - TIMES[i]) / span : 0.0F;
                return Mth.m_14179_(local, values[i], values[i + 1]);
            }
        }

        // Fallback for a t beyond the last keyframe time.
        return values[values.length - 1];
    }
}
