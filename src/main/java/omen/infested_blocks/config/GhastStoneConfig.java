/*
 * Defines the mod's Forge configuration and loads it from a file. The static initializer runs the
 * builder once, so the spec and the `Common` holder of typed values are created together. `Common`
 * lays out a `WorldGeneration` section with a nested `Advanced` section, plus a separate
 * `Entities` section. `loadConfig` opens and loads the file, moves per-block vein counts from
 * their flat location into `Advanced`, and only then binds the spec to the file data.
 */
package omen.infested_blocks.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class GhastStoneConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // `configure` passes the builder to the `Common` constructor and then builds the spec, so
        // the left side of the pair holds the value handles and the right side holds the spec that
        // validates them.
        final Pair<Common, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = commonPair.getRight();
        COMMON = commonPair.getLeft();
    }

    public static class Common {
        // Blocks per vein
        public final ForgeConfigSpec.IntValue veinSizeMax;

        // Global worldgen rarity multiplier (1.0 = default; >1.0 = more common; <1.0 = less common)
        public final ForgeConfigSpec.DoubleValue worldgenMultiplier;

        // Base veins per chunk for each ghast-infested block, before applying worldgenMultiplier
        public final ForgeConfigSpec.IntValue veinsPerChunkStone;
        public final ForgeConfigSpec.IntValue veinsPerChunkDeepslate;
        public final ForgeConfigSpec.IntValue veinsPerChunkAndesite;
        public final ForgeConfigSpec.IntValue veinsPerChunkDiorite;
        public final ForgeConfigSpec.IntValue veinsPerChunkGranite;
        public final ForgeConfigSpec.IntValue veinsPerChunkCalcite;
        public final ForgeConfigSpec.IntValue veinsPerChunkGravel;

        // Entity settings
        public final ForgeConfigSpec.BooleanValue modGhastFireballGriefing;

        /**
         * Pushes and pops must stay balanced; nesting `Advanced` inside `WorldGeneration` gives
         * the keys paths such as `WorldGeneration.Advanced.veinsPerChunkStone`, and that path must
         * match the new path built in `migrateWorldgenKey`.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            builder.comment("World generation settings for Omens Infested Blocks.")
                    .push("WorldGeneration");

            // Allowed range is 1 to 32 with a default of 8, so a vein always asks for at least one
            // block.
            veinSizeMax = builder.comment("Maximum blocks per infested patch (vein size). Actual placed blocks may be lower depending on host availability.")
                    .defineInRange("veinSizeMax", 8, 1, 32);

            // The lower bound of 0.0 is allowed, so every per-block count can be scaled to
            // nothing.
            worldgenMultiplier = builder.comment("Single rarity knob: scales ALL \"veinsPerChunk*\" values (1.0 = default, 0.5 = half as common, 2.0 = twice as common).")
                    .defineInRange("worldgenMultiplier", 1.0D, 0.0D, 10.0D);

            builder.comment("Advanced per-block tuning. You can ignore this section and just change worldgenMultiplier.")
                    .push("Advanced");

            // Counts range from 0 to 64; stone and deepslate default to 4, and each of the other
            // hosts defaults to 1.
            veinsPerChunkStone = builder.comment("Base patches per chunk for Ghast-Infested Stone.")
                    .defineInRange("veinsPerChunkStone", 4, 0, 64);

            veinsPerChunkDeepslate = builder.comment("Base patches per chunk for Ghast-Infested Deepslate.")
                    .defineInRange("veinsPerChunkDeepslate", 4, 0, 64);

            veinsPerChunkAndesite = builder.comment("Base patches per chunk for Ghast-Infested Andesite.")
                    .defineInRange("veinsPerChunkAndesite", 1, 0, 64);

            veinsPerChunkDiorite = builder.comment("Base patches per chunk for Ghast-Infested Diorite.")
                    .defineInRange("veinsPerChunkDiorite", 1, 0, 64);

            veinsPerChunkGranite = builder.comment("Base patches per chunk for Ghast-Infested Granite.")
                    .defineInRange("veinsPerChunkGranite", 1, 0, 64);

            veinsPerChunkCalcite = builder.comment("Base patches per chunk for Ghast-Infested Calcite.")
                    .defineInRange("veinsPerChunkCalcite", 1, 0, 64);

            veinsPerChunkGravel = builder.comment("Base patches per chunk for Ghast-Infested Gravel.")
                    .defineInRange("veinsPerChunkGravel", 1, 0, 64);

            // The first pop closes `Advanced` and the second closes `WorldGeneration`, so
            // `Entities` sits at the top level rather than under world generation.
            builder.pop(); // Advanced

            builder.pop(); // WorldGeneration

            builder.comment("Entity behavior settings")
                    .push("Entities");

            // Defaults to false, so fireballs from this mod's ghasts leave blocks intact unless
            // the setting is enabled.
            modGhastFireballGriefing = builder.comment("If true, fireballs shot by ghasts from this mod can break blocks (like vanilla ghasts).")
                    .define("modGhastFireballGriefing", false);

            builder.pop(); // Entities
        }
    }

    public static void loadConfig(ForgeConfigSpec spec, String path) {
        // Built to sync its file access, save changes automatically, and replace the whole file
        // when writing.
        CommentedFileConfig configData = CommentedFileConfig.builder(new File(path))
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        // The file must be loaded before migration, otherwise the old keys would not be present to
        // move.
        configData.load();

        // Migrate existing configs: worldgen knobs written directly under WorldGeneration
        // are moved into WorldGeneration.Advanced.
        migrateWorldgenKey(configData, "veinsPerChunkStone");
        migrateWorldgenKey(configData, "veinsPerChunkDeepslate");
        migrateWorldgenKey(configData, "veinsPerChunkAndesite");
        migrateWorldgenKey(configData, "veinsPerChunkDiorite");
        migrateWorldgenKey(configData, "veinsPerChunkGranite");
        migrateWorldgenKey(configData, "veinsPerChunkCalcite");
        migrateWorldgenKey(configData, "veinsPerChunkGravel");

        // Binding happens after migration so the spec reads the relocated values instead of
        // falling back to defaults.
        spec.setConfig(configData);
    }

    private static void migrateWorldgenKey(CommentedFileConfig config, String key) {
        String oldPath = "WorldGeneration." + key;
        String newPath = "WorldGeneration.Advanced." + key;

        // Moves a value only if the old key exists and the new one does not; for example, a file
        // holding `WorldGeneration.veinsPerChunkStone = 6` ends with
        // `WorldGeneration.Advanced.veinsPerChunkStone = 6` and the old entry removed, while a
        // file holding both keys is left unchanged.
        if (config.contains(oldPath) && !config.contains(newPath)) {
            config.set(newPath, config.get(oldPath));
            config.remove(oldPath);
        }
    }
}
