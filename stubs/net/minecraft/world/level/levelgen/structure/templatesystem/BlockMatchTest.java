// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public record BlockMatchTest(Block block) {
}
