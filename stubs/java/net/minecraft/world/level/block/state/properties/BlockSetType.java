// Stand-in for Minecraft's BlockSetType, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;

public record BlockSetType(boolean f_278463_, SoundEvent f_271425_, SoundEvent f_271258_) {}
