/*
 * Laser rangefinder item: a right-click always starts a held use, with no conditions checked, and
 * the use lasts while the button is held. The zoom, the hidden hand and the HUD come from
 * FieldOperations.ClientForgeEvents and the rangefinder overlay, which check whether this item is
 * in use.
 */
package com.evmenia.fieldoperations;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class LaserRangefinderItem extends Item {
    public LaserRangefinderItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack rangefinder = player.m_21120_(hand);

        player.m_6672_(hand);

        return InteractionResultHolder.m_19096_(rangefinder);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Where MedkitItem returns its 60-tick duration here, this returns 72000 ticks, an hour at
        // 20 ticks per second, so in practice the use ends only when the player lets go.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPYGLASS;
    }
}
