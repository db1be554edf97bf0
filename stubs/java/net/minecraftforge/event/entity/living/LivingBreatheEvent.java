// Stand-in for Forge's LivingBreatheEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingBreatheEvent extends LivingEvent {
    /**
     * Forge also carries air consume and refill amounts, but only the two flags exist here.
     */
    private boolean canBreathe;
    private boolean canRefillAir;

    public LivingBreatheEvent(LivingEntity entity, boolean canBreathe, boolean canRefillAir) {
        super(entity);
        this.canBreathe = canBreathe;
        this.canRefillAir = canRefillAir;
    }

    public boolean canBreathe() { return canBreathe; }
    public boolean canRefillAir() { return canRefillAir; }
    public void setCanBreathe(boolean canBreathe) { this.canBreathe = canBreathe; }
    public void setCanRefillAir(boolean canRefillAir) { this.canRefillAir = canRefillAir; }
}
