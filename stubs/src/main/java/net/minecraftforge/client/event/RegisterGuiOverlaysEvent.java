// Stand-in for Forge's RegisterGuiOverlaysEvent: overlays drawn above all others, named in the mod's namespace.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modId;
    private final List<NamedGuiOverlay> aboveAll;

    public RegisterGuiOverlaysEvent(String modId, List<NamedGuiOverlay> aboveAll) {
        this.modId = modId;
        this.aboveAll = aboveAll;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        // A repeated id is simply added again, whereas Forge rejects an id that is already
        // registered.
        aboveAll.add(new NamedGuiOverlay(new ResourceLocation(modId, id), overlay));
    }
}
