/*
 * Plays item sounds in reply to Forge events. A right-click on any of six items, every one but the
 * medkit, plays that item's sound right away, while the medkit's sound plays only when its use
 * finishes. Both handlers return early when the level's f_46443_ flag is set, and both call
 * level.m_5594_ at the entity's block position in the PLAYERS category.
 */
package com.evmenia.fieldoperations;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FieldOperations.MODID)
public final class FieldOperationsSoundHandler {
    /**
     * Never instantiated; the event bus calls the static handlers directly.
     */
    private FieldOperationsSoundHandler() {
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();

        // The outcome of the click is never checked, so each right-click plays the sound once, not
        // repeatedly while it is held.
        if (level.f_46443_) {
            return;
        }

        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Only the first matching item plays; a stack that matches none plays nothing.
        if (stack.m_150930_(FieldOperations.FIELD_MANUAL.get())) {
            play(level, player, ModSounds.MANUAL_OPEN, 0.65F, 1.0F);
        } else if (stack.m_150930_(FieldOperations.TACTICAL_BINOCULARS.get())) {
            play(level, player, ModSounds.OPTIC_ACTIVATE, 0.55F, 0.95F);
        } else if (stack.m_150930_(FieldOperations.LASER_RANGEFINDER.get())) {
            play(level, player, ModSounds.RANGEFINDER_PING, 0.55F, 1.0F);
        } else if (stack.m_150930_(FieldOperations.FIELD_GPS.get())) {
            play(level, player, ModSounds.GPS_ACTIVATE, 0.55F, 1.0F);
        } else if (stack.m_150930_(FieldOperations.FIELD_BACKPACK.get())) {
            play(level, player, ModSounds.BACKPACK_OPEN, 0.75F, 1.05F);
        } else if (stack.m_150930_(FieldOperations.EXPEDITION_BACKPACK.get())) {
            // Same sound as the Field Backpack, but louder (0.85 against 0.75) and lower (0.88
            // against 1.05 pitch) to tell the larger pack apart.
            play(level, player, ModSounds.BACKPACK_OPEN, 0.85F, 0.88F);
        }
    }

    @SubscribeEvent
    public static void onItemUseFinished(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }

        // The Finish event comes only when a use runs its full length, so a medkit use that is let
        // go early plays no sound.
        if (!event.getItem().m_150930_(FieldOperations.TRAUMA_MEDKIT.get())) {
            return;
        }

        event.getEntity().m_9236_().m_5594_(
                null,
                event.getEntity().m_20183_(),
                ModSounds.MEDKIT_USE,
                SoundSource.PLAYERS,
                0.75F,
                1.0F
        );
    }

    private static void play(
            Level level,
            Player player,
            SoundEvent sound,
            float volume,
            float pitch
    ) {
        level.m_5594_(
                null,
                player.m_20183_(),
                sound,
                SoundSource.PLAYERS,
                volume,
                pitch
        );
    }
}
