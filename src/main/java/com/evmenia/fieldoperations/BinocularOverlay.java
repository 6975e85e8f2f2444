package com.evmenia.fieldoperations;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The magnified view with its marked reticle is all in the texture, so no text is drawn.
 */
public final class BinocularOverlay {
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation(
            FieldOperations.MODID, "textures/gui/binocular_overlay.png");

    /**
     * Draws nothing unless the binoculars are in use in first person. The whole 1024x576 texture
     * is stretched to the screen size, like the other two overlays.
     */
    public static final IGuiOverlay OVERLAY = (forgeGui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        if (!FieldOperations.ClientForgeEvents.isUsingBinocularsInFirstPerson()) {
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Resets the tint to opaque white so colour left by earlier drawing does not tint the
        // texture.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.m_280411_(
                OVERLAY_TEXTURE,
                0, 0,
                screenWidth, screenHeight,
                0.0F, 0.0F,
                1024, 576,
                1024, 576);
        RenderSystem.disableBlend();
    };

    private BinocularOverlay() {
    }
}
