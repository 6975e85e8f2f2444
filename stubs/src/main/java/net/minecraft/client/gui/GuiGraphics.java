// Stand-in for Minecraft's GuiGraphics: records each textured rectangle, text and item, placed by the pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    // A centred text's x is its middle.
    public record Text(String text, int x, int y, int color, boolean centred) {
    }

    public record ItemIcon(Item item, int x, int y, int size) {
    }

    public final List<Object> drawn = new ArrayList<>();

    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280411_(
            ResourceLocation texture,
            int x,
            int y,
            int width,
            int height,
            float u,
            float v,
            int regionWidth,
            int regionHeight,
            int textureWidth,
            int textureHeight
    ) {
        // Only the placed rectangle is kept; u, v and the region and texture sizes are ignored,
        // where Minecraft samples the texture with them.
        drawn.add(new Blit(texture, pose.x(x), pose.y(y), pose.width(width), pose.height(height)));
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        // Keeps the given middle as x, where Minecraft subtracts half the font width before
        // drawing.
        drawn.add(new Text(text, pose.x(x), pose.y(y), color, true));
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Text(text, pose.x(x), pose.y(y), color, false));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add(new ItemIcon(stack.m_41720_(), pose.x(x), pose.y(y), pose.width(16)));
    }
}
