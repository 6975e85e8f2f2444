// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82369_(Vec3 towards) {
        return new AABB(
                minX + Math.min(towards.x(), 0), minY + Math.min(towards.y(), 0), minZ + Math.min(towards.z(), 0),
                maxX + Math.max(towards.x(), 0), maxY + Math.max(towards.y(), 0), maxZ + Math.max(towards.z(), 0));
    }

    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX
                && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    // Where the segment from start to end first enters the box, if it does.
    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double[] from = {start.x(), start.y(), start.z()};
        double[] delta = {end.x() - start.x(), end.y() - start.y(), end.z() - start.z()};
        // A start inside or on the box gives the start itself, since enter stays 0. Minecraft's
        // clip finds only faces crossed after the start and gives empty there.
        double enter = 0.0D;
        double exit = 1.0D;

        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0.0D) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return Optional.empty();
                }

                continue;
            }

            double first = (min[axis] - from[axis]) / delta[axis];
            double second = (max[axis] - from[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(first, second));
            exit = Math.min(exit, Math.max(first, second));
        }

        if (enter > exit) {
            return Optional.empty();
        }

        return Optional.of(new Vec3(from[0] + delta[0] * enter, from[1] + delta[1] * enter, from[2] + delta[2] * enter));
    }
}
