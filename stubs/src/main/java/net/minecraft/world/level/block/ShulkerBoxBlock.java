// Stand-in for Minecraft's ShulkerBoxBlock: only the type.
package net.minecraft.world.level.block;

public class ShulkerBoxBlock extends Block {
}
