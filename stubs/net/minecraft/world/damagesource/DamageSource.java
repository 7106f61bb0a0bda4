// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource(false, false);
    private final boolean explosion;
    private final boolean fire;

    public DamageSource(boolean explosion, boolean fire) {
        this.explosion = explosion;
        this.fire = fire;
    }

    public boolean m_19372_() {
        return explosion;
    }

    public boolean m_19384_() {
        return fire;
    }
}
