/*
 * HUD overlay drawn each frame while FieldOperations.ClientForgeEvents reports GPS use in first
 * person. It stretches a 1024x576 texture over the whole screen, then writes position, biome,
 * dimension, compass heading and in-game day and time. Text positions are given in texture pixels
 * and scaled to the screen size. Helpers turn yaw into a compass label and a 0-359 bearing, turn
 * registry paths into title-case words, and map texture coordinates to screen coordinates.
 */
package com.evmenia.fieldoperations;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class FieldGpsOverlay {
    private static final ResourceLocation OVERLAY_TEXTURE =
            new ResourceLocation(
                    FieldOperations.MODID,
                    "textures/gui/gps_overlay.png"
            );

    /**
     * Indexed in 45-degree steps from yaw 0, which faces south, with yaw growing toward west.
     */
    private static final String[] DIRECTIONS = {
            "S",
            "SW",
            "W",
            "NW",
            "N",
            "NE",
            "E",
            "SE"
    };

    public static final IGuiOverlay OVERLAY = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        if (!FieldOperations.ClientForgeEvents.isUsingGpsInFirstPerson()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;

        // The overlay can run before a player or level exists, for example on the title screen,
        // and then draws nothing.
        if (player == null || minecraft.f_91073_ == null) {
            return;
        }

        // Blending lets transparent parts of the texture show the world behind it.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Draws the full 1024x576 texture region stretched to the screen's width and height,
        // whatever the screen's aspect ratio.
        guiGraphics.m_280411_(
                OVERLAY_TEXTURE,
                0,
                0,
                screenWidth,
                screenHeight,
                0.0F,
                0.0F,
                1024,
                576,
                1024,
                576
        );

        RenderSystem.disableBlend();

        // The int cast truncates toward zero, so x -3.7 shows as -3, not the block column -4.
        int xCoord = (int) player.m_20185_();
        int yCoord = (int) player.m_20186_();
        int zCoord = (int) player.m_20189_();

        BlockPos biomePos = player.m_20183_();
        String direction = getDirection(player.m_146908_());
        int bearing = getBearing(player.m_146908_());

        // Falls back to Unknown when the biome has no registry key.
        String biome = minecraft.f_91073_.m_204166_(biomePos)
                .m_203543_()
                .map(key -> prettify(key.m_135782_().m_135815_()))
                .orElse("Unknown");

        String dimension = prettify(minecraft.f_91073_.m_46472_().m_135782_().m_135815_());

        // A day is 24000 ticks: total 30000 gives day 2 and time of day 6000.
        long totalTicks = minecraft.f_91073_.m_46468_();
        long dayNumber = totalTicks / 24000L + 1L;
        long timeOfDay = totalTicks % 24000L;

        // Day time 0 corresponds to 06:00
        int hours = (int) ((timeOfDay / 1000L + 6L) % 24L);
        // Time 6000 gives (6 + 6) % 24 = 12 and 0 minutes, so 12:00; time 18500 gives (18 + 6) %
        // 24 = 0 and 500 * 60 / 1000 = 30, so 00:30.
        int minutes = (int) ((timeOfDay % 1000L) * 60L / 1000L);

        String gameTime = String.format(Locale.ROOT, "%02d:%02d", hours, minutes);

        // Both colours are fully opaque ARGB values: the brighter one for values, the dimmer one
        // for labels.
        int mainText = 0xFFB5FFD5;
        int secondaryText = 0xFF76D9A8;

        // Texture x 318 and 535 on a 512-wide GUI give columns at 159 and 267.
        int leftX = scaledX(screenWidth, 318);
        int rightX = scaledX(screenWidth, 535);

        // Title centred at half the screen width.
        guiGraphics.m_280137_(
                minecraft.f_91062_,
                "FIELD GPS // NAVIGATION",
                screenWidth / 2,
                scaledY(screenHeight, 120),
                mainText
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "POSITION",
                leftX,
                scaledY(screenHeight, 174),
                secondaryText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "X: " + xCoord,
                leftX,
                scaledY(screenHeight, 200),
                mainText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "Y: " + yCoord,
                leftX,
                scaledY(screenHeight, 222),
                mainText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "Z: " + zCoord,
                leftX,
                scaledY(screenHeight, 244),
                mainText,
                false
        );

        // Altitude repeats the truncated Y value with a metre suffix.
        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "ALT: " + yCoord + " m",
                leftX,
                scaledY(screenHeight, 270),
                secondaryText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "ENVIRONMENT",
                rightX,
                scaledY(screenHeight, 174),
                secondaryText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "BIOME:",
                rightX,
                scaledY(screenHeight, 197),
                secondaryText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                biome,
                rightX,
                scaledY(screenHeight, 217),
                mainText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                "DIM:",
                rightX,
                scaledY(screenHeight, 246),
                secondaryText,
                false
        );

        guiGraphics.m_280056_(
                minecraft.f_91062_,
                dimension,
                rightX,
                scaledY(screenHeight, 266),
                mainText,
                false
        );

        // The bearing is zero-padded to three digits, so 5 shows as 005°.
        guiGraphics.m_280137_(
                minecraft.f_91062_,
                direction + "  //  " + String.format(Locale.ROOT, "%03d°", bearing),
                screenWidth / 2,
                scaledY(screenHeight, 354),
                mainText
        );

        // The day number counts from 1, so the first day shows DAY 1.
        guiGraphics.m_280137_(
                minecraft.f_91062_,
                "DAY " + dayNumber + "    TIME " + gameTime,
                screenWidth / 2,
                scaledY(screenHeight, 416),
                secondaryText
        );
    };

    /**
     * Yaw 100 gives (100 + 22.5) / 45 = 2.72, floor 2, W. Yaw -170 gives floor(-3.28) = -4, and -4
     * & 7 = 4, N. The mask keeps negative indexes within 0-7.
     */
    private static String getDirection(float yaw) {
        float normalizedYaw = Mth.m_14177_(yaw);
        int index = Mth.m_14143_((normalizedYaw + 22.5F) / 45.0F) & 7;
        return DIRECTIONS[index];
    }

    /**
     * Adding 180 turns yaw -180 (north) into bearing 0, yaw 0 (south) into 180 and yaw 90 (west)
     * into 270.
     */
    private static int getBearing(float yaw) {
        float bearing = Mth.m_14177_(yaw) + 180.0F;

        while (bearing < 0.0F) {
            bearing += 360.0F;
        }

        while (bearing >= 360.0F) {
            bearing -= 360.0F;
        }

        // Values of 359.5 and above round to 360, which the modulo turns back into 0.
        return Math.round(bearing) % 360;
    }

    /**
     * the_nether becomes The Nether. Leading, trailing or doubled underscores leave empty pieces,
     * which are skipped, and only the first letter of each word is changed.
     */
    private static String prettify(String value) {
        String[] words = value.split("_");
        StringBuilder result = new StringBuilder();

        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }

            if (!result.isEmpty()) {
                result.append(' ');
            }

            result.append(Character.toUpperCase(word.charAt(0)));

            if (word.length() > 1) {
                result.append(word.substring(1));
            }
        }

        return result.toString();
    }

    // Coordinates are laid out against the 1024x576 overlay texture
    private static int scaledX(int screenWidth, int originalX) {
        // A 427-pixel-wide screen maps texture x 318 to 427 * 318 / 1024 = 132.6, truncated to
        // 132.
        return (int) (screenWidth * (originalX / 1024.0));
    }

    private static int scaledY(int screenHeight, int originalY) {
        // Same mapping vertically, against the texture's 576-pixel height.
        return (int) (screenHeight * (originalY / 576.0));
    }

    private FieldGpsOverlay() {
    }
}
