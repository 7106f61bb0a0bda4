// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds only two worldgen registry keys and no entries; Minecraft's Registry also stores entries
 * and looks them up by key.
 */
public abstract class Registry<T> {
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_122881_ = ResourceKey.registry("worldgen/configured_feature");
    public static final ResourceKey<Registry<PlacedFeature>> f_194567_ = ResourceKey.registry("worldgen/placed_feature");
}
