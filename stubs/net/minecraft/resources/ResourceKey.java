// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> registry(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", path));
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
