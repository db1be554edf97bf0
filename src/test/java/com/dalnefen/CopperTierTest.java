/*
 * Checks that CopperTier sits in the sorted tier list directly between STONE and IRON, and that
 * drop checks follow that order: a block needing copper drops for copper and iron but not stone,
 * and a block needing iron refuses copper.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceBlocks;
import com.dalnefen.item.CopperTier;

import java.util.List;

import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class CopperTierTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void copperSortsAfterStoneAndBeforeIron() {
        List<?> tiers = TierSortingRegistry.getSortedTiers();
        // Together with the next line, this pins copper to be directly after STONE and directly
        // before IRON, with no tier in between.
        assertEquals(tiers.indexOf(Tiers.STONE) + 1, tiers.indexOf(CopperTier.INSTANCE));
        assertEquals(tiers.indexOf(Tiers.IRON) - 1, tiers.indexOf(CopperTier.INSTANCE));
    }

    @Test
    void blocksNeedingCopperDropForCopperAndBetterOnly() {
        // The heavy core serves as the block that needs copper and the icicle as the block that
        // needs iron; the assertions depend on those two requirements.
        BlockState needsCopper = ModBlocks.HEAVY_CORE.get().m_49966_();
        BlockState needsIron = IceBlocks.ICICLE.get().m_49966_();
        assertFalse(TierSortingRegistry.isCorrectTierForDrops(Tiers.STONE, needsCopper));
        assertTrue(TierSortingRegistry.isCorrectTierForDrops(CopperTier.INSTANCE, needsCopper));
        assertTrue(TierSortingRegistry.isCorrectTierForDrops(Tiers.IRON, needsCopper));
        assertFalse(TierSortingRegistry.isCorrectTierForDrops(CopperTier.INSTANCE, needsIron));
    }
}
