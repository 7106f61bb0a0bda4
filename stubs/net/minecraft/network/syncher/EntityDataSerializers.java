// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Class<Integer> f_135028_ = Integer.class;
}
