/*
 * Checks the two backpack items through a game loaded by StandInGame, as the server player sees
 * them. Each test puts a backpack in the main hand and right-clicks it to get the open menu, moves
 * stacks between the backpack slots and the player section, then reads the list the backpack keeps
 * in its item tag. The tests cover a save and reload of that tag, the menu closing once the
 * backpack leaves the hand, the expedition backpack's larger size and separate tag key, and the
 * items that every placement path refuses.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class BackpackTest {
    private StandInGame game;
    private ServerPlayer player;

    /**
     * Runs before every test, so each test works on the game and server player returned by this
     * load.
     */
    @BeforeEach
    void load() throws Exception {
        game = StandInGame.load("Dev");
        player = game.serverPlayer;
    }

    /**
     * Returns whatever menu the player has after the click. Callers that later read the backpack's
     * tag rely on the stack they passed being the one placed in the hand.
     */
    private AbstractContainerMenu open(ItemStack backpack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, backpack);
        game.rightClick(player, InteractionHand.MAIN_HAND);
        return player.containerMenu;
    }

    /**
     * The supplier is read only when a stack is built, which is after the setup has loaded the
     * game.
     */
    private ItemStack stack(Supplier<Item> item) {
        return new ItemStack(item.get());
    }

    @Test
    void fieldBackpackStoresShiftClickedStacksInItsTagAndKeepsThemAfterReload() {
        Inventory inventory = player.getInventory();
        inventory.setItem(9, stack(FieldOperations.FIELD_GPS));
        inventory.setItem(10, stack(FieldOperations.TACTICAL_BINOCULARS));
        AbstractContainerMenu menu = open(stack(FieldOperations.FIELD_BACKPACK));

        // 18 backpack slots, then the 27 main inventory slots (from index 9), then the hotbar.
        assertEquals(18 + 36, menu.f_38839_.size());
        // Menu slot 18 is the first player slot, inventory index 9, so moving it returns the GPS.
        // Slot 19 then moves the binoculars from index 10.
        assertTrue(menu.m_7648_(player, 18).m_150930_(FieldOperations.FIELD_GPS.get()));
        menu.m_7648_(player, 19);
        assertTrue(inventory.getItem(9).m_41619_());
        assertTrue(menu.f_38839_.get(0).m_7993_().m_150930_(FieldOperations.FIELD_GPS.get()));
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // One compound entry (tag type 10) per filled backpack slot, so the two moved stacks give
        // a list of two.
        assertEquals(2, held.m_41783_().m_128437_("FieldOperationsBackpackItems", 10).size());

        // Back out: into the player section, searched from the hotbar's end.
        menu.m_7648_(player, 0);
        // Hotbar index 8 is the last hotbar slot, which is where the search from the hotbar's end
        // places the GPS.
        assertTrue(inventory.getItem(8).m_150930_(FieldOperations.FIELD_GPS.get()));
        // The list drops to one entry, so emptying a slot rewrites the tag at once.
        assertEquals(1, held.m_41783_().m_128437_("FieldOperationsBackpackItems", 10).size());
        player.closeContainer();

        // The save and load keep only what the tag holds. Slot 0 then stays empty and the
        // binoculars stay in slot 1, so entries keep their slot index and are not packed together.
        ItemStack reloaded = ItemStack.of(held.save(new CompoundTag()));
        AbstractContainerMenu reopened = open(reloaded);
        assertTrue(reopened.f_38839_.get(0).m_7993_().m_41619_());
        assertTrue(reopened.f_38839_.get(1).m_7993_().m_150930_(FieldOperations.TACTICAL_BINOCULARS.get()));

        // On the client the backpack only answers success; the server opens the menu.
        player.closeContainer();
        game.localPlayer.setItemInHand(InteractionHand.MAIN_HAND, stack(FieldOperations.FIELD_BACKPACK));
        assertEquals(InteractionResult.SUCCESS, game.rightClick(game.localPlayer, InteractionHand.MAIN_HAND).result());
        // The server player still has no menu, so the client-side click opened nothing on the
        // server.
        assertNull(player.containerMenu);
    }

    @Test
    void pickingUpTheOpenBackpackClosesItsMenu() {
        Inventory inventory = player.getInventory();
        inventory.setItem(9, stack(FieldOperations.FIELD_GPS));
        AbstractContainerMenu menu = open(stack(FieldOperations.FIELD_BACKPACK));
        menu.m_7648_(player, 18);
        // One tick passes with the backpack still in the hand, and the menu must survive it.
        game.tick();
        assertSame(menu, player.containerMenu);

        // Picking the backpack up leaves its old stack empty; it is put down in another slot.
        inventory.setItem(5, player.m_21120_(InteractionHand.MAIN_HAND).split(1));
        game.tick();
        assertNull(player.containerMenu);
        // The moved stack carries the tag with the GPS entry, so the contents follow the item out
        // of the hand.
        assertEquals(1, inventory.getItem(5).m_41783_().m_128437_("FieldOperationsBackpackItems", 10).size());
    }

    @Test
    void expeditionBackpackHasTwentySevenSlotsUnderItsOwnTagKey() {
        ItemStack fieldBackpack = stack(FieldOperations.FIELD_BACKPACK);
        player.getInventory().setItem(9, stack(FieldOperations.FIELD_GPS));
        // Fills the field backpack with one entry, then copies its list into the expedition
        // backpack under the field backpack's key.
        open(fieldBackpack).m_7648_(player, 18);
        player.closeContainer();

        ItemStack expedition = stack(FieldOperations.EXPEDITION_BACKPACK);
        expedition.m_41784_().m_128365_("FieldOperationsBackpackItems",
                fieldBackpack.m_41783_().m_128437_("FieldOperationsBackpackItems", 10).copy());
        player.getInventory().setItem(9, stack(FieldOperations.LASER_RANGEFINDER));
        AbstractContainerMenu menu = open(expedition);

        // 27 backpack slots plus the same 36 player slots.
        assertEquals(27 + 36, menu.f_38839_.size());
        assertTrue(menu.f_38839_.subList(0, 27).stream().noneMatch(slot -> slot.m_6657_()));
        // Slot 27 is the first player slot after the 27 backpack slots, so it is inventory index
        // 9, which holds the rangefinder.
        menu.m_7648_(player, 27);
        assertEquals(1, expedition.m_41783_().m_128437_("FieldOperationsExpeditionBackpackItems", 10).size());
        // The rangefinder goes into a new list under the expedition key, and the copied list under
        // the other key keeps its single entry untouched.
        assertEquals(1, expedition.m_41783_().m_128437_("FieldOperationsBackpackItems", 10).size());
    }

    /**
     * Never registered and given no capability, yet it sits in the refused list.
     */
    static class SatchelItem extends Item {
        SatchelItem() {
            super(new Item.Properties());
        }
    }

    // Stands for another mod's storage item: it has an inventory.
    static class InventoryItem extends Item {
        InventoryItem() {
            super(new Item.Properties());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> LazyOptional<T> getCapability(Capability<T> capability) {
            // Only ITEM_HANDLER yields a present optional. Its value is a bare object, so only the
            // presence of the capability is checked, and the test expects this item to be refused.
            return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> (T) new Object()) : LazyOptional.empty();
        }
    }

    /**
     * Registers under the "othermod" namespace, so only the item's name, such as canvas_duffel
     * against storage_crate, separates the refused items from the allowed ones.
     */
    private static Item registered(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("othermod", name), item);
        return item;
    }

    @Test
    void storageRulesRefusePortableStorageOnEveryPlacementPath() {
        List<Item> refused = List.of(
                FieldOperations.FIELD_BACKPACK.get(),
                FieldOperations.EXPEDITION_BACKPACK.get(),
                new BlockItem(new ShulkerBoxBlock(), new Item.Properties()),
                new BundleItem(new Item.Properties()),
                registered("canvas_duffel", new Item(new Item.Properties())),
                new SatchelItem(),
                registered("ammo_container", new InventoryItem()));
        List<ItemStack> allowed = List.of(
                ItemStack.f_41583_,
                stack(FieldOperations.FIELD_GPS),
                new ItemStack(registered("storage_crate", new Item(new Item.Properties()))));
        ItemStack backpack = new ItemStack(FieldOperations.FIELD_BACKPACK.get());
        // A container built on a second backpack stack tests the container's own rule, apart from
        // the open menu.
        BackpackContainer container = new BackpackContainer(backpack);
        AbstractContainerMenu menu = open(backpack);

        for (Item item : refused) {
            ItemStack stack = new ItemStack(item);
            // The simple class name is the failure message, which shows which refused item got
            // through.
            assertFalse(container.m_7013_(0, stack), item.getClass().getSimpleName());
            assertFalse(menu.f_38839_.get(0).m_5857_(stack), item.getClass().getSimpleName());
            player.getInventory().setItem(9, stack);
            // Moving the stack returns empty and the same stack object stays at index 9, so
            // nothing entered the backpack.
            assertTrue(menu.m_7648_(player, 18).m_41619_());
            assertSame(stack, player.getInventory().getItem(9));
        }

        for (ItemStack stack : allowed) {
            assertTrue(container.m_7013_(0, stack));
            assertTrue(menu.f_38839_.get(0).m_5857_(stack));
        }
    }
}
