// Stand-in for Minecraft's Block: only the type.
package net.minecraft.world.level.block;

public class Block {
}
