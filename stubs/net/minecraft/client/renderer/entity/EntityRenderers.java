// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * Builds a renderer for one type from an empty Context and throws if none was registered;
     * Minecraft's class has no such method and builds all renderers together from a Context
     * carrying the game's models.
     */
    public static EntityRenderer<?> create(EntityType<?> type) {
        return PROVIDERS.get(type).create(new EntityRendererProvider.Context());
    }
}
