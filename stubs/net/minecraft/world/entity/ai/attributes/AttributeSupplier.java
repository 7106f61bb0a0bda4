// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity.ai.attributes;

public record AttributeSupplier(double maxHealth, double followRange) {
    public record Builder(double maxHealth, double followRange) {
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(maxHealth, followRange);
        }
    }
}
