/*
 * Opens the field manual by right-clicking it as the client player, then reads the drawing records
 * of rendered frames to check page one's texture, title, icon and text. It pages forward past the
 * last page and back, checks that the game keeps ticking while the manual is open, and closes it
 * with escape. A right-click by the server player must open no screen.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.GuiGraphics.ItemIcon;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class ManualTest {
    // The 480x270 manual centred in the 854x480 window.
    private static final int LEFT = 187;
    /**
     * Worked centring: (854 - 480) / 2 = 187 and (480 - 270) / 2 = 105.
     */
    private static final int TOP = 105;
    /**
     * The colour that a button label drawn as inactive is expected to use.
     */
    private static final int INACTIVE = 0xFFA0A0A0;

    private StandInGame game;

    @BeforeEach
    void load() throws Exception {
        game = StandInGame.load("Dev");
    }

    private List<Object> frame() {
        return game.frame(854, 480, 0.0F).drawn;
    }

    /**
     * True if any text record matches the label and carries the inactive colour. Each call draws a
     * fresh frame.
     */
    private boolean inactive(String button) {
        return frame().stream().anyMatch(drawn -> drawn instanceof Text text && text.text().equals(button) && text.color() == INACTIVE);
    }

    private void clickNext() {
        // Clicks at (292, 245) relative to the manual's corner. The Previous click later uses the
        // same offsets from x 158.
        game.click(LEFT + 258 + 34, TOP + 235 + 10);
    }

    @Test
    void manualOpensOnPageOneAndPagesBetweenTheEndsUntilEscape() {
        game.localPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FieldOperations.FIELD_MANUAL.get()));
        game.rightClick(game.localPlayer, InteractionHand.MAIN_HAND);
        assertInstanceOf(FieldManualScreen.class, game.minecraft.screen);

        List<Object> first = frame();
        assertTrue(first.containsAll(List.of(
                new Blit(new ResourceLocation("fieldoperations", "textures/gui/field_manual_screen.png"), LEFT, TOP, 480, 270),
                new Text("Field Operations", LEFT + 135, TOP + 32, 0xFF62401F, true),
                new ItemIcon(FieldOperations.FIELD_MANUAL.get(), LEFT + 119, TOP + 60, 32),
                new Text("SUPPORT EQUIPMENT", LEFT + 55, TOP + 105, 0xFF3B2718, false),
                new Text("This handbook explains", LEFT + 260, TOP + 78, 0xFF3B2718, false),
                new Text("1 / 7", LEFT + 58, TOP + 218, 0xFF76583B, false))), first::toString);
        // On page one only Previous is inactive.
        assertTrue(inactive("Previous"));
        assertFalse(inactive("Next"));

        // Seven clicks from page one, one more than the six needed to reach page 7, so the extra
        // click shows Next stops at the end.
        for (int click = 0; click < 7; click++) {
            clickNext();
        }
        List<Object> last = frame();
        assertTrue(last.contains(new Text("7 / 7", LEFT + 58, TOP + 218, 0xFF76583B, false)));
        assertTrue(last.contains(new Text("Field GPS", LEFT + 135, TOP + 32, 0xFF62401F, true)));
        assertTrue(last.contains(new ItemIcon(FieldOperations.FIELD_GPS.get(), LEFT + 119, TOP + 60, 32)));
        assertTrue(inactive("Next"));
        assertFalse(inactive("Previous"));

        // One Previous click from page 7 gives page 6.
        game.click(LEFT + 158 + 34, TOP + 235 + 10);
        assertTrue(frame().contains(new Text("6 / 7", LEFT + 58, TOP + 218, 0xFF76583B, false)));

        // The manual does not pause the game.
        game.localPlayer.m_36335_().m_41524_(FieldOperations.FIELD_MANUAL.get(), 1);
        // A one-tick cooldown has run out after a single tick with the screen open, which shows
        // ticks still run.
        game.tick();
        assertFalse(game.localPlayer.m_36335_().m_41519_(FieldOperations.FIELD_MANUAL.get()));

        game.pressEscape();
        assertNull(game.minecraft.screen);
    }

    @Test
    void serverSideRightClickOpensNoScreen() {
        game.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FieldOperations.FIELD_MANUAL.get()));
        // On the server side the right-click leaves the client with no open screen.
        game.rightClick(game.serverPlayer, InteractionHand.MAIN_HAND);
        assertNull(game.minecraft.screen);
    }
}
