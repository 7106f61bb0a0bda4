// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.block;

/**
 * Unregistered, property-less blocks, unlike the registered real ones.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(null);
    public static final Block f_50069_ = new Block(null);
    public static final Block f_152550_ = new Block(null);
    public static final Block f_50334_ = new Block(null);
    public static final Block f_50228_ = new Block(null);
    public static final Block f_50122_ = new Block(null);
    public static final Block f_152497_ = new Block(null);
    public static final Block f_49994_ = new Block(null);
}
