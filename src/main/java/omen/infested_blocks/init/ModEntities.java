/*
 * Declares the stone ghast entity type through a Forge deferred register, whose entries only
 * resolve once the register is added to the mod event bus and registration has run.
 */
package omen.infested_blocks.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.OmensInfestedBlocks;
import omen.infested_blocks.entity.StoneGhast;

/**
 * Entity types of the mod. The size matches the dimensions StoneGhast reports for itself.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, OmensInfestedBlocks.MODID);

    /**
     * The id "stone_ghast" joins MODID to form the registry name that ModLoadingTest checks.
     */
    public static final RegistryObject<EntityType<StoneGhast>> STONE_GHAST = ENTITY_TYPES.register("stone_ghast",
            () -> EntityType.Builder.m_20704_(StoneGhast::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 1.0F)
                    .m_20712_("stone_ghast"));
}
