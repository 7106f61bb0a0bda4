/*
 * Checks how loading treats a hand-edited common config: setup writes the file and loads the mod
 * once, then the tests read back both the rewritten TOML and the in-memory values. One test covers
 * key migration and clamping, and the other two check that the ore features built during load
 * carry that file's vein size and scaled counts.
 */
package omen.infested_blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.config.GhastStoneConfig;
import omen.infested_blocks.world.Generation;
import omen.infested_blocks.world.GenerationInit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The user's file is written before the mod loads: old layout, out-of-range values and a
 * multiplier of 1.25.
 */
class ConfigFileTest {
    private static final Path CONFIG = Path.of("config", "omens_infested_blocks-common.toml");
    private static final GhastStoneConfig.Common COMMON = GhastStoneConfig.COMMON;

    @BeforeAll
    static void loadWithTheUsersFile() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Stone and deepslate counts sit only at the old top level, gravel appears at both levels
        // with different values, and veinSizeMax 99 and calcite -3 are out of range.
        Files.writeString(CONFIG, """
                [WorldGeneration]
                veinSizeMax = 99
                worldgenMultiplier = 1.25
                veinsPerChunkStone = 10
                veinsPerChunkDeepslate = 60
                veinsPerChunkGravel = 7
                [WorldGeneration.Advanced]
                veinsPerChunkGravel = 2
                veinsPerChunkCalcite = -3
                """);
        // Must run after the write, since the asserts expect this load to have read the file and
        // written its corrections back.
        ModLoader.load(false);
    }

    private static <T> List<T> values(List<RegistryObject<T>> entries) {
        // Resolves each entry with get(); callers pair results by index, so they rely on
        // getEntries keeping registration order.
        return entries.stream().map(RegistryObject::get).toList();
    }

    @Test
    void oldKeysMoveIntoAdvancedAndValuesOutOfRangeComeBackAtTheirBound() throws Exception {
        CommentedConfig file = TomlFormat.instance().createParser().parse(Files.readString(CONFIG));
        // The file is read from disk, not COMMON, so this sees what the load wrote: stone existed
        // only under the old key, which is gone, and its 10 now sits under Advanced.
        assertFalse(file.contains("WorldGeneration.veinsPerChunkStone"));
        assertFalse(file.contains("WorldGeneration.veinsPerChunkDeepslate"));
        assertEquals(10, file.<Integer>get("WorldGeneration.Advanced.veinsPerChunkStone"));
        assertEquals(10, COMMON.veinsPerChunkStone.get());
        assertEquals(60, COMMON.veinsPerChunkDeepslate.get());
        // Both layouts present: the Advanced value wins and the old key stays.
        assertEquals(2, COMMON.veinsPerChunkGravel.get());
        assertEquals(7, file.<Integer>get("WorldGeneration.veinsPerChunkGravel"));

        // 99 comes back as 32 both in memory and in the file, and -3 comes back as 0; 1.25 is in
        // range and stays.
        assertEquals(32, COMMON.veinSizeMax.get());
        assertEquals(32, file.<Integer>get("WorldGeneration.veinSizeMax"));
        assertEquals(0, COMMON.veinsPerChunkCalcite.get());
        assertEquals(1.25D, COMMON.worldgenMultiplier.get());
    }

    @Test
    void oreFeaturesReplaceTheirHostWithTheGhastBlockAtTheConfiguredVeinSize() {
        // Listed in the same order as ModBlocks.BLOCKS and CONFIGURED_FEATURES register, so index
        // i ties a host, its ghast block and its feature together.
        List<Block> hosts = List.of(Blocks.f_50069_, Blocks.f_152550_, Blocks.f_50334_, Blocks.f_50228_, Blocks.f_50122_, Blocks.f_152497_, Blocks.f_49994_);
        List<Block> ghastBlocks = values(List.copyOf(ModBlocks.BLOCKS.getEntries()));
        List<ConfiguredFeature<?, ?>> features = values(List.copyOf(GenerationInit.CONFIGURED_FEATURES.getEntries()));
        for (int i = 0; i < hosts.size(); i++) {
            assertSame(Feature.f_65731_, features.get(i).feature());
            OreConfiguration.TargetBlockState target = OreConfiguration.m_161021_(new BlockMatchTest(hosts.get(i)), ghastBlocks.get(i).m_49966_());
            // One target matching the host and placing the ghast block's m_49966_() value; the
            // vein size is the clamped 32, not the default 8.
            assertEquals(new OreConfiguration(List.of(target), 32), features.get(i).config());
        }
    }

    @Test
    void placedFeaturesScaleTheBaseCountsAndClampThemTo64() {
        // Stone 10 x 1.25 = 12.5, deepslate 60 x 1.25 = 75, three defaults of 1, calcite 0, gravel 2 x 1.25 = 2.5.
        int[] counts = {13, 64, 1, 1, 1, 0, 3};
        // Counts round half up after scaling: 12.5 gives 13 and 2.5 gives 3, while 1 x 1.25 = 1.25
        // gives 1; 75 is over the cap and becomes 64.
        List<RegistryObject<ConfiguredFeature<?, ?>>> features = List.copyOf(GenerationInit.CONFIGURED_FEATURES.getEntries());
        List<PlacedFeature> placed = values(List.copyOf(Generation.PLACED_FEATURES.getEntries()));
        for (int i = 0; i < counts.length; i++) {
            // Identity check: each placed feature must wrap the very holder of the configured
            // feature at the same index.
            assertSame(features.get(i).getHolder().get(), placed.get(i).feature());
            // List equality is order-sensitive, so count, square spread, the height range from -64
            // to 320 and the biome filter must come in exactly this order.
            assertEquals(List.of(CountPlacement.m_191628_(counts[i]), InSquarePlacement.m_191715_(),
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(320)), BiomeFilter.m_191561_()),
                    placed.get(i).placement());
        }
    }
}
