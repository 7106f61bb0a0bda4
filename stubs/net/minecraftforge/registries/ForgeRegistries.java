// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Real fields are registries; their keys live in Keys.
 */
public class ForgeRegistries {
    public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.registry("block");
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.registry("item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = ResourceKey.registry("entity_type");
}
