package com.dalnefen.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Allows changing an entity type's final {@code category} field after registration.
 */
@Mixin(EntityType.class)
public interface EntityTypeCategoryAccessor {
    @Mutable
    @Accessor("category")
    void mcb$setCategory(MobCategory category);
}
