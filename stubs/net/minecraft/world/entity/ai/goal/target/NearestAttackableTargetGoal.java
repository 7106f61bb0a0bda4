// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private final Predicate<LivingEntity> predicate;

    /**
     * Interval and mustReach are ignored, and the search reruns every tick, whereas Minecraft
     * searches only at random intervals and sets the target once on start.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        this.predicate = predicate;
    }

    private LivingEntity findTarget() {
        double range = mob.attributes.followRange();
        return mob.f_19853_.entities.stream()
                .filter(e -> e != mob && targetType.isInstance(e) && mob.m_20280_(e) <= range * range)
                .map(e -> (LivingEntity) e)
                .filter(e -> predicate.test(e) && (!mustSee || mob.m_142582_(e)))
                .min(Comparator.comparingDouble(mob::m_20280_))
                .orElse(null);
    }

    @Override
    public boolean m_8036_() {
        return findTarget() != null;
    }

    @Override
    public void m_8037_() {
        mob.m_6710_(findTarget());
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
    }
}
