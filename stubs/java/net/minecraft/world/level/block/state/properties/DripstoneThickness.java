// Stand-in for Minecraft's DripstoneThickness, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

public enum DripstoneThickness { TIP_MERGE, TIP, FRUSTUM, MIDDLE, BASE }
