// Stand-in for Minecraft's Mth: the clamp, angle wrap and floor the mod uses.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;

        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }

        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }

        return wrapped;
    }

    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }
}
