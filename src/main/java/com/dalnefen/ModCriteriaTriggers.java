/*
 * Holds two advancement triggers that are created and passed to CriteriaTriggers.m_10595_ when the
 * class initializes.
 */
package com.dalnefen;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.DistanceTrigger;
import net.minecraft.resources.ResourceLocation;

public class ModCriteriaTriggers {
	public static final DistanceTrigger FALL_AFTER_EXPLOSION = CriteriaTriggers.m_10595_(new DistanceTrigger(new ResourceLocation("fall_after_explosion")));
	public static final SpearMobsTrigger SPEAR_MOBS = CriteriaTriggers.m_10595_(new SpearMobsTrigger());

	/**
	 * Calling this empty method forces class initialization, which runs both static field
	 * initializers above.
	 */
	public static void bootstrap() {}
}
