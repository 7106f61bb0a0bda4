// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    protected CreativeModeTab(String label) {
    }

    public abstract ItemStack m_6976_();
}
