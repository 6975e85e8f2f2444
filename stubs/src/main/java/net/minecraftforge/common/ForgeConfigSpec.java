// Stand-in for Forge's ForgeConfigSpec: a spec with no values, as the mod declares none.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
