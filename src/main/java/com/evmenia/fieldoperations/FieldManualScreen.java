/*
 * Shows a seven-page handbook, one page for each registered item, drawn over a textured panel
 * centred on the screen. PAGES is a fixed list of ManualPage records, and pageIndex picks the one
 * drawn. The Previous and Next buttons call changePage, which clamps the index and then refreshes
 * the buttons through updateButtons. m_88315_ redraws the whole page from pageIndex every time, in
 * this order: background, title, icon, both text columns, page counter, and the superclass call
 * last. The buttons only exist once m_7856_ has run, so updateButtons allows them to still be
 * null.
 */
package com.evmenia.fieldoperations;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FieldManualScreen extends Screen {
    /**
     * Texture under the mod's own namespace (MODID), drawn behind every page.
     */
    private static final ResourceLocation BACKGROUND =
            new ResourceLocation(FieldOperations.MODID, "textures/gui/field_manual_screen.png");

    /**
     * TEXTURE_* is the size of the image file and MANUAL_* the size of the panel on screen;
     * rendering passes both to the texture draw, and both pairs share the same 16:9 shape.
     */
    private static final int TEXTURE_WIDTH = 512;
    private static final int TEXTURE_HEIGHT = 288;

    private static final int MANUAL_WIDTH = 480;
    private static final int MANUAL_HEIGHT = 270;

    /**
     * ARGB colours with a leading FF for full alpha: body text, headings, and the muted page
     * counter.
     */
    private static final int TEXT_COLOR = 0xFF3B2718;
    private static final int HEADING_COLOR = 0xFF62401F;
    private static final int MUTED_COLOR = 0xFF76583B;

    /**
     * List order is page order, and the counter's total comes from its size. drawLines does no
     * wrapping, so each string is one row and must fit the column by itself, and an empty string
     * leaves a blank row. Each icon is a Supplier so the RegistryObject is read only while
     * drawing, not when this static list is built.
     */
    private static final List<ManualPage> PAGES = List.of(
            new ManualPage(
                    "Field Operations",
                    () -> new ItemStack(FieldOperations.FIELD_MANUAL.get()),
                    new String[] {
                            "SUPPORT EQUIPMENT",
                            "",
                            "An equipment addon",
                            "for Superb Warfare."
                    },
                    new String[] {
                            "This handbook explains",
                            "every Field Operations",
                            "device and utility.",
                            "",
                            "Use Previous and Next",
                            "to browse the pages.",
                            "",
                            "Press Escape to close."
                    }
            ),

            new ManualPage(
                    "Tactical Binoculars",
                    () -> new ItemStack(FieldOperations.TACTICAL_BINOCULARS.get()),
                    new String[] {
                            "CONTROL",
                            "Hold right-click",
                            "",
                            "MAGNIFICATION",
                            "Approximately 4x",
                            "",
                            "ROLE",
                            "Long-range observation"
                    },
                    new String[] {
                            "Provides a magnified",
                            "tactical observation view",
                            "with a marked reticle.",
                            "",
                            "Useful for scouting terrain,",
                            "locating enemies and",
                            "observing distant activity."
                    }
            ),

            new ManualPage(
                    "Laser Rangefinder",
                    () -> new ItemStack(FieldOperations.LASER_RANGEFINDER.get()),
                    new String[] {
                            "CONTROL",
                            "Hold right-click",
                            "",
                            "MAGNIFICATION",
                            "Approximately 3x",
                            "",
                            "MAXIMUM RANGE",
                            "256 blocks"
                    },
                    new String[] {
                            "Measures the distance",
                            "to the block or entity",
                            "under the central reticle.",
                            "",
                            "The measurement updates",
                            "continuously while the",
                            "device is active.",
                            "",
                            "Useful for estimating",
                            "engagement distances."
                    }
            ),

            new ManualPage(
                    "Field Backpack",
                    () -> new ItemStack(FieldOperations.FIELD_BACKPACK.get()),
                    new String[] {
                            "CAPACITY",
                            "18 storage slots",
                            "",
                            "CONTROL",
                            "Right-click to open",
                            "",
                            "TYPE",
                            "Compact field storage"
                    },
                    new String[] {
                            "The backpack keeps its",
                            "contents after closing",
                            "the screen or rejoining",
                            "the world.",
                            "",
                            "Portable storage cannot",
                            "be placed inside it.",
                            "",
                            "This includes backpacks,",
                            "shulker boxes, bundles",
                            "and similar containers."
                    }
            ),

            new ManualPage(
                    "Expedition Backpack",
                    () -> new ItemStack(FieldOperations.EXPEDITION_BACKPACK.get()),
                    new String[] {
                            "CAPACITY",
                            "27 storage slots",
                            "",
                            "CONTROL",
                            "Right-click to open",
                            "",
                            "TYPE",
                            "Extended field storage"
                    },
                    new String[] {
                            "A larger backpack for",
                            "long operations and",
                            "vehicle expeditions.",
                            "",
                            "It stores nine more item",
                            "stacks than the smaller",
                            "Field Backpack.",
                            "",
                            "The same anti-nesting",
                            "storage restrictions",
                            "apply."
                    }
            ),

            new ManualPage(
                    "Trauma Medkit",
                    () -> new ItemStack(FieldOperations.TRAUMA_MEDKIT.get()),
                    new String[] {
                            "CONTROL",
                            "Hold right-click",
                            "",
                            "APPLICATION TIME",
                            "Approximately 3 seconds",
                            "",
                            "HEALING",
                            "3 hearts"
                    },
                    new String[] {
                            "Completing the treatment",
                            "restores six health points.",
                            "",
                            "The medkit has three uses.",
                            "",
                            "After treatment, it enters",
                            "a ten-second cooldown.",
                            "",
                            "It cannot be used while",
                            "the player is at full health."
                    }
            ),

            new ManualPage(
                    "Field GPS",
                    () -> new ItemStack(FieldOperations.FIELD_GPS.get()),
                    new String[] {
                            "CONTROL",
                            "Hold right-click",
                            "",
                            "DISPLAY",
                            "Digital navigation HUD",
                            "",
                            "ROLE",
                            "Position and orientation"
                    },
                    new String[] {
                            "Displays live X, Y and Z",
                            "coordinates and altitude.",
                            "",
                            "Also shows the biome,",
                            "dimension, compass heading",
                            "and degree bearing.",
                            "",
                            "The lower status line shows",
                            "the Minecraft day and local",
                            "in-game time."
                    }
            )
    );

    /**
     * Starts at 0, the first page, for each new screen instance; changePage keeps it within
     * 0..PAGES.size()-1, so PAGES.get never goes out of range.
     */
    private int pageIndex;

    /**
     * Kept so updateButtons can switch their flag as pages change; null until m_7856_ creates
     * them.
     */
    private Button previousButton;
    private Button nextButton;

    /**
     * The title component handed to Screen; it is not the text drawn on the pages.
     */
    public FieldManualScreen() {
        super(Component.m_237113_("Field Operations Manual"));
    }

    @Override
    protected void m_7856_() {
        // Half the space left around the panel on each axis, e.g. (854 - 480) / 2 = 187 for
        // f_96543_ of 854; m_88315_ uses the same formula, so the buttons stay aligned with the
        // drawn panel.
        int left = (this.f_96543_ - MANUAL_WIDTH) / 2;
        int top = (this.f_96544_ - MANUAL_HEIGHT) / 2;

        // Both buttons are 68x20 at top+235; Previous spans left+158 to left+226, and Next starts
        // 32 pixels later at left+258.
        this.previousButton = this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("Previous"),
                        button -> this.changePage(-1)
                ).m_252987_(left + 158, top + 235, 68, 20).m_253136_()
        );

        this.nextButton = this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("Next"),
                        button -> this.changePage(1)
                ).m_252987_(left + 258, top + 235, 68, 20).m_253136_()
        );

        // Sets the starting state at once: on page 0, Previous gets false and Next gets true.
        this.updateButtons();
    }

    /**
     * Adds the step, then clamps it at both ends: on the last page (index 6 of 7), +1 gives 7,
     * which is set back to 6, and -1 on page 0 stays 0. A step larger than one would also clamp.
     */
    private void changePage(int amount) {
        this.pageIndex += amount;

        if (this.pageIndex < 0) {
            this.pageIndex = 0;
        }

        if (this.pageIndex >= PAGES.size()) {
            this.pageIndex = PAGES.size() - 1;
        }

        this.updateButtons();
    }

    /**
     * Sets f_93623_ to true only when a page exists in that direction; with one page, both buttons
     * would get false. The null checks let this run before the buttons exist.
     */
    private void updateButtons() {
        if (this.previousButton != null) {
            this.previousButton.f_93623_ = this.pageIndex > 0;
        }

        if (this.nextButton != null) {
            this.nextButton.f_93623_ = this.pageIndex < PAGES.size() - 1;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Called first so everything below draws over it.
        this.m_280273_(guiGraphics);

        // Recomputed every frame, with the same formula as m_7856_, so if either set of offsets
        // changes, the other must change with it.
        int left = (this.f_96543_ - MANUAL_WIDTH) / 2;
        int top = (this.f_96544_ - MANUAL_HEIGHT) / 2;

        guiGraphics.m_280411_(
                BACKGROUND,
                left,
                top,
                MANUAL_WIDTH,
                MANUAL_HEIGHT,
                0.0F,
                0.0F,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT
        );

        ManualPage page = PAGES.get(this.pageIndex);

        // The page title goes in the left column, at the same height as the fixed "FIELD NOTES"
        // heading on the right.
        guiGraphics.m_280137_(
                this.f_96547_,
                page.title(),
                left + 135,
                top + 32,
                HEADING_COLOR
        );

        // A new stack is built from the supplier on every frame.
        ItemStack displayStack = page.iconSupplier().get();

        // Draw the page icon at double size
        guiGraphics.m_280168_().m_85836_();
        // The translate happens before the scale, so the item's 0,0 lands at left+119, top+60 in
        // screen pixels and only its own size is doubled; the 100 lifts it in depth over the
        // background.
        guiGraphics.m_280168_().m_252880_(left + 119, top + 60, 100.0F);
        guiGraphics.m_280168_().m_85841_(2.0F, 2.0F, 2.0F);

        guiGraphics.m_280480_(displayStack, 0, 0);

        // Undoes the translate and scale, so the text drawn below is neither offset nor doubled.
        guiGraphics.m_280168_().m_85849_();

        // The left column starts at top+105, under the enlarged icon, while the right column
        // starts higher at top+78 because it has no icon; both use 13-pixel rows.
        this.drawLines(
                guiGraphics,
                page.leftLines(),
                left + 55,
                top + 105,
                13,
                TEXT_COLOR
        );

        guiGraphics.m_280137_(
                this.f_96547_,
                "FIELD NOTES",
                left + 345,
                top + 32,
                HEADING_COLOR
        );

        this.drawLines(
                guiGraphics,
                page.rightLines(),
                left + 260,
                top + 78,
                13,
                TEXT_COLOR
        );

        // One-based for display: pageIndex 0 shows "1 / 7".
        String pageCounter = (this.pageIndex + 1) + " / " + PAGES.size();

        guiGraphics.m_280056_(
                this.f_96547_,
                pageCounter,
                left + 58,
                top + 218,
                MUTED_COLOR,
                false
        );

        // Runs after the manual is drawn, so whatever the superclass draws, including the added
        // buttons, lands on top of the panel.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Each string goes at y = startY + i * lineHeight, e.g. with 13 and top+105, the third row is
     * at top+131; lines past the bottom of the panel are still drawn.
     */
    private void drawLines(
            GuiGraphics guiGraphics,
            String[] lines,
            int x,
            int startY,
            int lineHeight,
            int color
    ) {
        int y = startY;

        for (String line : lines) {
            guiGraphics.m_280056_(
                    this.f_96547_,
                    line,
                    x,
                    y,
                    color,
                    false
            );

            y += lineHeight;
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * One manual page: title and icon head the left column, leftLines is the short spec list under
     * them, and rightLines fills the "FIELD NOTES" column.
     */
    private record ManualPage(
            String title,
            Supplier<ItemStack> iconSupplier,
            String[] leftLines,
            String[] rightLines
    ) {
    }
}
