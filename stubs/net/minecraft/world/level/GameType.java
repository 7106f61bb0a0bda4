// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
