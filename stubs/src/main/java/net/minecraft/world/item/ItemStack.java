// Stand-in for Minecraft's ItemStack: item, count, damage and tag, saved by registry name.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id")));
        ItemStack stack = new ItemStack(item, saved.getInt("Count"));
        stack.damage = saved.getInt("Damage");

        if (saved.m_128425_("tag", 10)) {
            stack.tag = saved.getCompound("tag").copy();
        }

        return stack;
    }

    public CompoundTag save(CompoundTag saved) {
        saved.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Count and Damage are written as ints and Damage sits beside tag, whereas Minecraft
        // writes Count as a byte and keeps Damage inside tag.
        saved.putInt("Count", count);
        saved.putInt("Damage", damage);

        if (tag != null) {
            saved.m_128365_("tag", tag.copy());
        }

        return saved;
    }

    public static boolean isSameItemSameTags(ItemStack first, ItemStack second) {
        return first.item == second.item && Objects.equals(first.tag, second.tag);
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        // The amount is not capped at the count, unlike Minecraft, which splits off at most the
        // whole stack.
        ItemStack part = m_41777_();
        part.count = amount;
        count -= amount;
        return part;
    }

    public int getMaxStackSize() {
        // This throws on a stack whose item is null, such as f_41583_, whereas Minecraft answers
        // for air.
        return item.maxStackSize;
    }

    public int getDamageValue() {
        return damage;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }

        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }

        return tag;
    }

    // Only items with a durability take damage; at the maximum the stack breaks.
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.maxDamage <= 0) {
            return;
        }

        damage += amount;

        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            shrink(1);
            damage = 0;
        }
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return item.getCapability(capability);
    }
}
