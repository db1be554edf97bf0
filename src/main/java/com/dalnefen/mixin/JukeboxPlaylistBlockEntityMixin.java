/*
 * Extends the jukebox block entity so that it plays through the discs stored in the container
 * directly above it. It keeps one extra field, the slot index it last swapped with. That index is
 * saved to NBT under "playlist_position" and read back on load. On each server tick, the static
 * tick hook reaches the instance method through PlaylistTicker. That method first brings the
 * PLAYLIST_MODE block state in line with JukeboxPlaylist.isInPlaylistMode. Then, if the jukebox is
 * empty or its song has finished, it swaps its disc with the stack at the next slot that
 * JukeboxPlaylist.findNextPlaylistPosition picks.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.jukebox.JukeboxPlaylist;
import com.dalnefen.ice.jukebox.PlaylistTicker;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JukeboxBlockEntity.class)
public abstract class JukeboxPlaylistBlockEntityMixin extends BlockEntity implements PlaylistTicker {

    /**
     * Slot in the container above that was last swapped with; empty means no slot yet, and it is
     * passed to the search as -1.
     */
    @Unique
    private OptionalInt mcb$position = OptionalInt.empty();

    protected JukeboxPlaylistBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void mcb$load(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // NBT type 99 matches any numeric tag; if the key is absent, the position resets to empty
        // rather than keeping a stale value.
        this.mcb$position = tag.contains("playlist_position", 99) ? OptionalInt.of(tag.getInt("playlist_position")) : OptionalInt.empty();
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void mcb$save(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // Nothing is written while empty, so a later load yields empty again.
        this.mcb$position.ifPresent(position -> tag.putInt("playlist_position", position));
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private static void mcb$tick(Level level, BlockPos pos, BlockState state, JukeboxBlockEntity jukebox, CallbackInfo ci) {
        // Only the server advances the playlist.
        if (level.isClientSide) {
            return;
        }
        ((PlaylistTicker)jukebox).mcb$tickPlaylist();
    }

    @Override
    public void mcb$tickPlaylist() {
        // The double cast through Object is needed because the mixin class is not statically a
        // JukeboxBlockEntity.
        final JukeboxBlockEntity self = (JukeboxBlockEntity) (Object) this;
        boolean isPlaylist = JukeboxPlaylist.isInPlaylistMode(this.level, this.worldPosition);
        BlockState state = this.getBlockState();
        if (state.getValue(JukeboxPlaylist.PLAYLIST_MODE) != isPlaylist) {
            // Flag 2 sends the new state to clients without triggering neighbor updates.
            this.level.setBlock(this.worldPosition, state.setValue(JukeboxPlaylist.PLAYLIST_MODE, isPlaylist), 2);
        }
        if (!isPlaylist) {
            return;
        }
        var songPlayer = self.getSongPlayer();
        // A song counts as finished only while one is loaded and its elapsed ticks have reached
        // its end.
        boolean hasFinishedSong = songPlayer.getSong() != null && songPlayer.getSong().hasFinished(songPlayer.getTicksSinceSongStarted());
        // Proceeds only when the jukebox holds no disc or its song has just finished.
        if (!self.getTheItem().isEmpty() && !hasFinishedSong) {
            return;
        }
        // Swap the current disc with the next playable one from the container above
        if (this.level.getBlockEntity(this.worldPosition.above()) instanceof Container container) {
            OptionalInt previous = this.mcb$position;
            // For example, a previous position of 3 searches on from 3, while an empty one passes
            // -1.
            this.mcb$position = JukeboxPlaylist.findNextPlaylistPosition(container, previous.orElse(-1), this.level.registryAccess());
            if (this.mcb$position.isPresent()) {
                int i = this.mcb$position.getAsInt();
                ItemStack stack = container.getItem(i);
                // The current disc, possibly an empty stack, goes into slot i, and that slot's
                // stack becomes the jukebox's item.
                container.setItem(i, self.getTheItem());
                container.setChanged();
                self.setTheItem(stack);
            } else if (hasFinishedSong) {
                ((JukeboxBlockEntity)(Object)this).tryForcePlaySong();
            }
            // The block entity is marked dirty only when the index changed, so the new value gets
            // saved.
            if (!previous.equals(this.mcb$position)) {
                this.setChanged();
            }
        }
    }
}
