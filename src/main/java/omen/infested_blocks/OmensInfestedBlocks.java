/*
 * Mod entry point. The constructor loads the common config, attaches the deferred registers and
 * lifecycle listeners to the mod event bus, and subscribes the gameplay handlers on Forge's global
 * event bus. The static GROUP tab is read by the block items that ModBlocks creates.
 */
package omen.infested_blocks;

import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.config.GhastStoneConfig;
import omen.infested_blocks.init.ModEntities;
import omen.infested_blocks.world.Generation;
import omen.infested_blocks.world.GenerationInit;

import org.slf4j.Logger;

@Mod("omens_infested_blocks")
public class OmensInfestedBlocks {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "omens_infested_blocks";
    
    public OmensInfestedBlocks() {
        // The config is registered and then loaded from the toml path before any registry is
        // attached, so values such as modGhastFireballGriefing are readable by the time gameplay
        // events fire.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // 1) Registrar o Config ANTES de tudo (Enum + carregamento imediato)
        // Método oficial para Forge: o tipo vem do enum ModConfig.Type
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                GhastStoneConfig.COMMON_SPEC
        );
        
        // Carrega/valida o arquivo toml imediatamente
        GhastStoneConfig.loadConfig(
                GhastStoneConfig.COMMON_SPEC,
                FMLPaths.CONFIGDIR.get().resolve("omens_infested_blocks-common.toml").toString()
        );
        
        // 2) Registrar Blocos/Itens/Features/WorldGen/Entities
        ModBlocks.BLOCKS.register(bus);
        // Each item supplier in ModBlocks reads its block's RegistryObject, so both ModBlocks
        // registers must be attached on this same bus.
        ModBlocks.ITEMS.register(bus);
        Generation.PLACED_FEATURES.register(bus);
        GenerationInit.CONFIGURED_FEATURES.register(bus);
        // The entity type registered here gets its attributes only through the
        // onEntityAttributeCreation listener added below.
        ModEntities.ENTITY_TYPES.register(bus);
        
        // 3) Listeners
        bus.addListener(this::onEntityAttributeCreation);
        bus.addListener(this::setup);
        
        // 4) Assinar eventos no EVENT_BUS correto (Forge!)
        MinecraftForge.EVENT_BUS.register(this);
        // BlockEventHandler's handlers are instance methods, so an instance, not the class, is
        // registered.
        MinecraftForge.EVENT_BUS.register(new BlockEventHandler());
        
        LOGGER.info("[{}] Registered event handlers (BlockEventHandler)", MODID);
    }
    
    /**
     * This tab holds every BlockItem from ModBlocks. Its icon is a new stack of the GHAST_STONE
     * item, built each time m_6976_ is called.
     */
    public static final CreativeModeTab GROUP = new CreativeModeTab(MODID) {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModBlocks.GHAST_STONE.get());
        }
    };
    
    private void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // StoneGhast reuses the attribute set built from Ghast.m_32752_(), so its stats follow
        // Ghast's.
        event.put(ModEntities.STONE_GHAST.get(), Ghast.m_32752_().m_22265_());
    }
    
    private void setup(final FMLCommonSetupEvent event) {
    }
}
