/*
 * Builds a StoneGhast at a broken block's position, tags it with the block's StoneType and adds it
 * to the level, turning it toward the player and targeting them when one is given.
 */
package omen.infested_blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import omen.infested_blocks.entity.StoneGhast;
import omen.infested_blocks.init.ModEntities;

/**
 * Classe utilitária para spawnar Ghasts revestidos de pedra.
 */
public class GhastSpawner {
    public enum StoneType {
        DEFAULT, DEEPSLATE, ANDESITE, DIORITE, GRANITE, CALCITE, GRAVEL
    }
    
    public static void spawnStoneGhast(ServerLevel level, BlockPos pos, @Nullable Player player, StoneType stoneType) {
        // m_20615_ may return null, in which case nothing is spawned and no error is raised.
        StoneGhast ghast = ModEntities.STONE_GHAST.get().m_20615_(level);
        if (ghast != null) {
            // Define posição
            double x = pos.m_123341_() + 0.5D;
            // Centres the ghast on the block horizontally; for example, pos (10, 64, -3) gives
            // (10.5, 64.09, -2.5).
            double y = pos.m_123342_() + 0.09D;
            double z = pos.m_123343_() + 0.5D;
            ghast.m_6034_(x, y, z);
            
            // Se o jogador existe, calcula orientação
            if (player != null) {
                Vec3 ghastPos = ghast.m_20182_();
                Vec3 playerPos = player.m_20182_();
                
                double deltaX = playerPos.f_82479_ - ghastPos.f_82479_;
                double deltaZ = playerPos.f_82481_ - ghastPos.f_82481_;
                // Converts the horizontal offset to degrees and shifts it by 90. A player straight
                // along +Z (dx 0, dz 1) gives atan2 90° and yaw 0, and one straight along +X gives
                // yaw -90.
                float yaw = (float)(Math.atan2(deltaZ, deltaX) * (180D / Math.PI)) - 90.0F;
                
                ghast.m_146922_(yaw);
                ghast.f_20883_ = yaw;
                ghast.f_20885_ = yaw;
                
                // Define target e tempo para primeiro disparo
                ghast.m_6710_(player);
                ghast.initialChargeTime = 19;
            }
            
            // Define o tipo de pedra
            ghast.setStoneType(stoneType);
            
            // Spawna o ghast
            level.m_7967_(ghast);
        }
    }
}
