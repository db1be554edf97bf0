// Stand-in for Minecraft's Activity, written from this mod's calls; not the real class.
package net.minecraft.world.entity.schedule;

public class Activity {
    public static final Activity f_37978_ = new Activity();
    public static final Activity f_37988_ = new Activity();
}
