// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
