/*
 * Declares the mod's seven ghast blocks through Forge deferred registers and gives each one a
 * BlockItem of the same name in OmensInfestedBlocks.GROUP. Six are plain Blocks with hardness 0.75
 * and resistance 6.0 that differ only in name and sound; ghast_gravel is a FallingBlock with 0.6
 * for both values. Both registers must be attached to the mod bus before the RegistryObjects
 * resolve, and BlockEventHandler maps each entry back to a GhastSpawner.StoneType.
 */
package omen.infested_blocks.blocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.OmensInfestedBlocks;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, OmensInfestedBlocks.MODID);
    /**
     * Items are registered under the same names as the blocks, so each item's id matches its
     * block's id.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, OmensInfestedBlocks.MODID);
    
    public static final RegistryObject<Block> GHAST_STONE = registerBlock(
        "ghast_stone",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_56742_
    );
    
    public static final RegistryObject<Block> GHAST_DEEPSLATE = registerBlock(
        "ghast_deepslate",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_154677_
    );
    
    public static final RegistryObject<Block> GHAST_ANDESITE = registerBlock(
        "ghast_andesite",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_56742_
    );
    
    public static final RegistryObject<Block> GHAST_DIORITE = registerBlock(
        "ghast_diorite",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_56742_
    );
    
    public static final RegistryObject<Block> GHAST_GRANITE = registerBlock(
        "ghast_granite",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_56742_
    );
    
    public static final RegistryObject<Block> GHAST_CALCITE = registerBlock(
        "ghast_calcite",
        Material.f_76278_,
        0.75f,
        6.0f,
        SoundType.f_154660_
    );
    
    public static final RegistryObject<Block> GHAST_GRAVEL = registerFallingBlockWithItem(
        "ghast_gravel",
        Material.f_76317_,
        0.6f,
        0.6f,
        SoundType.f_56739_
    );
    
    /**
     * The supplier runs only when Forge fires registration, and each call builds a new Properties
     * chain from the given material, strength pair, m_60999_ and sound.
     */
    private static RegistryObject<Block> registerBlock(String name, Material material,
                                                       float hardness, float resistance, SoundType soundType) {
        return registerBlockWithItem(name, () -> new Block(BlockBehaviour.Properties.m_60939_(material)
                .m_60913_(hardness, resistance)
                .m_60999_()
                .m_60918_(soundType)));
    }
    
    private static <T extends Block> RegistryObject<T> registerBlockWithItem(String name, Supplier<T> block) {
        RegistryObject<T> registeredBlock = BLOCKS.register(name, block);
        // The item supplier calls registeredBlock.get() lazily, which works because Forge fills
        // the block registry before the item registry.
        ITEMS.register(name, () -> new BlockItem(registeredBlock.get(), new Item.Properties().m_41491_(OmensInfestedBlocks.GROUP)));
        return registeredBlock;
    }
    
    /**
     * Uses the same Properties chain as registerBlock but constructs a FallingBlock. The result is
     * still typed RegistryObject<Block>, so callers that need FallingBlock must cast.
     */
    private static RegistryObject<Block> registerFallingBlockWithItem(String name, Material material,
                                                                      float hardness, float resistance, SoundType soundType) {
        return registerBlockWithItem(name, () -> new FallingBlock(BlockBehaviour.Properties.m_60939_(material)
                .m_60913_(hardness, resistance)
                .m_60999_()
                .m_60918_(soundType)));
    }
}
