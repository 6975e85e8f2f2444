// Stand-in for Minecraft's ServerPlayer: the player on the server, with the menu it has open.
package net.minecraft.server.level;

import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Null while no menu is open, where Minecraft points it back at the player's inventory menu.
     */
    public AbstractContainerMenu containerMenu;

    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public void m_5893_(SimpleMenuProvider provider) {
        if (containerMenu != null) {
            closeContainer();
        }

        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
    }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        containerMenu = null;
    }
}
