// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
    }

    /**
     * Empty in this stub, whereas Minecraft's base control steers the mob toward its wanted
     * position.
     */
    public void m_8126_() {
    }

    public boolean m_24995_() {
        return f_24981_ == Operation.MOVE_TO;
    }

    public double m_25000_() {
        return f_24975_;
    }

    public double m_25001_() {
        return f_24976_;
    }

    public double m_25002_() {
        return f_24977_;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24981_ = Operation.MOVE_TO;
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
