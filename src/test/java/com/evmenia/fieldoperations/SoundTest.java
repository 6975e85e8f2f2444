/*
 * Right-clicks each device and backpack as the server player and then as the client player, and
 * checks the sounds each level records. Only the server level gets sounds, one per click at the
 * player's block position with set volume and pitch. A second test runs three medkit treatments to
 * the end and checks that each finished treatment sounds once, including the third, which breaks
 * the kit.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class SoundTest {
    /**
     * The block holding the server player placed at (3.5, 64, -2.5), since -2.5 floors to -3.
     */
    private static final BlockPos POS = new BlockPos(3, 64, -3);

    private StandInGame game;

    @BeforeEach
    void load() throws Exception {
        game = StandInGame.load("Dev");
        game.serverPlayer.setPos(3.5D, 64.0D, -2.5D);
    }

    private void rightClickEach(Player player) {
        for (Item item : List.of(FieldOperations.FIELD_MANUAL.get(), FieldOperations.TACTICAL_BINOCULARS.get(),
                FieldOperations.LASER_RANGEFINDER.get(), FieldOperations.FIELD_GPS.get(),
                FieldOperations.FIELD_BACKPACK.get(), FieldOperations.EXPEDITION_BACKPACK.get())) {
            // Ends any use left by the previous click before the next item goes into the hand.
            game.release(player);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
            game.rightClick(player, InteractionHand.MAIN_HAND);
        }
    }

    private static Level.Sound sound(SoundEvent sound, float volume, float pitch) {
        return new Level.Sound(sound, POS, SoundSource.PLAYERS, volume, pitch);
    }

    @Test
    void rightClicksSoundOnTheServerOnly() {
        rightClickEach(game.serverPlayer);
        rightClickEach(game.localPlayer);

        // One sound per item in click order. Both backpacks share one sound and differ only in
        // volume and pitch.
        assertEquals(List.of(
                sound(ModSounds.MANUAL_OPEN, 0.65F, 1.0F),
                sound(ModSounds.OPTIC_ACTIVATE, 0.55F, 0.95F),
                sound(ModSounds.RANGEFINDER_PING, 0.55F, 1.0F),
                sound(ModSounds.GPS_ACTIVATE, 0.55F, 1.0F),
                sound(ModSounds.BACKPACK_OPEN, 0.75F, 1.05F),
                sound(ModSounds.BACKPACK_OPEN, 0.85F, 0.88F)), game.serverPlayer.m_9236_().sounds);
        // The client clicks in the same test add nothing to the client level.
        assertEquals(List.of(), game.localPlayer.m_9236_().sounds);
    }

    @Test
    void eachFinishedTreatmentSoundsIncludingTheOneThatBreaksTheMedkit() {
        game.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FieldOperations.TRAUMA_MEDKIT.get()));

        for (int treatment = 0; treatment < 3; treatment++) {
            game.serverPlayer.setHealth(1.0F);
            game.rightClick(game.serverPlayer, InteractionHand.MAIN_HAND);
            // Right after a click the count still equals the treatments already finished, so the
            // sound comes when a treatment ends, not when it starts.
            assertEquals(treatment, game.serverPlayer.m_9236_().sounds.size());

            for (int tick = 0; tick < 60 + 200; tick++) {
                game.tick();
            }
        }

        // The third treatment broke the kit, yet the list below still holds three sounds.
        assertTrue(game.serverPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals(List.of(sound(ModSounds.MEDKIT_USE, 0.75F, 1.0F), sound(ModSounds.MEDKIT_USE, 0.75F, 1.0F),
                sound(ModSounds.MEDKIT_USE, 0.75F, 1.0F)), game.serverPlayer.m_9236_().sounds);
    }
}
