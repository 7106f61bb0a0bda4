/*
 * Builds the placed features that scatter the mod's ghast vein types through the world. Each of
 * the seven RegistryObject suppliers reads a base count from GhastStoneConfig and scales and
 * clamps it with scaledVeinsPerChunk. It then wraps the count in the shared modifier chain from
 * createPlacementModifiers and binds the result to the matching configured feature from
 * GenerationInit. Those configured features must already be registered when these suppliers run,
 * because each supplier resolves its GenerationInit entry's holder.
 */
package omen.infested_blocks.world;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.config.GhastStoneConfig;

public class Generation {
    /**
     * Placed features are registered under the "omens_infested_blocks" namespace, and the
     * suppliers below run when this register fires, not when the class loads.
     */
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES =
            DeferredRegister.create(Registry.f_194567_, "omens_infested_blocks");

    /**
     * Multiplies the base count by worldgenMultiplier, rounds to the nearest whole number and
     * clamps the result to 0..64, which keeps the int cast in range. For example, base 3 with
     * multiplier 0.5 gives round(1.5) = 2. Base 40 with multiplier 2.0 gives 80, which is cut to
     * 64. A negative product gives 0, so no veins are placed.
     */
    private static int scaledVeinsPerChunk(int baseVeinsPerChunk) {
        double multiplier = GhastStoneConfig.COMMON.worldgenMultiplier.get();
        long scaled = Math.round(baseVeinsPerChunk * multiplier);
        if (scaled < 0L) {
            scaled = 0L;
        }
        if (scaled > 64L) {
            scaled = 64L;
        }
        return (int) scaled;
    }

    /**
     * Builds the modifier chain in order. CountPlacement repeats the origin veinsPerChunk times,
     * InSquarePlacement spreads each copy across the chunk, HeightRangePlacement picks a height
     * between -64 and 320, and BiomeFilter drops positions whose biome does not carry this
     * feature. The count must expand first so that each copy is moved on its own.
     */
    private static List<PlacementModifier> createPlacementModifiers(int veinsPerChunk) {
        return List.of(
                CountPlacement.m_191628_(veinsPerChunk),
                InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(320)),
                BiomeFilter.m_191561_()
        );
    }

    /**
     * Config values are read when this supplier runs, so the count is fixed into the PlacedFeature
     * at that moment. The entries below follow the same pattern, each with its own count setting
     * and GenerationInit entry.
     */
    public static final RegistryObject<PlacedFeature> GHAST_STONE_BLOCKS = PLACED_FEATURES.register("ghast_stone_blocks", () -> new PlacedFeature(GenerationInit.GHAST_STONE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkStone.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_DEEPSLATE_BLOCKS = PLACED_FEATURES.register("ghast_deepslate_blocks", () -> new PlacedFeature(GenerationInit.GHAST_DEEPSLATE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkDeepslate.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_ANDESITE_BLOCKS = PLACED_FEATURES.register("ghast_andesite_blocks", () -> new PlacedFeature(GenerationInit.GHAST_ANDESITE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkAndesite.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_DIORITE_BLOCKS = PLACED_FEATURES.register("ghast_diorite_blocks", () -> new PlacedFeature(GenerationInit.GHAST_DIORITE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkDiorite.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_GRANITE_BLOCKS = PLACED_FEATURES.register("ghast_granite_blocks", () -> new PlacedFeature(GenerationInit.GHAST_GRANITE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkGranite.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_CALCITE_BLOCKS = PLACED_FEATURES.register("ghast_calcite_blocks", () -> new PlacedFeature(GenerationInit.GHAST_CALCITE.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkCalcite.get()))));
    public static final RegistryObject<PlacedFeature> GHAST_GRAVEL_BLOCKS = PLACED_FEATURES.register("ghast_gravel_blocks", () -> new PlacedFeature(GenerationInit.GHAST_GRAVEL.getHolder().get(), createPlacementModifiers(scaledVeinsPerChunk(GhastStoneConfig.COMMON.veinsPerChunkGravel.get()))));

}
