/*
 * Registers two boolean game rules in the MOBS category when this class is initialized. bootstrap
 * has no body, so calling it only forces that class load.
 */
package com.dalnefen;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class MCBGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> SPEAR_PACK_SAFETY =
            GameRules.m_46189_("spearPackSafety", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> CHICKEN_JOCKEY_RIDER_SPEED =
            GameRules.m_46189_(
                    "chickenJockeyRiderSpeed",
                    GameRules.Category.MOBS,
                    // On by default in development environments, off in production.
                    GameRules.BooleanValue.m_46250_(!FMLEnvironment.production));

    private MCBGameRules() {}

    /**
     * Has no body. Calling it triggers static initialization, which registers both rules.
     */
    public static void bootstrap() {}
}
