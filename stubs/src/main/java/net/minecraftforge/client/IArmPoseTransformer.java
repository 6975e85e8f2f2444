// Stand-in for Forge's IArmPoseTransformer.
package net.minecraftforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public interface IArmPoseTransformer {
    void applyTransform(HumanoidModel model, LivingEntity entity, HumanoidArm arm);
}
