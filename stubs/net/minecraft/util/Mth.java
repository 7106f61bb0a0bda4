// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.util;

public class Mth {
    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }
}
