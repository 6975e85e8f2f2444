/*
 * Uses the binoculars, the laser rangefinder and the field GPS as the client player, then renders
 * frames at 1024x576 and reads back the field-of-view factor, whether the hand and vanilla
 * overlays were drawn, and the drawing records. The binocular test also poses a humanoid model's
 * arms, standing, crouching and idle. The rangefinder test places a block and then an entity in
 * the line of sight, and the GPS test sets position, rotation, biome, dimension and day time
 * before checking every line of text.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class OpticsTest {
    private StandInGame game;
    private LocalPlayer player;
    private Level level;

    @BeforeEach
    void load() throws Exception {
        game = StandInGame.load("Dev");
        player = game.localPlayer;
        level = player.m_9236_();
    }

    /**
     * Puts the item in the main hand and right-clicks, which starts its use.
     */
    private void use(Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        game.rightClick(player, InteractionHand.MAIN_HAND);
    }

    /**
     * Renders at the texture's own 1024x576, so overlays stretched to the screen keep their pixel
     * size. Returns only the text strings, in draw order.
     */
    private List<String> texts() {
        return game.frame(1024, 576, 0.0F).drawn.stream()
                .filter(GuiGraphics.Text.class::isInstance)
                .map(drawn -> ((GuiGraphics.Text) drawn).text())
                .toList();
    }

    @Test
    void binocularsZoomInEveryCameraAndHideHandAndCrosshairOnlyInFirstPerson() {
        use(FieldOperations.TACTICAL_BINOCULARS.get());

        // In first person the view zooms to 0.25, the hand and crosshair are hidden, and the only
        // drawing is one full-frame blit of the binocular texture.
        GuiGraphics firstPerson = game.frame(1024, 576, 0.0F);
        assertEquals(0.25F, game.fovModifier);
        assertFalse(game.handDrawn);
        assertFalse(game.overlaysDrawn.contains(VanillaGuiOverlay.CROSSHAIR.id()));
        assertEquals(List.of(new GuiGraphics.Blit(new ResourceLocation("fieldoperations",
                "textures/gui/binocular_overlay.png"), 0, 0, 1024, 576)), firstPerson.drawn);

        game.minecraft.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        // In third person the zoom stays, the hand and crosshair come back, and the overlay draws
        // nothing.
        GuiGraphics thirdPerson = game.frame(1024, 576, 0.0F);
        assertEquals(0.25F, game.fovModifier);
        assertTrue(game.handDrawn);
        assertTrue(game.overlaysDrawn.contains(VanillaGuiOverlay.CROSSHAIR.id()));
        assertEquals(List.of(), thirdPerson.drawn);

        HumanoidModel model = new HumanoidModel();
        // The 0.5 set on this model part feeds both arms. One arm gets 0.5 - 0.38 = 0.12 and the
        // other 0.5 + 0.38 = 0.88, each with -1.7 on the first angle and -0.08 or 0.08 on the
        // third.
        model.f_102808_.f_104204_ = 0.5F;
        game.poseArms(model, player);
        assertEquals(-1.7F, model.f_102811_.f_104203_, 1.0E-6F);
        assertEquals(0.5F - 0.38F, model.f_102811_.f_104204_, 1.0E-6F);
        assertEquals(-0.08F, model.f_102811_.f_104205_);
        assertEquals(-1.7F, model.f_102812_.f_104203_, 1.0E-6F);
        assertEquals(0.5F + 0.38F, model.f_102812_.f_104204_, 1.0E-6F);
        assertEquals(0.08F, model.f_102812_.f_104205_);

        player.setCrouching(true);
        game.poseArms(model, player);
        // Crouching subtracts a further 0.2617994, which is π/12, from the first arm angle.
        assertEquals(-1.7F - 0.2617994F, model.f_102811_.f_104203_, 1.0E-6F);

        game.release(player);
        HumanoidModel idle = new HumanoidModel();
        game.poseArms(idle, player);
        // Once the item is released, a fresh model keeps its arm at 0.
        assertEquals(0.0F, idle.f_102811_.f_104203_);
    }

    @Test
    void rangefinderReadsTheNearerOfEntityAndSurfaceElseNoTarget() {
        // Eyes at z = 0 looking toward +Z.
        player.setPos(0.5D, 64.0D, 0.0D);
        use(FieldOperations.LASER_RANGEFINDER.get());

        List<String> empty = texts();
        // The rangefinder zooms less, to 0.33, and the vanilla spyglass overlay is not drawn.
        assertEquals(0.33F, game.fovModifier);
        assertFalse(game.overlaysDrawn.contains(VanillaGuiOverlay.SPYGLASS.id()));
        assertEquals(List.of("NO TARGET", "---.- m"), empty);

        // The block's near face lies at z = 10, ten blocks from the eyes at z = 0, so the reading
        // is 10.0 m.
        level.setSolidBlock(new BlockPos(0, 65, 10));
        assertEquals(List.of("SURFACE RANGE", "10.0 m"), texts());

        LivingEntity target = new LivingEntity(level);
        target.setPos(0.5D, 64.0D, 5.5D);
        level.addEntity(target);
        // The entity at z = 5.5 reads 5.2 m, which is nearer than the surface, so the entity
        // reading wins.
        assertEquals(List.of("ENTITY RANGE", "5.2 m"), texts());
    }

    @Test
    void gpsReadsPositionEnvironmentHeadingAndTime() {
        // X -12.7 is shown as -12, which cuts toward zero rather than flooring to -13. Z 305.9
        // gives 305.
        player.setPos(-12.7D, 70.4D, 305.9D);
        player.setRot(90.0F, 0.0F);
        level.setBiome(player.m_20183_(), new ResourceLocation("minecraft", "dark_forest"));
        level.setDimension(new ResourceLocation("minecraft", "the_nether"));
        // Two full days plus 18500 ticks: day time 0 is 06:00, so 18500 ticks is 18.5 hours later,
        // 00:30, on DAY 3.
        level.setDayTime(2 * 24000L + 18500L);
        use(FieldOperations.FIELD_GPS.get());

        assertEquals(List.of("FIELD GPS // NAVIGATION", "POSITION", "X: -12", "Y: 70", "Z: 305", "ALT: 70 m",
                "ENVIRONMENT", "BIOME:", "Dark Forest", "DIM:", "The Nether", "W  //  270°", "DAY 3    TIME 00:30"), texts());

        player.setPos(0.0D, 70.0D, 0.0D);
        // At a position with no biome set, the biome line reads "Unknown".
        assertTrue(texts().contains("Unknown"));
    }

    @Test
    void nothingIsZoomedHiddenOrDrawnWhileNoDeviceIsInUse() {
        // The binoculars are held but never right-clicked, so no use starts.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FieldOperations.TACTICAL_BINOCULARS.get()));

        GuiGraphics frame = game.frame(1024, 576, 0.0F);
        assertEquals(1.0F, game.fovModifier);
        assertTrue(game.handDrawn);
        // The crosshair and all three mod overlays are still called in this order, yet none of
        // them draws anything.
        assertEquals(List.of(VanillaGuiOverlay.CROSSHAIR.id(), new ResourceLocation("fieldoperations", "binocular_overlay"),
                new ResourceLocation("fieldoperations", "rangefinder_overlay"),
                new ResourceLocation("fieldoperations", "gps_overlay")), game.overlaysDrawn);
        assertEquals(List.of(), frame.drawn);
    }
}
