// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_154677_ = new SoundType();
    public static final SoundType f_154660_ = new SoundType();
    public static final SoundType f_56739_ = new SoundType();
}
