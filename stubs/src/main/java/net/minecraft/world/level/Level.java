// Stand-in for Minecraft's Level: the solid blocks, entities, biomes, dimension and time that a test or a run sets, and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private static final ResourceKey<Registry<Level>> DIMENSIONS =
            ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension"));
    private static final ResourceKey<Registry<Biome>> BIOMES =
            ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "worldgen/biome"));

    public record Sound(SoundEvent sound, BlockPos pos, SoundSource source, float volume, float pitch) {
    }

    public final boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();

    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solidBlocks = new HashSet<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private ResourceKey<Level> dimension = ResourceKey.create(DIMENSIONS, new ResourceLocation("minecraft", "overworld"));
    private long dayTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public List<Entity> entities() {
        return entities;
    }

    public void setSolidBlock(BlockPos pos) {
        solidBlocks.add(pos);
    }

    public void setBiome(BlockPos pos, ResourceLocation biome) {
        biomes.put(pos, ResourceKey.create(BIOMES, biome));
    }

    public void setDimension(ResourceLocation dimension) {
        this.dimension = ResourceKey.create(DIMENSIONS, dimension);
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound. The player argument, which Minecraft uses to decide who hears
        // it, is not read.
        sounds.add(new Sound(sound, pos, source, volume, pitch));
    }

    // The nearest solid block that the segment enters, else a miss at its end.
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 nearest = null;
        double nearestDistanceSquared = Double.MAX_VALUE;

        // Only positions passed to setSolidBlock count, each as a full cube. The context's block
        // and fluid modes and its entity are not read, whereas Minecraft uses each block's
        // collision or outline shape and can stop at fluids.
        for (BlockPos pos : solidBlocks) {
            AABB box = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
            Optional<Vec3> hit = box.clip(context.from(), context.to());
            double distanceSquared = hit.map(context.from()::m_82557_).orElse(Double.MAX_VALUE);

            if (distanceSquared < nearestDistanceSquared) {
                nearest = hit.get();
                nearestDistanceSquared = distanceSquared;
            }
        }

        return nearest == null ? new BlockHitResult(context.to(), true) : new BlockHitResult(nearest, false);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceKey<Biome> biome = biomes.get(pos);
        return () -> Optional.ofNullable(biome);
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46468_() {
        return dayTime;
    }
}
