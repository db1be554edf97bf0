/*
 * Fires a wind charge and an ice ball from a dispenser facing east and checks that each leaves as
 * a single projectile moving east. The ice ball must also carry its item. dispenseEast does the
 * setup, firing, checks and block cleanup for both tests and returns the projectile for further
 * checks.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dalnefen.entity.projectile.WindChargeEntity;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.iceball.IceBall;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class DispenserTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static <T extends Projectile> T dispenseEast(Item item, Class<T> type) {
        BlockPos pos = new BlockPos(60, 70, 60);
        BlockState state = Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST);
        Launcher.level.m_46597_(pos, state);
        DispenserBlockEntity dispenser = (DispenserBlockEntity) Launcher.level.m_7702_(pos);
        // Slot 4 gets two items, so one shot leaves exactly one; this shows a single item was
        // used.
        dispenser.m_6836_(4, new ItemStack(item, 2));
        // Triggers the dispenser by calling m_213897_ directly with the level's random, rather
        // than through a redstone signal.
        Blocks.f_50061_.m_213897_(state, Launcher.level, pos, Launcher.level.m_213780_());
        assertEquals(1, dispenser.m_8020_(4).m_41613_());
        // The dispenser block is replaced before the search, so the block is cleared even if an
        // assertion below fails.
        Launcher.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        // Searches the dispenser's block box grown by 2 in every direction, which reaches the
        // block in front on the east side.
        List<T> fired = Launcher.level.m_6443_(type, new AABB(pos).m_82400_(2.0), entity -> true);
        assertEquals(1, fired.size());
        // The projectile is removed from the world before the assertions, so a failed check does
        // not leave it behind; the entity object can still be inspected and returned.
        fired.get(0).m_146870_();
        // Above 61 means the projectile is past the dispenser block, which spans x 60 to 61, and
        // the velocity check requires an eastward speed above 1.
        assertTrue(fired.get(0).m_20182_().f_82479_ > 61.0);
        assertTrue(fired.get(0).m_20184_().f_82479_ > 1.0);
        return fired.get(0);
    }

    @Test
    void dispenserFiresAWindCharge() {
        dispenseEast(ModItems.WIND_CHARGE.get(), WindChargeEntity.class);
    }

    @Test
    void dispenserFiresAnIceBallCarryingItsItem() {
        assertTrue(dispenseEast(IceItems.ICE_BALL.get(), IceBall.class).m_7846_().m_150930_(IceItems.ICE_BALL.get()));
    }
}
