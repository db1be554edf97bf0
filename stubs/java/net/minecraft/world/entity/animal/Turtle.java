// Stand-in for Minecraft's Turtle, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    public static final Predicate<LivingEntity> f_30122_ = entity -> false;

    public Turtle(EntityType<? extends Turtle> type, Level level) { super(type, level); }
}
