// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
    public EntityDamageSource(String id, Entity entity) {
        super(false, false);
    }
}
