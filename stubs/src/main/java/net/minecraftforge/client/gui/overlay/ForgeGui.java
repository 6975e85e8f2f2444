// Stand-in for Forge's ForgeGui: the HUD that overlays are handed; the mod's overlays draw through GuiGraphics alone.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
