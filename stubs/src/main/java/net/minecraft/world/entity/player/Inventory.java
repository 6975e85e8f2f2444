// Stand-in for Minecraft's Inventory: 36 main slots (0-8 the hotbar) and the offhand; the selected slot is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public static final int OFFHAND_SLOT = 36;

    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) {
        super(OFFHAND_SLOT + 1);
        f_35978_ = player;
    }
}
