/*
 * Poses a monster's arms by deferring to the shared zombie-arm routine in AnimationUtils, except
 * when a spear is in either hand, in which case it leaves both parts untouched.
 */
package com.dalnefen.client;

import com.dalnefen.item.SpearItem;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.Monster;

/**
 * Zombie arm pose that is skipped while the entity holds a spear in either hand.
 */
public final class SpearZombieArmPose {
	private SpearZombieArmPose() {}

	public static void animate(ModelPart left, ModelPart right,
			boolean aggressive, float attackTime, float ageInTicks, Monster entity) {
		InteractionHand rightHand = entity.m_5737_() == HumanoidArm.RIGHT
				? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		InteractionHand leftHand = rightHand == InteractionHand.MAIN_HAND
				? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
		// Both hands are checked, so the left/right mapping above never changes whether the
		// standard pose is skipped.
		boolean hasSpear = entity.m_21120_(rightHand).m_41720_() instanceof SpearItem
				|| entity.m_21120_(leftHand).m_41720_() instanceof SpearItem;
		if (!hasSpear) {
			AnimationUtils.m_102102_(left, right, aggressive, attackTime, ageInTicks);
		}
	}
}
