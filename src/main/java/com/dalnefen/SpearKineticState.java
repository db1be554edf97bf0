/*
 * Declares per-entity spear bookkeeping: opening and closing a kinetic session, remembering and
 * age-checking stabbed or impacted targets, counting stabbed entities through a filter, and timing
 * kinetic-hit feedback.
 */
package com.dalnefen;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public interface SpearKineticState {
    void nrm$beginKineticSession();

    void nrm$endKineticSession();

    boolean nrm$wasRecentlyStabbed(Entity target, int maximumAgeTicks);

    void nrm$rememberStabbedEntity(Entity target);

    boolean nrm$wasRecentlyImpacted(Entity target, int maximumAgeTicks);

    void nrm$rememberKineticImpact(Entity target);

    int nrm$stabbedEntities(Predicate<Entity> filter);

    void nrm$onKineticHit();

    float nrm$getTicksSinceLastKineticHitFeedback(float partialTicks);
}
