// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Equality is by identity here; real RegistryObjects compare by id.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;
    private Holder<T> holder;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(ResourceKey<T> key, T value) {
        Holder.Reference<T> reference = value instanceof EntityType<?> type ? (Holder.Reference<T>) type.m_204041_() : new Holder.Reference<>();
        reference.bind(key);
        this.value = value;
        this.holder = reference;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }
}
