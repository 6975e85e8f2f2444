/*
 * Turns the binoculars into an item that is held in use until released, with no vanilla use
 * animation. On the client, a custom two-handed arm pose raises both arms toward the head while
 * that use is active. getArmPose returns the pose only for the hand actually using the binoculars.
 * The pose's own transform checks the use again before moving any arm.
 */
package com.evmenia.fieldoperations;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class BinocularsItem extends Item {
    public BinocularsItem(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // The true flag marks the pose as two-handed, so one pose sets both arms.
            private final HumanoidModel.ArmPose BINOCULARS_POSE = HumanoidModel.ArmPose.create(
                    "FIELDOPERATIONS_BINOCULARS",
                    true,
                    (model, entity, arm) -> {
                        // If the entity is not currently using the binoculars, the model keeps
                        // whatever pose it already had.
                        if (!entity.m_6117_()
                                || !entity.m_21211_().m_150930_(FieldOperations.TACTICAL_BINOCULARS.get())) {
                            return;
                        }

                        // Crouching lowers the arms by a further 0.2617994 rad, which is 15
                        // degrees.
                        float crouchingOffset = entity.m_6047_() ? 0.2617994F : 0.0F;

                        // Arm pitch follows the head's pitch minus 1.7 rad, clamped to -2.4 to
                        // 3.3. A level head (0) standing gives -1.7; crouching gives about -1.96.
                        float armPitch = Mth.m_14036_(
                                model.f_102808_.f_104203_ - 1.7F - crouchingOffset,
                                -2.4F,
                                3.3F
                        );

                        model.f_102811_.f_104203_ = armPitch;
                        // Both arms turn with the head's yaw, offset 0.38 rad in opposite
                        // directions and rolled by -0.08 and 0.08, so the pose is mirrored.
                        model.f_102811_.f_104204_ = model.f_102808_.f_104204_ - 0.38F;
                        model.f_102811_.f_104205_ = -0.08F;

                        model.f_102812_.f_104203_ = armPitch;
                        model.f_102812_.f_104204_ = model.f_102808_.f_104204_ + 0.38F;
                        model.f_102812_.f_104205_ = 0.08F;
                    }
            );

            @Override
            public HumanoidModel.ArmPose getArmPose(
                    LivingEntity entity,
                    InteractionHand hand,
                    ItemStack itemStack
            ) {
                // All three conditions must hold: the entity is using an item, the use hand is
                // this hand, and the used item is the binoculars.
                boolean activelyUsingBinoculars =
                        entity.m_6117_()
                                && entity.m_7655_() == hand
                                && entity.m_21211_().m_150930_(FieldOperations.TACTICAL_BINOCULARS.get());

                if (activelyUsingBinoculars) {
                    return BINOCULARS_POSE;
                }

                // Null leaves the default arm pose for this hand.
                return null;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack binoculars = player.m_21120_(hand);
        // Starting the use with the long duration below keeps it running until the player lets go.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(binoculars);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72000 ticks is an hour at 20 ticks per second, far longer than any normal hold.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // No vanilla animation, so the custom arm pose is the only visible change.
        return UseAnim.NONE;
    }
}
