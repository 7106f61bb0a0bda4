// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity exploder;
    private final Vec3 center;
    private final double reach;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity exploder, Vec3 center, float power) {
        this.level = level;
        this.exploder = exploder;
        this.center = center;
        this.reach = power * 2.0D;
    }

    public Entity getExploder() {
        return exploder;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    private double distance(double x, double y, double z) {
        return new Vec3(x - center.f_82479_, y - center.f_82480_, z - center.f_82481_).m_82553_();
    }

    private static double nearest(double center, int block) {
        return Math.max(block, Math.min(block + 1.0D, center));
    }

    /**
     * Every non-air block whose nearest point lies within twice the power is removed, with no
     * rays, blast resistance or randomness as in Minecraft.
     */
    public void explode() {
        BlockPos origin = new BlockPos(center.f_82479_, center.f_82480_, center.f_82481_);
        int r = (int) Math.ceil(reach);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (level.isSolid(pos) && distance(nearest(center.f_82479_, pos.x()), nearest(center.f_82480_, pos.y()), nearest(center.f_82481_, pos.z())) <= reach) {
                        toBlow.add(pos);
                    }
                }
            }
        }
        List<LivingEntity> hurt = level.entities.stream()
                .filter(e -> e instanceof LivingEntity && distance(e.m_20185_(), e.m_20186_(), e.m_20189_()) <= reach)
                .map(e -> (LivingEntity) e).toList();
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this));
        for (BlockPos pos : toBlow) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        for (LivingEntity entity : hurt) {
            // Damage falls linearly, ignoring exposure, unlike Minecraft's formula: for power 1 at
            // distance 1, reach is 2, closeness is 0.5 and damage is 0.5 × 8 + 1 = 5.
            double closeness = 1.0D - distance(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) / reach;
            entity.m_6469_(new DamageSource(true, false), (float) (closeness * 8.0D + 1.0D));
        }
    }
}
