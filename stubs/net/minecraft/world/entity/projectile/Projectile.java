// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private final Entity owner;

    protected Projectile(EntityType<?> type, Level level, Entity owner) {
        super(type, level);
        this.owner = owner;
    }

    public Entity m_37282_() {
        return owner;
    }
}
