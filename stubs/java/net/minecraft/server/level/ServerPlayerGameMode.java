// Stand-in for Minecraft's ServerPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType m_9290_() { return gameType; }

    public boolean m_143473_(GameType gameType) {
        if (gameType == this.gameType) return false;
        this.gameType = gameType;
        // Only the abilities change here, where Minecraft also tells the players and lets a Forge
        // event cancel the change.
        gameType.updatePlayerAbilities(player.m_150110_());
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // No spectator or cooldown check and no Forge right-click-item event happen here, unlike
        // Minecraft with Forge.
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, hand);
        player.m_21008_(hand, result.getObject().m_41619_() ? ItemStack.f_41583_ : result.getObject());
        return result.getResult();
    }

    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() == Event.Result.DEFAULT && !(player.m_36341_() && holding)) {
            BlockState state = level.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result.consumesAction()) return result;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }
}
