// Stand-in for Minecraft's MoveControl, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    private double wantedX;
    private double wantedZ;
    private double speedModifier;
    private boolean moving;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.moving = true;
    }

    /**
     * Snaps yaw and moves the mob directly this tick, ignoring the wanted height; Minecraft turns
     * at most 90 degrees a tick and moves through travel.
     */
    public void m_8126_() {
        if (moving) {
            moving = false;
            double dx = wantedX - f_24974_.m_20185_();
            double dz = wantedZ - f_24974_.m_20189_();
            f_24974_.m_146922_((float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0F);
            f_24974_.m_7910_((float) (speedModifier * f_24974_.m_21133_(Attributes.f_22279_)));
            float speed = f_24974_.m_6113_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance > 1.0E-4) f_24974_.m_6478_(MoverType.SELF, new Vec3(dx / distance * Math.min(distance, speed), 0.0, dz / distance * Math.min(distance, speed)));
        }
    }
}
