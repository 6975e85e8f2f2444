// Stand-in for Minecraft's LivingEntity: health, the items in its hands and the item it is using.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Not clamped here; Minecraft keeps health between zero and the maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    /**
     * Fixed at 20, where Minecraft reads the max health attribute.
     */
    public float m_21233_() {
        return 20.0F;
    }

    public void m_5634_(float amount) {
        // Heals even at zero health, where Minecraft's heal does nothing for a dead entity.
        health = Math.min(health + amount, m_21233_());
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);

        if (stack.m_41619_() || m_6117_()) {
            return;
        }

        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    // One tick of the current use; true on the tick that completes it.
    public boolean countDownUse() {
        return m_6117_() && --useItemRemaining == 0;
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // The break animation is the renderer's.
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public boolean m_6087_() {
        return true;
    }
}
