/*
 * Lets the GPS be held in use until released, with no use animation. The item changes nothing
 * itself; FieldGpsOverlay draws the display while FieldOperations.ClientForgeEvents reports GPS
 * use in first person.
 */
package com.evmenia.fieldoperations;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class FieldGpsItem extends Item {
    public FieldGpsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack gps = player.m_21120_(hand);
        // Starting the use is what the overlay check depends on.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(gps);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72000 ticks keeps the use going for as long as the button is held.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }
}
