// Stand-in for Forge's IItemHandler: only the type of the item-handler capability.
package net.minecraftforge.items;

public interface IItemHandler {
}
