/*
 * Decides whether a stack may go into a backpack; both containers, the restricted menu slots and
 * shift-click all call canStore. Empty stacks pass. The mod's two backpack items, shulker boxes
 * and bundles are refused by type. Other items are then checked against storage-like words in the
 * lowercased registry path and class simple name, and refused when they both expose an
 * item-handler inventory and carry a storage word. Anything that gets through every check is
 * allowed.
 */
package com.evmenia.fieldoperations;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

public final class BackpackStorageRules {
    private BackpackStorageRules() {
    }

    public static boolean canStore(ItemStack stack) {
        // Empty always passes, so clearing a slot is never blocked by these rules.
        if (stack.m_41619_()) {
            return true;
        }

        Item item = stack.m_41720_();

        if (item instanceof BackpackItem || item instanceof ExpeditionBackpackItem) {
            return false;
        }

        if (item instanceof BlockItem blockItem
                && blockItem.m_40614_() instanceof ShulkerBoxBlock) {
            return false;
        }

        if (item instanceof BundleItem) {
            return false;
        }

        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(item);

        // Without a registry key, only the class name is matched.
        String itemName = registryName == null
                ? ""
                : registryName.m_135815_().toLowerCase(Locale.ROOT);

        // For example, a class named ModRucksackItem becomes modrucksackitem and matches rucksack.
        String className = item.getClass()
                .getSimpleName()
                .toLowerCase(Locale.ROOT);

        // Heuristic for storage items from other mods, matched by registry or class name
        if (looksLikePortableStorage(itemName) || looksLikePortableStorage(className)) {
            return false;
        }

        // Both conditions are required: an item with an inventory but no storage word passes, and
        // so does a storage word without an inventory. An item named storage_cell that has an
        // inventory is refused.
        boolean hasItemInventory = stack.getCapability(
                ForgeCapabilities.ITEM_HANDLER
        ).isPresent();

        boolean hasStorageName = itemName.contains("storage")
                || itemName.contains("container")
                || itemName.contains("inventory")
                || className.contains("storage")
                || className.contains("container")
                || className.contains("inventory");

        if (hasItemInventory && hasStorageName) {
            return false;
        }

        return true;
    }

    /**
     * Plain substring matches, so small_backpack or my_satchel_item both count as portable
     * storage.
     */
    private static boolean looksLikePortableStorage(String name) {
        return name.contains("backpack")
                || name.contains("rucksack")
                || name.contains("knapsack")
                || name.contains("satchel")
                || name.contains("duffel")
                || name.contains("storage_bag")
                || name.contains("portable_storage");
    }
}
