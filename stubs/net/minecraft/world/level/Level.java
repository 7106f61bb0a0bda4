// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean isSolid(BlockPos pos) {
        return m_8055_(pos).m_60734_() != Blocks.f_50016_;
    }

    /**
     * Flags are ignored and no neighbours are updated, unlike Minecraft, which uses the flags for
     * block updates and client sync.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_5898_(Player player, int type, BlockPos pos, int data) {
        levelEvents.add(type);
    }

    /**
     * Any non-air block counts as a full cube, and entities are never checked, whereas Minecraft
     * tests collision shapes and entities.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (isSolid(new BlockPos(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) {
                entity.tick();
            }
        }
        entities.removeIf(entity -> entity.removed);
    }
}
