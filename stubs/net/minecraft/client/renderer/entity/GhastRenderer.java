// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.monster.Ghast;

public abstract class GhastRenderer extends LivingEntityRenderer<Ghast> {
    protected GhastRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void m_7546_(Ghast entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(4.5F, 4.5F, 4.5F);
    }
}
