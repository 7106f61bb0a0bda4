// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Projectile {
    private static final EntityType<LargeFireball> TYPE = new EntityType<>(null, EntityDimensions.m_20395_(1.0F, 1.0F));
    private final Vec3 step;
    private final int explosionPower;
    private int steps;

    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int explosionPower) {
        super(TYPE, level, owner);
        this.step = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1D);
        this.explosionPower = explosionPower;
        if (owner != null) {
            m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        }
    }

    @Override
    public void tick() {
        // Moves one block per tick in ten 0.1-block checks and bursts after 1000 steps, unlike
        // Minecraft's fireball, which accelerates along its power vector.
        for (int i = 0; i < 10 && !removed; i++) {
            m_6034_(m_20185_() + step.f_82479_, m_20186_() + step.f_82480_, m_20189_() + step.f_82481_);
            boolean hitsEntity = f_19853_.entities.stream().anyMatch(e -> e instanceof LivingEntity && e != m_37282_() && e.m_20191_().contains(m_20182_()));
            if (hitsEntity || f_19853_.isSolid(m_20183_()) || ++steps >= 1000) {
                removed = true;
                new Explosion(f_19853_, this, m_20182_(), explosionPower).explode();
            }
        }
    }
}
