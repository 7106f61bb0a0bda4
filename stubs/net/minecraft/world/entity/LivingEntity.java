// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    public final AttributeSupplier attributes;
    public float f_20883_;
    public float f_20885_;
    protected ItemStack mainHand;
    private float health;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = ATTRIBUTES.get(type);
        health = (float) attributes.maxHealth();
    }

    public float getHealth() {
        return health;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        // Points are sampled every tenth of a block against any non-air block in this stub,
        // whereas Minecraft casts a ray against collision shapes and gives false beyond 128
        // blocks.
        int steps = Mth.m_14165_(Math.sqrt(dx * dx + dy * dy + dz * dz) * 10.0D);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (f_19853_.isSolid(new BlockPos(m_20185_() + dx * t, m_20188_() + dy * t, m_20189_() + dz * t))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The raw amount is subtracted with no armor, invulnerability or death handling, unlike
        // Minecraft.
        health -= amount;
        return true;
    }
}
