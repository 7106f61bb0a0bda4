// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
    }

    /**
     * Only applies the scale hook and returns the texture; Minecraft's render returns nothing,
     * also takes a buffer source and light, and draws the model after scaling.
     */
    public ResourceLocation render(T entity, PoseStack poseStack, float partialTicks) {
        m_7546_(entity, poseStack, partialTicks);
        return m_5478_(entity);
    }
}
