// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
