// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
