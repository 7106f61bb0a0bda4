// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public boolean m_183429_() {
        return false;
    }

    /**
     * Unchanged in this stub; Minecraft halves it unless every-tick updates are required.
     */
    protected int m_183277_(int ticks) {
        return ticks;
    }

    public void m_7021_(EnumSet<Flag> flags) {
    }

    public enum Flag {
        MOVE, LOOK
    }
}
