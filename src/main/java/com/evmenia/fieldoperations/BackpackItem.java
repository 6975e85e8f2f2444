/*
 * Opens the two-row backpack menu when the item is used. Only the server builds the menu, wrapping
 * the held stack in a BackpackContainer so every slot edit is saved into that stack. The client
 * half of the same use only returns a result. The stack itself is handed back unchanged on both
 * sides.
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

public class BackpackItem extends Item {
    public BackpackItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack backpack = player.m_21120_(hand);

        // The menu is opened by the server player only, so the client never creates its own
        // BackpackContainer for this stack.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The container is built inside the provider, so each opening reads the stack's saved
            // contents afresh.
            serverPlayer.m_5893_(
                    new SimpleMenuProvider(
                            (containerId, inventory, p) ->
                                    BackpackMenu.twoRows(
                                            containerId,
                                            inventory,
                                            new BackpackContainer(backpack)
                                    ),
                            Component.m_237115_("container.fieldoperations.field_backpack")
                    )
            );
        }

        // The result depends on the side flag, and both sides return the same unchanged stack.
        return InteractionResultHolder.m_19092_(backpack, level.f_46443_);
    }
}
