/*
 * Healing item that must be held for USE_DURATION_TICKS and, once that use finishes, heals the
 * player, starts a cooldown and wears down the stack. m_7203_ refuses to start the use while the
 * item is on cooldown or the player's health is at or above the maximum. m_5922_ applies the
 * effect only when the level's f_46443_ flag is false and only for players; the stack is returned
 * either way.
 */
package com.evmenia.fieldoperations;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MedkitItem extends Item {
    /**
     * 60 ticks = 3 seconds of holding, 200 ticks = a 10-second cooldown, and 6.0 health points = 3
     * hearts, the figures shown on the manual's medkit page.
     */
    private static final int USE_DURATION_TICKS = 60;
    private static final int COOLDOWN_TICKS = 200;
    private static final float HEAL_AMOUNT = 6.0F;

    public MedkitItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack medkit = player.m_21120_(hand);

        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(medkit);
        }

        // Uses >=, so health pushed above the maximum is also refused, and a refused click never
        // starts the hold.
        if (player.m_21223_() >= player.m_21233_()) {
            return InteractionResultHolder.m_19100_(medkit);
        }

        player.m_6672_(hand);

        return InteractionResultHolder.m_19096_(medkit);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION_TICKS;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public ItemStack m_5922_(
            ItemStack stack,
            Level level,
            LivingEntity livingEntity
    ) {
        // The effect only applies here, with no further check of health or cooldown at finish
        // time.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            player.m_5634_(HEAL_AMOUNT);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);

            // When the f_35937_ ability flag is set, the stack takes no wear; otherwise each
            // finished use costs one of its three uses, and the callback gets the hand read before
            // the damage call.
            if (!player.m_150110_().f_35937_) {
                InteractionHand usedHand = player.m_7655_();

                stack.m_41622_(1, player, brokenPlayer ->
                        brokenPlayer.m_21190_(usedHand)
                );
            }
        }

        return stack;
    }
}
