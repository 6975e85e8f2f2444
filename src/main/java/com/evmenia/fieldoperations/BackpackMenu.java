/*
 * Builds the one menu layout shared by both backpacks: backpack slots in rows of nine at the top,
 * then the player's three main inventory rows and the hotbar, moved up or down by the backpack's
 * row count. Menu slot order is therefore backpack slots first, then 27 main slots, then 9 hotbar
 * slots, and quick-move relies on that split. Backpack slots and shift-click both filter items
 * through BackpackStorageRules. Validity and closing are passed on to the backing container, whose
 * close hook saves the slots into the item stack. The twoRows and threeRows factories pair each
 * row count with its own menu type.
 */
package com.evmenia.fieldoperations;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BackpackMenu extends AbstractContainerMenu {
    private static final int SLOTS_PER_ROW = 9;

    private final Container backpackContainer;
    private final int backpackRows;

    private BackpackMenu(
            MenuType<?> menuType,
            int containerId,
            Inventory playerInventory,
            Container backpackContainer,
            int backpackRows
    ) {
        super(menuType, containerId);

        this.backpackContainer = backpackContainer;
        this.backpackRows = backpackRows;

        int backpackSlotCount = backpackRows * SLOTS_PER_ROW;
        // Checks the container has at least rows times nine slots: 18 for two rows and 27 for
        // three, matching the two containers' SLOT_COUNT.
        m_38869_(backpackContainer, backpackSlotCount);

        // Tells the container this player has opened it before any slots are added.
        backpackContainer.m_5856_(playerInventory.f_35978_);

        for (int row = 0; row < backpackRows; row++) {
            for (int column = 0; column < SLOTS_PER_ROW; column++) {
                // Row-major index: row 1, column 4 gives 4 + 1 * 9 = 13.
                int slotIndex = column + row * SLOTS_PER_ROW;

                // Slots sit 18 pixels apart, with the grid starting at x 8, y 18.
                int x = 8 + column * 18;
                int y = 18 + row * 18;

                m_38897_(
                        new RestrictedBackpackSlot(
                                backpackContainer,
                                slotIndex,
                                x,
                                y
                        )
                );
            }
        }

        // Two rows give (2 - 4) * 18 = -36 and three rows give -18, raising the player inventory
        // to sit just below a shorter backpack grid.
        int inventoryYOffset = (backpackRows - 4) * 18;

        // Main inventory rows use inventory indexes 9 to 35, so row 0, column 0 is index 9.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < SLOTS_PER_ROW; column++) {
                m_38897_(
                        new Slot(
                                playerInventory,
                                column + row * SLOTS_PER_ROW + SLOTS_PER_ROW,
                                8 + column * 18,
                                103 + row * 18 + inventoryYOffset
                        )
                );
            }
        }

        // Hotbar indexes 0 to 8 are added last, 58 pixels below the first main row (161 against
        // 103).
        for (int column = 0; column < SLOTS_PER_ROW; column++) {
            m_38897_(
                    new Slot(
                            playerInventory,
                            column,
                            8 + column * 18,
                            161 + inventoryYOffset
                    )
            );
        }
    }

    public static BackpackMenu twoRows(
            int containerId,
            Inventory playerInventory,
            Container backpackContainer
    ) {
        return new BackpackMenu(
                MenuType.f_39958_,
                containerId,
                playerInventory,
                backpackContainer,
                2
        );
    }

    public static BackpackMenu threeRows(
            int containerId,
            Inventory playerInventory,
            Container backpackContainer
    ) {
        return new BackpackMenu(
                MenuType.f_39959_,
                containerId,
                playerInventory,
                backpackContainer,
                3
        );
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open only while the container reports it valid, that is while the
        // backpack stack is not empty.
        return backpackContainer.m_6542_(player);
    }

    /**
     * Shift-click handler. With two rows, menu slots 0-17 are the backpack and 18-53 the player.
     * It returns an empty stack to stop the move when nothing can go, or a copy of the clicked
     * stack from before the move when some of it moved.
     */
    @Override
    public ItemStack m_7648_(Player player, int clickedSlotIndex) {
        ItemStack originalStack = ItemStack.f_41583_;

        // An index outside the slot list, such as a click outside the menu, moves nothing.
        if (clickedSlotIndex < 0 || clickedSlotIndex >= f_38839_.size()) {
            return ItemStack.f_41583_;
        }

        Slot clickedSlot = f_38839_.get(clickedSlotIndex);

        if (!clickedSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack movingStack = clickedSlot.m_7993_();
        originalStack = movingStack.m_41777_();

        int backpackSlotCount = backpackRows * SLOTS_PER_ROW;

        // From the backpack, items go to the player slots, filled from the end backwards because
        // the reverse flag is true, so the hotbar comes first.
        if (clickedSlotIndex < backpackSlotCount) {
            if (!m_38903_(
                    movingStack,
                    backpackSlotCount,
                    f_38839_.size(),
                    true
            )) {
                return ItemStack.f_41583_;
            }
        } else {
            // Rejecting here stops the move before any backpack slot is touched.
            if (!BackpackStorageRules.canStore(movingStack)) {
                return ItemStack.f_41583_;
            }

            if (!m_38903_(
                    movingStack,
                    0,
                    backpackSlotCount,
                    false
            )) {
                return ItemStack.f_41583_;
            }
        }

        // The merge shrinks movingStack in place. An empty remainder clears the slot, and
        // otherwise the slot is marked changed so a partial move is still saved.
        if (movingStack.m_41619_()) {
            clickedSlot.m_269060_(ItemStack.f_41583_);
        } else {
            clickedSlot.m_6654_();
        }

        // An unchanged count means nothing moved, and the empty result ends the shift-click.
        if (movingStack.m_41613_() == originalStack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // The take hook runs only after at least part of the stack has moved.
        clickedSlot.m_142406_(player, movingStack);

        return originalStack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Passing the close to the container makes it write its slots back into the backpack
        // stack.
        backpackContainer.m_5785_(player);
    }

    /**
     * Backpack slot that refuses any item BackpackStorageRules rejects, so direct clicks and drags
     * obey the same limit as shift-click.
     */
    private static class RestrictedBackpackSlot extends Slot {
        public RestrictedBackpackSlot(
                Container container,
                int slotIndex,
                int x,
                int y
        ) {
            super(container, slotIndex, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return BackpackStorageRules.canStore(stack);
        }
    }
}
