// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
