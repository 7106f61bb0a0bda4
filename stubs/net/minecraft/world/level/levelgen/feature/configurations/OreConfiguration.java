// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;

/**
 * Lacks the real record's air-exposure discard chance.
 */
public record OreConfiguration(List<TargetBlockState> targetStates, int size) {
    public static TargetBlockState m_161021_(BlockMatchTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public record TargetBlockState(BlockMatchTest target, BlockState state) {
    }
}
