// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /**
     * Priority is dropped, and flags never make goals exclude each other, unlike Minecraft's
     * selector.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
    }

    public void m_148096_() {
        goals.clear();
        running.clear();
    }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.m_8045_()) {
                goal.m_8041_();
                running.remove(goal);
            }
        }
        for (Goal goal : goals) {
            if (!running.contains(goal) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }
        for (Goal goal : goals) {
            if (running.contains(goal)) {
                goal.m_8037_();
            }
        }
    }
}
