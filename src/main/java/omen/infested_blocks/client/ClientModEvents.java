/*
 * Binds the mod's stone ghast entity type to StoneGhastRenderer when the game collects entity
 * renderers, so the client knows how to draw it.
 */
package omen.infested_blocks.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import omen.infested_blocks.OmensInfestedBlocks;
import omen.infested_blocks.client.renderer.StoneGhastRenderer;
import omen.infested_blocks.init.ModEntities;

/**
 * Client-only registrations on the mod bus. The loader registers this class only on the client.
 */
@Mod.EventBusSubscriber(modid = OmensInfestedBlocks.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // StoneGhastRenderer::new is the provider, called with each renderer context the game
        // hands over.
        event.registerEntityRenderer(ModEntities.STONE_GHAST.get(), StoneGhastRenderer::new);
    }
}
