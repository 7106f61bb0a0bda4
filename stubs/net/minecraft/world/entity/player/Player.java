// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(null, EntityDimensions.m_20395_(0.6F, 1.8F));

    static {
        ATTRIBUTES.put(TYPE, new AttributeSupplier(20.0D, 32.0D));
    }

    public GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, ItemStack mainHand) {
        super(TYPE, level);
        this.mainHand = mainHand;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    /**
     * Only the Forge event is posted before the block becomes air, whereas Minecraft's break path
     * also checks game mode and tool and drops items.
     */
    public BlockEvent.BreakEvent breakBlock(BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(f_19853_, pos, f_19853_.m_8055_(pos), this);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            f_19853_.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        return event;
    }
}
