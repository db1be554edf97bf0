// Stand-in for Minecraft's GameType, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE;

    public void updatePlayerAbilities(Abilities abilities) {
        abilities.f_35937_ = this == CREATIVE;
        abilities.f_35936_ = this == CREATIVE;
        abilities.f_35934_ = this == CREATIVE;
        abilities.f_35935_ &= this == CREATIVE;
    }
}
