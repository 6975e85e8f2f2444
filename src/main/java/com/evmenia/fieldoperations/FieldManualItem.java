/*
 * Opens the field manual screen when the item is used. On the client the screen is opened through
 * DistExecutor and ClientManualScreenOpener; the server side does nothing. The stack is returned
 * unchanged on both sides.
 */
package com.evmenia.fieldoperations;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class FieldManualItem extends Item {
    public FieldManualItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack manual = player.m_21120_(hand);

        // Only the client half of the use opens a screen.
        if (level.f_46443_) {
            // The nested supplier means ClientManualScreenOpener is loaded only once Dist.CLIENT
            // is confirmed.
            DistExecutor.safeRunWhenOn(
                    Dist.CLIENT,
                    () -> ClientManualScreenOpener::open
            );
        }

        // The side flag picks the result type for the same unchanged stack.
        return InteractionResultHolder.m_19092_(manual, level.f_46443_);
    }
}
