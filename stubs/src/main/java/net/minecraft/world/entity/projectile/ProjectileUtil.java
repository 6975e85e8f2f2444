// Stand-in for Minecraft's ProjectileUtil: the nearest entity whose box a segment crosses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static EntityHitResult m_37287_(
            Entity shooter,
            Vec3 start,
            Vec3 end,
            AABB searchArea,
            Predicate<Entity> filter,
            double maxDistanceSquared
    ) {
        EntityHitResult nearest = null;
        double nearestDistanceSquared = maxDistanceSquared;

        for (Entity entity : shooter.m_9236_().entities()) {
            AABB box = entity.m_20191_();

            if (entity == shooter || !filter.test(entity) || !box.intersects(searchArea)) {
                continue;
            }

            // Unlike Minecraft, boxes are not widened by pick radius and a start inside a box is
            // not a hit at distance zero.
            Optional<Vec3> hit = box.clip(start, end);
            double distanceSquared = hit.map(start::m_82557_).orElse(Double.MAX_VALUE);

            if (distanceSquared < nearestDistanceSquared) {
                nearest = new EntityHitResult(hit.get());
                nearestDistanceSquared = distanceSquared;
            }
        }

        return nearest;
    }
}
