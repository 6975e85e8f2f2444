/*
 * Opens the three-row backpack menu when the expedition backpack is used. The server alone creates
 * the menu, wrapping the held stack in an ExpeditionBackpackContainer so slot edits are stored in
 * that stack. The client half of the use only returns a result. The stack is returned unchanged on
 * both sides.
 */
package com.evmenia.fieldoperations;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ExpeditionBackpackItem extends Item {
    public ExpeditionBackpackItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack backpack = player.m_21120_(hand);

        // Only the server player opens the menu, so the client never builds a separate container
        // for the stack.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The container is built inside the provider, so every opening loads the stack's
            // current saved contents.
            serverPlayer.m_5893_(
                    new SimpleMenuProvider(
                            (containerId, inventory, p) ->
                                    BackpackMenu.threeRows(
                                            containerId,
                                            inventory,
                                            new ExpeditionBackpackContainer(backpack)
                                    ),
                            Component.m_237115_("container.fieldoperations.expedition_backpack")
                    )
            );
        }

        // The side flag chooses the result type, and the same stack is returned either way.
        return InteractionResultHolder.m_19092_(backpack, level.f_46443_);
    }
}
