/*
 * Tests whether the block directly above a position is a usable container, and finds the next slot
 * in a container that holds a song item. isInPlaylistMode only looks one block up.
 * findNextPlaylistPosition walks the container's slots in a circle, so a caller can pass the slot
 * it last used and keep advancing.
 */
package com.dalnefen.ice.jukebox;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;

public final class JukeboxPlaylist {
    public static final BooleanProperty PLAYLIST_MODE = BooleanProperty.create("playlist_mode");
    /**
     * Block tag in the minecraft namespace; only blocks in it can count as the container that
     * isInPlaylistMode looks for.
     */
    public static final TagKey<Block> CONTAINERS = TagKey.create(
        Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "jukebox_containers"));

    private JukeboxPlaylist() {}

    public static boolean isInPlaylistMode(LevelReader level, BlockPos pos) {
        BlockPos containerPos = pos.above();
        BlockState containerState = level.getBlockState(containerPos);
        // All three checks must pass: the block is tagged, its block entity is a Container, and a
        // ChestBlock counts only with ChestType.SINGLE, so either half of a double chest is
        // rejected.
        return containerState.is(CONTAINERS)
            && level.getBlockEntity(containerPos) instanceof Container
            && (!(containerState.getBlock() instanceof ChestBlock) || containerState.getValue(ChestBlock.TYPE) == ChestType.SINGLE);
    }

    public static OptionalInt findNextPlaylistPosition(Container container, int exclusiveMin,
                                                       HolderLookup.Provider registries) {
        int size = container.getContainerSize();
        // Clamping to -1 makes any negative exclusiveMin start at slot 0; for example, size 9 and
        // exclusiveMin 7 visit slots 8, 0, 1 … 7, so exclusiveMin itself is checked last.
        int start = Math.max(-1, exclusiveMin);
        // Runs exactly size times, so each slot is tried once, and a zero-size container returns
        // empty without ever reaching the modulo.
        for (int offset = 1; offset <= size; offset++) {
            // The long addition stops start plus offset from overflowing int when exclusiveMin is
            // near Integer.MAX_VALUE.
            int slot = (int) ((start + (long) offset) % size);
            if (JukeboxSong.fromStack(registries, container.getItem(slot)).isPresent()) {
                return OptionalInt.of(slot);
            }
        }
        return OptionalInt.empty();
    }
}
