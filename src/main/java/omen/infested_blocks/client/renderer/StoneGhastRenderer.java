/*
 * Client renderer for StoneGhast that picks one of fourteen textures from the entity's StoneType
 * and the boolean m_32756_, which selects the _shooting variant. Every texture lives under the mod
 * namespace at textures/entity/<type>_ghast.png or <type>_ghast_shooting.png, so a new StoneType
 * needs a new pair of files and a new case here. Any other Ghast passed in falls back to the plain
 * stone texture.
 */
package omen.infested_blocks.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

import omen.infested_blocks.OmensInfestedBlocks;
import omen.infested_blocks.entity.StoneGhast;

public class StoneGhastRenderer extends GhastRenderer {
    // Texturas para diferentes tipos de ghasts
    private static final ResourceLocation STONE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/stone_ghast.png");
    private static final ResourceLocation STONE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/stone_ghast_shooting.png");
    
    private static final ResourceLocation DEEPSLATE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/deepslate_ghast.png");
    private static final ResourceLocation DEEPSLATE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/deepslate_ghast_shooting.png");
    
    private static final ResourceLocation ANDESITE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/andesite_ghast.png");
    private static final ResourceLocation ANDESITE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/andesite_ghast_shooting.png");
    
    private static final ResourceLocation DIORITE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/diorite_ghast.png");
    private static final ResourceLocation DIORITE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/diorite_ghast_shooting.png");
    
    private static final ResourceLocation GRANITE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/granite_ghast.png");
    private static final ResourceLocation GRANITE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/granite_ghast_shooting.png");
    
    private static final ResourceLocation CALCITE_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/calcite_ghast.png");
    private static final ResourceLocation CALCITE_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/calcite_ghast_shooting.png");
    
    private static final ResourceLocation GRAVEL_GHAST_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/gravel_ghast.png");
    private static final ResourceLocation GRAVEL_GHAST_SHOOTING_TEXTURE = new ResourceLocation(OmensInfestedBlocks.MODID, "textures/entity/gravel_ghast_shooting.png");
    
    public StoneGhastRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
    
    @Override
    public ResourceLocation m_5478_(Ghast entity) {
        if (entity instanceof StoneGhast stoneGhast) {
            // Each case returns, so nothing falls through. DEFAULT has no case of its own and
            // lands in default, as would any StoneType added later without a case. For example, a
            // CALCITE ghast with m_32756_ true gets calcite_ghast_shooting.png.
            switch (stoneGhast.getStoneType()) {
                case DEEPSLATE:
                    return stoneGhast.m_32756_() ? DEEPSLATE_GHAST_SHOOTING_TEXTURE : DEEPSLATE_GHAST_TEXTURE;
                case ANDESITE:
                    return stoneGhast.m_32756_() ? ANDESITE_GHAST_SHOOTING_TEXTURE : ANDESITE_GHAST_TEXTURE;
                case DIORITE:
                    return stoneGhast.m_32756_() ? DIORITE_GHAST_SHOOTING_TEXTURE : DIORITE_GHAST_TEXTURE;
                case GRANITE:
                    return stoneGhast.m_32756_() ? GRANITE_GHAST_SHOOTING_TEXTURE : GRANITE_GHAST_TEXTURE;
                case CALCITE:
                    return stoneGhast.m_32756_() ? CALCITE_GHAST_SHOOTING_TEXTURE : CALCITE_GHAST_TEXTURE;
                case GRAVEL:
                    return stoneGhast.m_32756_() ? GRAVEL_GHAST_SHOOTING_TEXTURE : GRAVEL_GHAST_TEXTURE;
                default:
                    return stoneGhast.m_32756_() ? STONE_GHAST_SHOOTING_TEXTURE : STONE_GHAST_TEXTURE;
            }
        }
        // Reached only for a Ghast that is not a StoneGhast. It always gets the idle stone
        // texture, whatever m_32756_ returns.
        return STONE_GHAST_TEXTURE;
    }
    
    /**
     * Replaces the parent's m_7546_ without calling super, so the only transform applied is a unit
     * scale, which leaves the pose stack unchanged. Any size change has to be made here.
     */
    @Override
    protected void m_7546_(Ghast entity, PoseStack poseStack, float partialTickTime) {
        // Mantém o tamanho padrão
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }
}
