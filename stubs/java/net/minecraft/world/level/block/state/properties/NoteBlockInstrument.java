// Stand-in for Minecraft's NoteBlockInstrument, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { CHIME }
