// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Ghast> GHAST = new EntityType<>(Ghast::new, EntityDimensions.m_20395_(4.0F, 4.0F));

    static {
        GHAST.holder.bind(new ResourceKey<>(new ResourceLocation("minecraft", "entity_type"), new ResourceLocation("minecraft", "ghast")));
        LivingEntity.ATTRIBUTES.put(GHAST, Ghast.m_32752_().m_22265_());
    }

    private final EntityFactory<T> factory;
    final EntityDimensions dimensions;
    private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>();

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public Holder.Reference<EntityType<?>> m_204041_() {
        return holder;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped in this stub, while Minecraft keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions);
        }
    }
}
