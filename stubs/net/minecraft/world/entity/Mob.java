// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    protected MoveControl f_21342_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        m_8099_();
    }

    protected void m_8099_() {
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    @Override
    public void tick() {
        f_21346_.tick();
        f_21345_.tick();
        f_21342_.m_8126_();
        Vec3 motion = m_20184_();
        // Movement is all or nothing in this stub: a blocked step zeroes the motion, where
        // Minecraft slides along collisions.
        if (f_19853_.m_45756_(this, m_20191_().m_82383_(motion))) {
            m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
            m_20256_(motion.m_82490_(0.91D));
        } else {
            m_20256_(new Vec3(0, 0, 0));
        }
    }
}
