/*
 * Defines the configured ore features that Generation places, one per ghast variant. Each supplier
 * builds a ConfiguredFeature of Feature.f_65731_ with an OreConfiguration holding a single target.
 * That target is a BlockMatchTest on one vanilla block, paired with a state of the matching
 * ModBlocks block. All seven use the same veinSizeMax setting as their size, read when each
 * supplier runs.
 */
package omen.infested_blocks.world;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.config.GhastStoneConfig;

public class GenerationInit {
    /**
     * Uses the same "omens_infested_blocks" namespace as Generation. Generation's suppliers look
     * these entries up through their holders, so this register must have fired before the placed
     * features are built.
     */
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
            DeferredRegister.create(Registry.f_122881_, "omens_infested_blocks");

    /**
     * The supplier calls ModBlocks.GHAST_STONE.get(), so the mod's blocks must already be
     * registered when this feature is built.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_STONE = CONFIGURED_FEATURES.register(
            "ghast_stone",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_50069_),
                                    ModBlocks.GHAST_STONE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * BlockMatchTest compares only the block and not its properties, so every state of the matched
     * vanilla block counts as a target.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_DEEPSLATE = CONFIGURED_FEATURES.register(
            "ghast_deepslate",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_152550_),
                                    ModBlocks.GHAST_DEEPSLATE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * The size comes from the shared veinSizeMax, so changing that one setting resizes all seven
     * vein types at once. How often each type appears is tuned separately in Generation.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_ANDESITE = CONFIGURED_FEATURES.register(
            "ghast_andesite",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_50334_),
                                    ModBlocks.GHAST_ANDESITE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * List.of makes the target list immutable. With one entry, any block that fails the test is
     * left untouched by this vein.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_DIORITE = CONFIGURED_FEATURES.register(
            "ghast_diorite",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_50228_),
                                    ModBlocks.GHAST_DIORITE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * This string becomes the registry path. Generation refers to the entry only through the
     * GHAST_GRANITE field, never by this name.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_GRANITE = CONFIGURED_FEATURES.register(
            "ghast_granite",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_50122_),
                                    ModBlocks.GHAST_GRANITE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * Generation.GHAST_CALCITE_BLOCKS wraps this entry through its holder, so renaming the field
     * or removing the entry here breaks that supplier.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_CALCITE = CONFIGURED_FEATURES.register(
            "ghast_calcite",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_152497_),
                                    ModBlocks.GHAST_CALCITE.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );

    /**
     * Like the other variants, this one holds a single target, so the ore feature writes the
     * ModBlocks state only in place of the one matched vanilla block.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> GHAST_GRAVEL = CONFIGURED_FEATURES.register(
            "ghast_gravel",
            () -> new ConfiguredFeature<> (
                    Feature.f_65731_,
                    new OreConfiguration(
                            List.of(OreConfiguration.m_161021_(
                                    new BlockMatchTest(Blocks.f_49994_),
                                    ModBlocks.GHAST_GRAVEL.get().m_49966_()
                            )),
                            GhastStoneConfig.COMMON.veinSizeMax.get()
                    )
            )
    );
}
