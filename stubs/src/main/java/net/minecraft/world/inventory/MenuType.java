// Stand-in for Minecraft's MenuType: the two generic chest layouts the backpacks use.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AbstractContainerMenu> f_39958_ = new MenuType<>();
    public static final MenuType<AbstractContainerMenu> f_39959_ = new MenuType<>();
}
