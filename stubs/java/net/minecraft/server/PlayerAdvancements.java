// Stand-in for Minecraft's PlayerAdvancements, written from this mod's calls; not the real class.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
        for (Advancement advancement : manager.m_136028_()) {
            for (Map.Entry<String, Criterion> criterion : advancement.m_138325_().entrySet()) {
                if (criterion.getValue().m_11416_() != null) {
                    CriteriaTriggers.m_10597_(criterion.getValue().m_11416_().m_7294_())
                            .m_6467_(this, criterion.getValue().m_11416_(), advancement, criterion.getKey());
                }
            }
        }
    }

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.m_138329_()));
    }

    /**
     * Only marks the criterion as granted, where Minecraft also hands out rewards, announces
     * completion and stops listening once the advancement is done.
     */
    public boolean m_135988_(Advancement advancement, String criterion) {
        return advancement.m_138325_().containsKey(criterion) && m_135996_(advancement).m_8196_(criterion);
    }
}
