// Stand-in for Minecraft's ListTag (type 9).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed tag types are accepted, unlike Minecraft's ListTag.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();

        for (Tag tag : this) {
            copy.add(tag.copy());
        }

        return copy;
    }
}
