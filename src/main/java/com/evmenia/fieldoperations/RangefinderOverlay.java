/*
 * Draws a full-screen rangefinder texture and a two-line readout of the range along the player's
 * view, but only while the client reports the rangefinder in use in first person. The overlay
 * lambda draws the texture, then asks calculateRange for a RangeResult. That method checks blocks
 * and then entities along a segment of up to 256 blocks. Because the entity check is handed the
 * block hit's squared distance, an entity result takes priority over the surface result.
 */
package com.evmenia.fieldoperations;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class RangefinderOverlay {
    private static final double MAX_DISTANCE = 256.0D;
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation(
            FieldOperations.MODID, "textures/gui/rangefinder_overlay.png");

    public static final IGuiOverlay OVERLAY = (forgeGui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        // Returning here skips both the drawing and the range calculation, so no range work is
        // done when the rangefinder view is off.
        if (!FieldOperations.ClientForgeEvents.isUsingRangefinderInFirstPerson()) {
            return;
        }

        // Blending and the white, fully opaque shader colour last only for the texture draw, so
        // the texture keeps its own colours and transparency.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.m_280411_(
                OVERLAY_TEXTURE,
                0, 0,
                screenWidth, screenHeight,
                0.0F, 0.0F,
                1024, 576,
                1024, 576);
        RenderSystem.disableBlend();

        RangeResult result = calculateRange(partialTick);
        String targetText;
        String distanceText;
        if (result.hasTarget()) {
            targetText = result.targetType();
            // Locale.ROOT keeps the decimal separator a dot for every player locale, so a distance
            // of 12.36 always prints as "12.4 m".
            distanceText = String.format(Locale.ROOT, "%.1f m", result.distance());
        } else {
            targetText = "NO TARGET";
            distanceText = "---.- m";
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Text rows sit at fixed fractions of the screen height to line up with the overlay texture
        int titleY = (int) (screenHeight * (448.0D / 576.0D));
        // On a 1080-pixel-high screen the title row is 1080 × 448/576 = 840 and the distance row
        // is 1080 × 485/576 = 909.375, truncated to 909.
        int distanceY = (int) (screenHeight * (485.0D / 576.0D));
        guiGraphics.m_280137_(minecraft.f_91062_, targetText, screenWidth / 2, titleY, 0xFF77DDBD);
        guiGraphics.m_280137_(minecraft.f_91062_, distanceText, screenWidth / 2, distanceY, 0xFFB8FFE8);
    };

    private RangefinderOverlay() {
    }

    private static RangeResult calculateRange(float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // If either is null there is nothing to measure, so the readout falls back to NO TARGET.
        if (player == null || minecraft.f_91073_ == null) {
            return RangeResult.noTarget();
        }

        Vec3 start = player.m_20299_(partialTick);
        Vec3 viewDirection = player.m_20252_(partialTick);
        Vec3 end = start.m_82549_(viewDirection.m_82490_(MAX_DISTANCE));

        BlockHitResult blockHit = minecraft.f_91073_.m_45547_(new ClipContext(
                start,
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));
        // With no block hit the limit stays at 256², which is 65536. A block hit replaces it with
        // that hit's squared distance before it is passed to the entity check.
        double closestDistanceSquared = MAX_DISTANCE * MAX_DISTANCE;
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            closestDistanceSquared = start.m_82557_(blockHit.m_82450_());
        }

        AABB searchArea = player.m_20191_()
                .m_82369_(viewDirection.m_82490_(MAX_DISTANCE))
                .m_82400_(1.0D);
        EntityHitResult entityHit = ProjectileUtil.m_37287_(
                player,
                start,
                end,
                searchArea,
                entity -> !entity.m_5833_() && entity.m_6087_(),
                closestDistanceSquared);

        // Entity results are checked before block results, so when both exist the readout says
        // ENTITY RANGE.
        if (entityHit != null) {
            double distance = start.m_82554_(entityHit.m_82450_());
            return new RangeResult(true, distance, "ENTITY RANGE");
        }

        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            double distance = start.m_82554_(blockHit.m_82450_());
            return new RangeResult(true, distance, "SURFACE RANGE");
        }

        return RangeResult.noTarget();
    }

    /**
     * distance is a plain, not squared, distance from start to the hit point. noTarget stores 0,
     * which the overlay never prints because it shows the dash placeholder instead.
     */
    private record RangeResult(boolean hasTarget, double distance, String targetType) {
        private static RangeResult noTarget() {
            return new RangeResult(false, 0.0D, "NO TARGET");
        }
    }
}
