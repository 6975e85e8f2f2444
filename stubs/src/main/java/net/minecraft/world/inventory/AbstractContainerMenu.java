// Stand-in for Minecraft's AbstractContainerMenu: its slots and the stack moving that shift-click uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();

    /**
     * The menu type and id are not kept, unlike Minecraft's menu, which stores both.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }

    protected static void m_38869_(Container container, int minSize) {
        if (container.size() < minSize) {
            throw new IllegalArgumentException("Container size " + container.size() + " is smaller than expected " + minSize);
        }
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    // No stack is carried on the cursor here, so closing has nothing to hand back.
    public void m_6877_(Player player) {
    }

    // Tops up matching stacks first, then fills empty slots that accept the stack.
    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;

        for (int pass = 0; pass < 2; pass++) {
            for (int step = 0; step < endIndex - startIndex && !stack.m_41619_(); step++) {
                Slot slot = f_38839_.get(reverseDirection ? endIndex - 1 - step : startIndex + step);
                ItemStack target = slot.m_7993_();

                if (pass == 0 && !target.m_41619_() && ItemStack.isSameItemSameTags(target, stack)) {
                    int amount = Math.min(stack.m_41613_(), target.getMaxStackSize() - target.m_41613_());

                    if (amount > 0) {
                        target.grow(amount);
                        stack.shrink(amount);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && target.m_41619_() && slot.m_5857_(stack)) {
                    // Minecraft stops after the first empty slot it fills; this keeps filling
                    // empty slots while any of the stack is left.
                    slot.set(stack.split(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
                    moved = true;
                }
            }
        }

        return moved;
    }
}
