/*
 * Adds a boolean PLAYLIST_MODE property to the jukebox block state, with false as the default. It
 * sets the property from JukeboxPlaylist.isInPlaylistMode on placement, on neighbor changes and on
 * shape updates. On the server, it also replaces the ticker lookup so that the block entity tick
 * always runs.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.jukebox.JukeboxPlaylist;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JukeboxBlock.class)
public abstract class JukeboxPlaylistBlockMixin extends BaseEntityBlock {
    protected JukeboxPlaylistBlockMixin(BlockBehaviour.Properties properties) { super(properties); }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void mcb$playlistProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Appending at TAIL keeps the vanilla properties, and without this property every setValue
        // call below would fail.
        builder.add(JukeboxPlaylist.PLAYLIST_MODE);
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void mcb$playlistDefault(BlockBehaviour.Properties properties, CallbackInfo ci) {
        // This runs after the constructor, so the vanilla default state already includes the new
        // property, and playlist mode starts off.
        this.registerDefaultState(this.defaultBlockState().setValue(JukeboxPlaylist.PLAYLIST_MODE, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked position is where the new block goes, so the mode is computed for that spot.
        return super.getStateForPlacement(context).setValue(JukeboxPlaylist.PLAYLIST_MODE, JukeboxPlaylist.isInPlaylistMode(context.getLevel(), context.getClickedPos()));
    }

    /**
     * The state is written only when the recomputed mode differs, using flag 2 to notify clients
     * without cascading neighbor updates.
     */
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        boolean isPlaylist = JukeboxPlaylist.isInPlaylistMode(level, pos);
        if (state.getValue(JukeboxPlaylist.PLAYLIST_MODE) != isPlaylist) {
            level.setBlock(pos, state.setValue(JukeboxPlaylist.PLAYLIST_MODE, isPlaylist), 2);
        }
    }

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Returns the incoming state with only the mode recomputed for currentPos; the direction
        // and neighbor arguments are not used.
        return state.setValue(JukeboxPlaylist.PLAYLIST_MODE, JukeboxPlaylist.isInPlaylistMode(level, currentPos));
    }

    // Server-side jukeboxes always tick so an empty one can pull discs from its playlist
    @Inject(method = "getTicker", at = @At("HEAD"), cancellable = true)
    private <T extends BlockEntity> void mcb$emptyPlaylistTicker(Level level, BlockState state, BlockEntityType<T> type, CallbackInfoReturnable<BlockEntityTicker<T>> cir) {
        // Setting the return value cancels the vanilla body on the server, while the client still
        // gets the vanilla ticker.
        if (!level.isClientSide) {
            // createTickerHelper yields the ticker only when type is JUKEBOX, and otherwise
            // returns null.
            cir.setReturnValue(createTickerHelper(type, BlockEntityType.JUKEBOX, (level1, pos, state1, blockEntity) -> JukeboxBlockEntity.tick(level1, pos, state1, (JukeboxBlockEntity)blockEntity)));
        }
    }
}
