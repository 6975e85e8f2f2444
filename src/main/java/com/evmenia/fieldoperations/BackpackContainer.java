/*
 * Backs an 18-slot inventory with the backpack item stack's own tag data. Contents are read once
 * in the constructor and written back in full under ITEMS_TAG after every change and again when
 * the menu closes. Writes go to the held stack object itself, so the saved items travel with that
 * backpack. Items may enter only if BackpackStorageRules allows them.
 */
package com.evmenia.fieldoperations;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BackpackContainer extends SimpleContainer {
    public static final int SLOT_COUNT = 18;

    /**
     * This key differs from the expedition backpack's, so each container type reads and writes
     * only its own saved slots.
     */
    private static final String ITEMS_TAG = "FieldOperationsBackpackItems";

    private final ItemStack backpackStack;

    public BackpackContainer(ItemStack backpackStack) {
        super(SLOT_COUNT);
        this.backpackStack = backpackStack;
        // loadContents reads backpackStack, so the field must be assigned before this call.
        loadContents();
    }

    private void loadContents() {
        CompoundTag tag = backpackStack.m_41783_();

        // A stack with no tag, or without this entry, leaves every slot empty, so a new backpack
        // opens empty.
        if (tag != null && tag.m_128425_(ITEMS_TAG, 9)) {
            m_7797_(tag.m_128437_(ITEMS_TAG, 10));
        }
    }

    private void saveContents() {
        backpackStack.m_41784_().m_128365_(ITEMS_TAG, m_7927_());
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // Saving right after the superclass change hook keeps the stack in step with each edit,
        // not only at close.
        saveContents();
    }

    @Override
    public void m_5785_(Player player) {
        super.m_5785_(player);
        saveContents();
    }

    /**
     * Picking the backpack up or dropping it empties the stack this container saves to, so the
     * menu stays valid only while that stack still holds the backpack.
     */
    @Override
    public boolean m_6542_(Player player) {
        return !backpackStack.m_41619_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Uses the same rule as the menu's slots and shift-click, so backpacks, shulker boxes,
        // bundles and similar storage never nest inside.
        return BackpackStorageRules.canStore(stack);
    }
}
