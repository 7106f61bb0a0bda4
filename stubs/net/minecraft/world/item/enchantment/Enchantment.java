// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
