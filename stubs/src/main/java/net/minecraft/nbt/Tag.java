// Stand-in for Minecraft's Tag: a saved value with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
