// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    class Reference<T> implements Holder<T> {
        private ResourceKey<T> key;

        public void bind(ResourceKey<T> key) {
            this.key = key;
        }

        public ResourceKey<T> m_205785_() {
            return key;
        }
    }
}
