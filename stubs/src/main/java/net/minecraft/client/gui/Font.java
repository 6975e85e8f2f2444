// Stand-in for Minecraft's Font: glyphs are the renderer's, so GuiGraphics records the text instead.
package net.minecraft.client.gui;

public class Font {
}
