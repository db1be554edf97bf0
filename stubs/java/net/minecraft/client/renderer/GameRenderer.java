// Stand-in for Minecraft's GameRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    private Minecraft f_109059_;
    public final ItemInHandRenderer f_109055_;

    public GameRenderer(Minecraft minecraft) {
        this.f_109059_ = minecraft;
        this.f_109055_ = new ItemInHandRenderer(minecraft);
    }

    public void m_109148_() { f_109055_.m_109311_(); }

    /**
     * Checks entities only; Minecraft's ray-traces blocks first and keeps a block or miss result,
     * where this stub leaves null when no entity is hit.
     */
    public void m_109087_(float partialTick) {
        LocalPlayer player = f_109059_.f_91074_;
        f_109059_.f_91076_ = null;
        f_109059_.f_91077_ = null;
        double reach = player.getEntityReach();
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(reach));
        Entity nearest = null;
        Vec3 nearestHit = null;
        for (Entity entity : f_109059_.f_91073_.m_6249_(player, player.m_20191_().m_82369_(end.m_82546_(eye)).m_82400_(1.0), e -> !e.m_5833_() && e.m_6087_())) {
            Optional<Vec3> hit = entity.m_20191_().m_82371_(eye, end);
            if (hit.isPresent() && (nearestHit == null || eye.m_82557_(hit.get()) < eye.m_82557_(nearestHit))) {
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        if (nearest != null) {
            f_109059_.f_91077_ = new EntityHitResult(nearest, nearestHit);
            f_109059_.f_91076_ = nearest;
        }
    }
}
