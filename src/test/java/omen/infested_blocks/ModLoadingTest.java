/*
 * Checks what a first client start leaves behind: registered blocks, items, entity, features and
 * renderer, a config file with every default and comment, the renderer's texture per stone type,
 * and bundled JSON that names exactly the registered blocks and placed features. Resources are
 * read from the test classpath and names pulled out by regular expressions rather than by parsing
 * the JSON.
 */
package omen.infested_blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.client.renderer.StoneGhastRenderer;
import omen.infested_blocks.entity.StoneGhast;
import omen.infested_blocks.init.ModEntities;
import omen.infested_blocks.world.Generation;
import omen.infested_blocks.world.GenerationInit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod as a client with no config file, as on a first start.
 */
class ModLoadingTest {
    private static final String MODID = OmensInfestedBlocks.MODID;
    private static final Path CONFIG = Path.of("config", "omens_infested_blocks-common.toml");

    @BeforeAll
    static void loadWithoutConfigFile() throws Exception {
        // Deleting first forces the load to create the file from defaults; ConfigFileTest and
        // WorldTest use the same path.
        Files.deleteIfExists(CONFIG);
        // true loads the client side too, which runs ClientModEvents and registers the renderer
        // that later tests create.
        ModLoader.load(true);
    }

    private static Path resource(String path) throws Exception {
        // Every %s becomes the mod id; Path.of on the URI only works while resources sit in a
        // folder rather than a jar, which Files.list below needs.
        return Path.of(ModLoadingTest.class.getResource("/" + path.replace("%s", MODID)).toURI());
    }

    private static Set<String> matches(String path, String regex) throws Exception {
        String text = Files.readString(resource(path));
        // Keeps capture group 1 of each match in a set, so duplicates collapse and a pattern with
        // no group throws.
        return Pattern.compile(regex).matcher(text).results().map(m -> m.group(1)).collect(Collectors.toSet());
    }

    @Test
    void loaderRegistersBlocksItemsEntityFeaturesConfigAndRenderer() {
        assertEquals(7, ModBlocks.BLOCKS.getEntries().size());
        assertEquals(7, ModBlocks.ITEMS.getEntries().size());
        for (RegistryObject<Item> item : ModBlocks.ITEMS.getEntries()) {
            assertInstanceOf(BlockItem.class, item.get());
            assertSame(OmensInfestedBlocks.GROUP, item.get().tab);
        }
        // The item behind the tab's m_6976_() must be GHAST_STONE's own item.
        assertSame(ModBlocks.GHAST_STONE.get().m_5456_(), OmensInfestedBlocks.GROUP.m_6976_().item);

        EntityType<StoneGhast> type = ModEntities.STONE_GHAST.get();
        assertEquals(new ResourceLocation(MODID, "stone_ghast"), type.m_204041_().m_205785_().m_135782_());
        // A fresh stone ghast starts at 10 health, a figure WorldTest also relies on.
        assertEquals(10.0F, type.m_20615_(new ServerLevel()).getHealth());

        // Counts only entries whose holder is present, so a feature declared but never bound
        // fails.
        assertEquals(7, GenerationInit.CONFIGURED_FEATURES.getEntries().stream().filter(f -> f.getHolder().isPresent()).count());
        assertEquals(7, Generation.PLACED_FEATURES.getEntries().stream().filter(f -> f.getHolder().isPresent()).count());
        assertTrue(Files.exists(CONFIG));
        assertInstanceOf(StoneGhastRenderer.class, EntityRenderers.create(type));
    }

    @Test
    void firstStartWritesEveryKeyAtItsDefaultWithItsComment() throws Exception {
        CommentedConfig file = TomlFormat.instance().createParser().parse(Files.readString(CONFIG));
        String advanced = "WorldGeneration.Advanced.veinsPerChunk";
        // Expected defaults: vein size 8, multiplier 1.0, stone and deepslate 4, the other five
        // stones 1, fireball griefing off.
        Map<String, Object> defaults = Map.of("WorldGeneration.veinSizeMax", 8, "WorldGeneration.worldgenMultiplier", 1.0D,
                advanced + "Stone", 4, advanced + "Deepslate", 4, advanced + "Andesite", 1, advanced + "Diorite", 1,
                advanced + "Granite", 1, advanced + "Calcite", 1, advanced + "Gravel", 1, "Entities.modGhastFireballGriefing", false);
        defaults.forEach((path, value) -> {
            // The path doubles as the failure message, so a missing key or comment names itself.
            assertEquals(value, file.get(path), path);
            assertNotNull(file.getComment(path), path);
        });
        for (String section : List.of("WorldGeneration", "WorldGeneration.Advanced", "Entities")) {
            assertNotNull(file.getComment(section), section);
        }
    }

