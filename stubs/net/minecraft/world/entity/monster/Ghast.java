// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Ghast extends Mob {
    private boolean charging;

    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_32752_() {
        return new AttributeSupplier.Builder(10.0D, 100.0D);
    }

    public boolean m_32756_() {
        return charging;
    }

    public void m_32758_(boolean charging) {
        this.charging = charging;
    }

    /**
     * Fixed at 1 in this stub, while Minecraft's ghast keeps a stored power that defaults to 1.
     */
    public int m_32751_() {
        return 1;
    }
}
