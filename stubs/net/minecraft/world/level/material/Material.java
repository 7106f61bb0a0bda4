// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76278_ = new Material();
    public static final Material f_76317_ = new Material();
}
