/*
 * Counts, once per tick, how long a condition has held for a host mob and then runs a second
 * countdown to convert it. The converting state itself lives in the host's synced entity data,
 * while both counters are plain fields that save and load write and read under the caller's keys.
 * tick is meant to run on the server, since conversion casts the level to ServerLevel.
 */
package com.dalnefen.ice.conversion;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * One timed conversion of a host mob: once the condition has held for {@code startTicks} ticks in a
 * row, the synced flag is set and after {@code conversionTicks} more the host becomes the target
 * type through SnapshotConversion.convert. Both timers are saved under the given keys.
 */
public final class SnapshotConversionTracker {
    private final Mob host;
    private final EntityDataAccessor<Boolean> convertingFlag;
    private final Supplier<? extends EntityType<? extends Mob>> targetType;
    private final Supplier<SoundEvent> conversionSound;
    private final BooleanSupplier condition;
    private final String conditionTimeKey;
    private final int startTicks;
    private final String conversionTimeKey;
    private final int conversionTicks;
    /**
     * -1 while the condition does not hold.
     */
    private int conditionTime = -1;
    /**
     * The countdown left before conversion; it only matters while the synced flag is set.
     */
    private int conversionTime = -1;

    public SnapshotConversionTracker(Mob host, EntityDataAccessor<Boolean> convertingFlag,
                                     Supplier<? extends EntityType<? extends Mob>> targetType,
                                     Supplier<SoundEvent> conversionSound, BooleanSupplier condition,
                                     String conditionTimeKey, int startTicks,
                                     String conversionTimeKey, int conversionTicks) {
        this.host = host;
        this.convertingFlag = convertingFlag;
        this.targetType = targetType;
        this.conversionSound = conversionSound;
        this.condition = condition;
        this.conditionTimeKey = conditionTimeKey;
        this.startTicks = startTicks;
        this.conversionTimeKey = conversionTimeKey;
        this.conversionTicks = conversionTicks;
    }

    /**
     * With startTicks 3 the counter goes -1, 0, 1, 2, 3, so converting starts on the fourth tick
     * in a row that the condition holds; with conversionTicks 2 the countdown then goes 1, 0, -1,
     * and conversion runs on the third tick after that.
     */
    public void tick() {
        if (isConverting()) {
            if (--conversionTime < 0) {
                SnapshotConversion.convert((ServerLevel) host.m_9236_(), host, targetType.get(), conversionSound.get());
            }
        } else if (condition.getAsBoolean()) {
            if (++conditionTime >= startTicks) {
                startConverting(conversionTicks);
            }
        } else {
            // Any tick without the condition resets the counter, so only an unbroken run of ticks
            // starts a conversion.
            conditionTime = -1;
        }
    }

    public boolean isConverting() {
        // Reading the synced flag lets the client side see that a conversion is under way,
        // although the countdown itself stays on this side.
        return host.m_20088_().m_135370_(convertingFlag);
    }

    private void startConverting(int ticks) {
        conversionTime = ticks;
        host.m_20088_().m_135381_(convertingFlag, true);
    }

    public void save(CompoundTag tag) {
        tag.m_128405_(conditionTimeKey, conditionTime);
        // Writes -1 when not converting, so a stale countdown cannot restart conversion after
        // loading.
        tag.m_128405_(conversionTimeKey, isConverting() ? conversionTime : -1);
    }

    public void load(CompoundTag tag) {
        conditionTime = tag.m_128451_(conditionTimeKey);
        // Only a saved countdown of 0 or more restarts the conversion, and doing so sets the
        // synced flag again.
        if (tag.m_128425_(conversionTimeKey, 99) && tag.m_128451_(conversionTimeKey) > -1) {
            startConverting(tag.m_128451_(conversionTimeKey));
        }
    }
}
