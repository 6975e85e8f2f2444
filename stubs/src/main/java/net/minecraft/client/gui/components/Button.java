// Stand-in for Minecraft's Button: bounds, an active flag and a press handler; drawn as its label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public boolean f_93623_ = true;

    private final Builder builder;

    private Button(Builder builder) {
        this.builder = builder;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /**
     * Unlike Minecraft, there is no mouse button argument and no click sound, so any click inside
     * an active button's bounds presses it.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        boolean over = mouseX >= builder.x
                && mouseX < builder.x + builder.width
                && mouseY >= builder.y
                && mouseY < builder.y + builder.height;

        if (!f_93623_ || !over) {
            return false;
        }

        builder.onPress.onPress(this);
        return true;
    }

    /**
     * Only the centred label is drawn, with none of Minecraft's button background.
     */
    public void render(GuiGraphics guiGraphics) {
        int color = f_93623_ ? 0xFFFFFFFF : 0xFFA0A0A0;
        guiGraphics.m_280137_(
                Minecraft.m_91087_().f_91062_,
                builder.message.text(),
                builder.x + builder.width / 2,
                builder.y + (builder.height - 8) / 2,
                color
        );
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
