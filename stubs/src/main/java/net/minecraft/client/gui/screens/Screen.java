// Stand-in for Minecraft's Screen: laid out on opening, keeps its buttons, draws and clicks them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    private final List<Button> widgets = new ArrayList<>();

    /**
     * The title is dropped, where Minecraft's screen keeps it.
     */
    protected Screen(Component title) {
    }

    public final void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.f_91062_;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) {
            widget.render(guiGraphics);
        }
    }

    // The dimmed backdrop is the renderer's alone.
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    public boolean m_7043_() {
        return true;
    }

    /**
     * Unlike Minecraft, no focus or dragging state is set; the first button that takes the click
     * ends the search.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button widget : widgets) {
            if (widget.mouseClicked(mouseX, mouseY)) {
                return true;
            }
        }

        return false;
    }
}
