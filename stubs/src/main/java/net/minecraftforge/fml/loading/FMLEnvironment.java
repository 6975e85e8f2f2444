// Stand-in for Forge's FMLEnvironment: the side this game runs on, set by the stand-in game when it loads.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist;

    private FMLEnvironment() {
    }
}
