// Stand-in for Forge's ProjectileImpactEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class ProjectileImpactEvent extends EntityEvent {
    private final HitResult rayTraceResult;
    private final Projectile projectile;
    private ImpactResult impactResult = ImpactResult.DEFAULT;

    public ProjectileImpactEvent(Projectile projectile, HitResult rayTraceResult) {
        super(projectile);
        this.projectile = projectile;
        this.rayTraceResult = rayTraceResult;
    }

    public HitResult getRayTraceResult() { return rayTraceResult; }
    public Projectile getProjectile() { return projectile; }
    public ImpactResult getImpactResult() { return impactResult; }
    public void setImpactResult(ImpactResult impactResult) { this.impactResult = impactResult; }

    /**
     * There are only two values here, while Forge's ImpactResult also has STOP_AT_CURRENT and
     * STOP_AT_CURRENT_NO_DAMAGE.
     */
    public enum ImpactResult { DEFAULT, SKIP_ENTITY }
}
