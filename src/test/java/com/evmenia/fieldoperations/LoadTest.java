/*
 * Loads the game as "Alex" while System.err is captured. It then checks, in order, the items and
 * sounds registered under the mod's namespace, the single common config, the items placed in three
 * creative tabs, the three overlays, and four log lines written during loading.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class LoadTest {
    /**
     * Keeps the ids in the mod's namespace, in the collection's own order, and reduces each to a
     * name such as field_manual. Because lists are compared, registration order is checked as
     * well.
     */
    private static List<String> modIds(Collection<ResourceLocation> ids) {
        return ids.stream()
                .filter(id -> id.namespace().equals(FieldOperations.MODID))
                .map(ResourceLocation::m_135815_)
                .toList();
    }

    @Test
    void loadRegistersItemsSoundsConfigTabsAndOverlays() throws Exception {
        // The mod logs through slf4j-simple, which writes to System.err.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush pushes each log line into the buffer as it is written. Restoring in finally
        // keeps System.err redirected on no path, even when load throws.
        System.setErr(new PrintStream(log, true));
        StandInGame game;

        try {
            game = StandInGame.load("Alex");
        } finally {
            System.setErr(err);
        }

        assertEquals(List.of("field_manual", "tactical_binoculars", "laser_rangefinder", "field_gps",
                "field_backpack", "expedition_backpack", "trauma_medkit"), modIds(ForgeRegistries.ITEMS.getKeys()));
        assertEquals(List.of("optic_activate", "rangefinder_ping", "gps_activate", "backpack_open",
                "medkit_use", "manual_open"), modIds(ForgeRegistries.SOUND_EVENTS.getKeys()));
        assertEquals(List.of(new ModConfig(ModConfig.Type.COMMON, Config.SPEC)), game.context.configs);
        // Map equality ignores the order of the tabs, but the item order inside each tab's list
        // must match.
        assertEquals(Map.of(
                CreativeModeTabs.f_256968_, List.of(FieldOperations.FIELD_MANUAL.get()),
                CreativeModeTabs.f_256869_, List.of(FieldOperations.TACTICAL_BINOCULARS.get(),
                        FieldOperations.LASER_RANGEFINDER.get(), FieldOperations.FIELD_GPS.get(),
                        FieldOperations.FIELD_BACKPACK.get(), FieldOperations.EXPEDITION_BACKPACK.get()),
                CreativeModeTabs.f_256797_, List.of(FieldOperations.TRAUMA_MEDKIT.get())), game.tabContents);
        assertEquals(List.of("binocular_overlay", "rangefinder_overlay", "gps_overlay"),
                modIds(game.overlays.stream().map(NamedGuiOverlay::id).toList()));
        // The supplier prints the whole captured log only when the assertion fails.
        assertTrue(log.toString().contains("Field Operations loaded successfully!"), log::toString);
        assertTrue(log.toString().contains("Field Operations client setup"), log::toString);
        assertTrue(log.toString().contains("Minecraft player name: Alex"), log::toString);
        assertTrue(log.toString().contains("Field Operations server starting"), log::toString);
    }
}
