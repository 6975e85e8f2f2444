// Stand-in for Minecraft's HumanoidModel: head and arms, and Forge's arm poses that move them.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

public class HumanoidModel {
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102811_ = new ModelPart();
    public final ModelPart f_102812_ = new ModelPart();

    public static final class ArmPose {
        private final IArmPoseTransformer transformer;

        private ArmPose(IArmPoseTransformer transformer) {
            this.transformer = transformer;
        }

        /**
         * The name and two-handed flag are ignored here; Forge keeps both on the pose it creates.
         */
        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(transformer);
        }

        public void applyTransform(HumanoidModel model, LivingEntity entity, HumanoidArm arm) {
            transformer.applyTransform(model, entity, arm);
        }
    }
}