    @Test
    void rendererPicksTheTextureOfEachStoneTypeAndDrawsAtUnitScale() {
        StoneGhastRenderer renderer = (StoneGhastRenderer) EntityRenderers.create(ModEntities.STONE_GHAST.get());
        StoneGhast ghast = ModEntities.STONE_GHAST.get().m_20615_(new ServerLevel());
        for (GhastSpawner.StoneType type : GhastSpawner.StoneType.values()) {
            ghast.setStoneType(type);
            // DEFAULT uses the stone texture; any other constant's name, lowercased, is the
            // prefix, e.g. DEEPSLATE gives deepslate_ghast.png.
            String stone = type == GhastSpawner.StoneType.DEFAULT ? "stone" : type.name().toLowerCase(Locale.ROOT);
            for (boolean charging : new boolean[] {false, true}) {
                // m_32758_ sets the flag that must switch to the _shooting texture.
                ghast.m_32758_(charging);
                // A fresh PoseStack per render, since scaling multiplies into it and would
                // compound across renders.
                PoseStack pose = new PoseStack();
                ResourceLocation texture = renderer.render(ghast, pose, 1.0F);
                assertEquals(new ResourceLocation(MODID, "textures/entity/" + stone + "_ghast" + (charging ? "_shooting" : "") + ".png"), texture);
                // Unit scale on every axis: none of the 4.5 that GhastRenderer applies may reach
                // the pose.
                assertEquals(List.of(1.0F, 1.0F, 1.0F), List.of(pose.scaleX, pose.scaleY, pose.scaleZ));
                assertNotNull(getClass().getResource("/assets/" + MODID + "/" + texture.path()), texture.toString());
            }
        }
        Ghast vanilla = EntityType.GHAST.m_20615_(new ServerLevel());
        vanilla.m_32758_(true);
        // A vanilla ghast, even with the flag set, falls back to the plain stone texture.
        assertEquals(new ResourceLocation(MODID, "textures/entity/stone_ghast.png"), renderer.render(vanilla, new PoseStack(), 1.0F));
    }

    @Test
    void everyBlockHasItsFilesAndTheFilesNameOnlyRegisteredBlocks() throws Exception {
        Set<String> blocks = ModBlocks.BLOCKS.getEntries().stream().map(b -> b.getId().path()).collect(Collectors.toSet());
        for (String folder : List.of("assets/%s/blockstates", "assets/%s/models/item", "data/%s/loot_tables/blocks")) {
            try (Stream<Path> files = Files.list(resource(folder))) {
                // Set equality per folder catches both a block missing its file and a file naming
                // no registered block.
                assertEquals(blocks, files.map(f -> f.getFileName().toString().replace(".json", "")).collect(Collectors.toSet()), folder);
            }
        }
        for (String block : blocks) {
            // The host is the path minus the ghast_ prefix, e.g. ghast_gravel gives gravel;
            // blockstate and item model must reference only that vanilla block.
            Set<String> host = Set.of(block.substring("ghast_".length()));
            assertEquals(host, matches("assets/%s/blockstates/" + block + ".json", "minecraft:block/(\\w+)"));
            assertEquals(host, matches("assets/%s/models/item/" + block + ".json", "minecraft:block/(\\w+)"));
            assertEquals(Set.of(block), matches("data/%s/loot_tables/blocks/" + block + ".json", MODID + ":(\\w+)"));
        }
        // Captures quoted keys made of a word, a dot, the mod id and an optional dotted suffix,
        // e.g. block.<modid>.ghast_stone or itemGroup.<modid>.
        Set<String> lang = matches("assets/%s/lang/en_us.json", "\"(\\w+\\." + MODID + "(?:\\.\\w+)?)\"");
        // Seven blocks plus the entity and the tab make nine keys; any further mod key fails.
        assertEquals(lang.size(), blocks.size() + 2);
        assertTrue(lang.containsAll(List.of("entity." + MODID + ".stone_ghast", "itemGroup." + MODID)));
        blocks.forEach(block -> assertTrue(lang.contains("block." + MODID + "." + block), block));
        // Gravel alone is shovel-mineable and every other block pickaxe-mineable.
        assertEquals(Set.of("ghast_gravel"), matches("data/minecraft/tags/blocks/mineable/shovel.json", MODID + ":(\\w+)"));
        Set<String> pickaxe = matches("data/minecraft/tags/blocks/mineable/pickaxe.json", MODID + ":(\\w+)");
        assertEquals(blocks.stream().filter(b -> !b.equals("ghast_gravel")).collect(Collectors.toSet()), pickaxe);
    }

    @Test
    void biomeModifierAddsExactlyTheRegisteredPlacedFeaturesUnderground() throws Exception {
        String path = "data/%s/forge/biome_modifier/add_infested_blocks.json";
        Set<String> placed = Generation.PLACED_FEATURES.getEntries().stream().map(f -> f.getId().toString()).collect(Collectors.toSet());
        // Every mod-prefixed quoted value must be a registered placed feature, and each placed
        // feature must appear.
        assertEquals(placed, matches(path, "\"(" + MODID + ":\\w+)\""));
        // The remaining values after a colon and space must be exactly the modifier type, the
        // overworld biome tag and the underground_ores step.
        assertEquals(Set.of("forge:add_features", "#minecraft:is_overworld", "underground_ores"), matches(path, ": \"([^\"]+)\""));
    }
}
