// Stand-in for Minecraft's EntityHitResult.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
    public EntityHitResult(Vec3 location) {
        super(location);
    }

    @Override
    public Type m_6662_() {
        return Type.ENTITY;
    }
}
