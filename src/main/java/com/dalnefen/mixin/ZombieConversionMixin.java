/*
 * Converts freezing zombies based on where they actually moved during a tick. Each server-side
 * physical move is buffered by m_6478_. When the tick ends, SnapshotEntityChecks reduces the
 * buffer to decide whether the zombie is in powder snow, and the buffer is cleared. That result
 * feeds a SnapshotConversionTracker, built lazily, which turns type f_20458_ into f_20501_ and
 * f_20501_ into FROSTBITE. Only these two exact types take part in ticking, saving and loading the
 * tracker.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.IceSounds;
import com.dalnefen.ice.conversion.ConversionHost;
import com.dalnefen.ice.conversion.ConversionState;
import com.dalnefen.ice.conversion.SnapshotConversionTracker;
import com.dalnefen.ice.conversion.SnapshotEntityChecks;
import com.dalnefen.ice.frostbite.FrostbiteSpawning;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class ZombieConversionMixin extends Monster implements ConversionHost {

    /**
     * The synched flag is passed through ConversionState.registerFreezeFlag and gets its default
     * of false in mcb$defineFreezeFlag.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> mcb$FREEZE_CONVERTING = ConversionState.registerFreezeFlag(
            SynchedEntityData.m_135353_(Zombie.class, EntityDataSerializers.f_135035_));

    @Unique
    private final List<SnapshotEntityChecks.Movement> mcb$movements = new ArrayList<>();

    /**
     * This holds the result of the last end-of-tick check and is read by both the tracker's
     * supplier and mcb$isInSnapshotPowderSnow.
     */
    @Unique
    private boolean mcb$inPowderSnow;

    @Unique
    private SnapshotConversionTracker mcb$freezing;

    protected ZombieConversionMixin(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Unique
    private boolean mcb$participates() {
        EntityType<?> type = this.m_6095_();
        // The match is exact, so other entity types that reuse Zombie never freeze-convert and
        // never save tracker tags.
        return type == EntityType.f_20501_ || type == EntityType.f_20458_;
    }

    @Unique
    private SnapshotConversionTracker mcb$freezingTracker() {
        if (mcb$freezing == null) {
            boolean husk = this.m_6095_() == EntityType.f_20458_;
            // The target type is chosen once, when the tracker is built, because the type never
            // changes. The tag names are paired with the values 140 and 300.
            mcb$freezing = new SnapshotConversionTracker(this, mcb$FREEZE_CONVERTING,
                    husk ? () -> EntityType.f_20501_ : () -> IceEntities.FROSTBITE.get(),
                    () -> IceSounds.ZOMBIE_CONVERTED_TO_FROSTBITE.get(),
                    () -> this.mcb$inPowderSnow, "FreezingTime", 140, "FrostbiteConversionTime", 300);
        }
        return mcb$freezing;
    }

    @Override
    public boolean mcb$isInSnapshotPowderSnow() {
        return mcb$inPowderSnow;
    }

    @Inject(require = 1, method = "defineSynchedData", at = @At("TAIL"))
    private void mcb$defineFreezeFlag(CallbackInfo ci) {
        this.f_19804_.m_135372_(mcb$FREEZE_CONVERTING, false);
    }

    /**
     * Records each server-side physical movement for the powder snow check after the tick, merging the oldest
     * two entries once 100 are stored.
     */
    @Override
    public void m_6478_(MoverType moverType, Vec3 movement) {
        // The position and the f_19794_ state are captured before super moves the entity, so they
        // describe the move's starting point.
        Vec3 from = this.m_20182_();
        boolean physical = !this.f_19794_;
        Vec3 delta = movement;
        // Unless the move comes from a piston, the delta is scaled by f_19865_ when its m_82556_
        // exceeds 1.0E-7.
        if (moverType != MoverType.PISTON && this.f_19865_.m_82556_() > 1.0E-7D) {
            delta = delta.m_82559_(this.f_19865_);
        }
        super.m_6478_(moverType, movement);

        if (physical && !this.m_9236_().f_46443_) {
            Vec3 to = this.m_20182_();
            double moved = to.m_82557_(from);
            // A move is recorded if the entity actually moved, or if the requested delta was
            // itself near zero. For example, a zero delta with no movement gives 0 - 0 < 1.0E-7
            // and is recorded.
            if (moved > 1.0E-7D || delta.m_82556_() - moved < 1.0E-7D) {
                // At 100 entries, the two oldest become one entry running from the first's start
                // to the second's end with a null delta, so the list stays at 100 after the
                // append.
                if (this.mcb$movements.size() >= 100) {
                    SnapshotEntityChecks.Movement oldest = this.mcb$movements.remove(0);
                    SnapshotEntityChecks.Movement secondOldest = this.mcb$movements.remove(0);
                    this.mcb$movements.add(0, new SnapshotEntityChecks.Movement(oldest.from(), secondOldest.to(), null));
                }
                this.mcb$movements.add(new SnapshotEntityChecks.Movement(from, to, delta));
            }
        }
    }

    @Inject(require = 1, method = "tick", at = @At("TAIL"))
    private void mcb$afterTick(CallbackInfo ci) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Consume the movements recorded by this tick's moves.
        List<SnapshotEntityChecks.Movement> finalMovements =
                SnapshotEntityChecks.finalMovements(this, this.mcb$movements);
        // Clearing here means each tick's check sees only moves from that tick.
        this.mcb$movements.clear();
        this.mcb$inPowderSnow = SnapshotEntityChecks.freezesInPowderSnow(this, finalMovements);

        // Husks always convert; zombies only while Frostbite spawning is enabled.
        if (mcb$participates() && (this.m_6095_() == EntityType.f_20458_ || FrostbiteSpawning.enabled())) {
            // The tracker ticks after mcb$inPowderSnow is updated, so its supplier sees this
            // tick's result.
            this.mcb$freezingTracker().tick();
        }
    }

    @Inject(require = 1, method = "addAdditionalSaveData", at = @At("TAIL"))
    private void mcb$saveFreezing(CompoundTag tag, CallbackInfo ci) {
        if (mcb$participates()) {
            this.mcb$freezingTracker().save(tag);
        }
    }

    @Inject(require = 1, method = "readAdditionalSaveData", at = @At("TAIL"))
    private void mcb$loadFreezing(CompoundTag tag, CallbackInfo ci) {
        if (mcb$participates()) {
            this.mcb$freezingTracker().load(tag);
        }
    }
}
