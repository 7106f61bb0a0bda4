/*
 * Turns the mod's seven ghast blocks into spawn points. When a player on the server breaks one
 * while the held item has no level of Enchantments.f_44985_, the break event is canceled, the
 * block is replaced here, and GhastSpawner creates a StoneGhast whose StoneType matches the block.
 * A second handler strips block damage from LargeFireball explosions whose owner's entity type is
 * registered under MODID, unless the config allows it. Both handlers are instance methods, so they
 * only fire once an instance is registered on the Forge event bus.
 */
package omen.infested_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.config.GhastStoneConfig;

public class BlockEventHandler {
    
    /**
     * Mapeia o bloco de pedra revestida para seu tipo correspondente.
     * @param block O bloco quebrado.
     * @return O StoneType correspondente, ou null se não for um bloco de ghast stone.
     */
    private static GhastSpawner.StoneType getStoneTypeForBlock(Block block) {
        // Compares by identity against each registry object's block, so the registries must
        // already be populated. Any other block yields null, which ends the break handling.
        if (block == ModBlocks.GHAST_STONE.get()) return GhastSpawner.StoneType.DEFAULT;
        if (block == ModBlocks.GHAST_DEEPSLATE.get()) return GhastSpawner.StoneType.DEEPSLATE;
        if (block == ModBlocks.GHAST_ANDESITE.get()) return GhastSpawner.StoneType.ANDESITE;
        if (block == ModBlocks.GHAST_DIORITE.get()) return GhastSpawner.StoneType.DIORITE;
        if (block == ModBlocks.GHAST_GRANITE.get()) return GhastSpawner.StoneType.GRANITE;
        if (block == ModBlocks.GHAST_CALCITE.get()) return GhastSpawner.StoneType.CALCITE;
        if (block == ModBlocks.GHAST_GRAVEL.get()) return GhastSpawner.StoneType.GRAVEL;
        return null;
    }
    
    // --- Helper para verificar se uma entidade é um Ghast do mod (sem NBT)
    private static boolean isModGhast(Entity e) {
        // Only the ResourceLocation key of the entity's type is compared to MODID, so any Ghast
        // subclass the mod registers counts, while ghasts registered under another namespace do
        // not.
        if (!(e instanceof Ghast)) return false;
        ResourceLocation key = e.m_6095_().m_204041_()
            .m_205785_().m_135782_();
        return OmensInfestedBlocks.MODID.equals(key.m_135827_());
    }
    
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Returns when m_5776_ is true; the cast to ServerLevel below relies on this check having
        // passed.
        if (event.getLevel().m_5776_()) return;
        
        ServerLevel level = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        
        GhastSpawner.StoneType type = getStoneTypeForBlock(state.m_60734_());
        if (type == null) return;
        
        ItemStack tool = event.getPlayer().m_21205_();
        // Any enchantment level above zero counts; in that case the normal break runs and no ghast
        // spawns.
        boolean hasSilk = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;
        if (hasSilk) return;
        
        // Canceling stops the normal break, so the block is swapped here for the default state of
        // Blocks.f_50016_ with flag 3 before the ghast appears at the same position.
        event.setCanceled(true);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        GhastSpawner.spawnStoneGhast(level, pos, event.getPlayer(), type);
    }
    
    /**
     * Controla explosões de fireballs de qualquer Ghast do mod.
     */
    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Respeita config (true => permite griefing)
        if (GhastStoneConfig.COMMON.modGhastFireballGriefing.get()) return;
        
        Entity exploder = event.getExplosion().getExploder();
        // Explosions from anything other than a LargeFireball keep their block damage, as do
        // fireballs with a null owner.
        if (!(exploder instanceof LargeFireball fireball)) return;
        
        Entity owner = fireball.m_37282_();
        if (owner != null && isModGhast(owner)) {
            // Apenas limpa os blocos afetados, mantendo entidades.
            event.getAffectedBlocks().clear();
            // (Dano/knockback continuam normais.)
        }
    }
}
