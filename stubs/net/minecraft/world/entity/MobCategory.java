// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER
}
