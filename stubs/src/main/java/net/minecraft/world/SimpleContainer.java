// Stand-in for Minecraft's SimpleContainer: a fixed number of stacks that save to and load from a ListTag.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        // An out-of-range slot throws here; Minecraft returns the empty stack.
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    // Nothing listens for changes here; subclasses that save do it in their override.
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    /**
     * Each stack goes back to its saved Slot index; Minecraft's SimpleContainer saves no index and
     * refills from the first slot.
     */
    public void m_7797_(ListTag tag) {
        Arrays.fill(items, ItemStack.f_41583_);

        for (Tag entry : tag) {
            CompoundTag stackTag = (CompoundTag) entry;
            items[stackTag.getInt("Slot")] = ItemStack.of(stackTag);
        }
    }

    public ListTag m_7927_() {
        ListTag tag = new ListTag();

        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].m_41619_()) {
                CompoundTag stackTag = items[slot].save(new CompoundTag());
                stackTag.putInt("Slot", slot);
                tag.add(stackTag);
            }
        }

        return tag;
    }
}
