/*
 * Mod entry point that registers the seven items through a DeferredRegister, places them in
 * creative tabs, and hooks the client behaviour of the optical and GPS devices. The constructor
 * attaches the registers and setup listeners to the mod event bus, and this instance to the Forge
 * bus for the server-start log. ClientModEvents registers the three HUD overlays once at load,
 * while ClientForgeEvents reacts every frame: when binoculars, rangefinder or GPS are in use in
 * first person, it hides the hand, crosshair and spyglass overlay. Binoculars and rangefinder also
 * narrow the field of view.
 */
package com.evmenia.fieldoperations;

import com.mojang.logging.LogUtils;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(FieldOperations.MODID)
public class FieldOperations {
    public static final String MODID = "fieldoperations";

    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The RegistryObject is filled only once the item registry event has run, so other classes
     * call get() lazily, in suppliers, event handlers or render code, rather than in static
     * initialisers.
     */
    public static final RegistryObject<Item> FIELD_MANUAL = ITEMS.register(
            "field_manual",
            () -> new FieldManualItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> TACTICAL_BINOCULARS = ITEMS.register(
            "tactical_binoculars",
            () -> new BinocularsItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> LASER_RANGEFINDER = ITEMS.register(
            "laser_rangefinder",
            () -> new LaserRangefinderItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> FIELD_GPS = ITEMS.register(
            "field_gps",
            () -> new FieldGpsItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> FIELD_BACKPACK = ITEMS.register(
            "field_backpack",
            () -> new BackpackItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> EXPEDITION_BACKPACK = ITEMS.register(
            "expedition_backpack",
            () -> new ExpeditionBackpackItem(new Item.Properties().m_41487_(1))
    );

    /**
     * Unlike the other six items, which are built with m_41487_(1), the medkit uses m_41503_(3),
     * the three uses that MedkitItem wears down with m_41622_.
     */
    public static final RegistryObject<Item> TRAUMA_MEDKIT = ITEMS.register(
            "trauma_medkit",
            () -> new MedkitItem(new Item.Properties().m_41503_(3))
    );

    /**
     * All three registers must be attached to the mod bus here, during construction; the static
     * RegistryObjects only resolve if ITEMS is registered before the registry events fire.
     */
    public FieldOperations(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Only onServerStarting is an instance @SubscribeEvent method, so this registration exists
        // for it; the mod-bus handlers are added with addListener instead.
        MinecraftForge.EVENT_BUS.register(this);

        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Field Operations loaded successfully!");
    }

    /**
     * Called once per creative tab; each item is matched to exactly one tab key, with the five
     * field devices sharing one tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(FIELD_MANUAL);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(TACTICAL_BINOCULARS);
            event.accept(LASER_RANGEFINDER);
            event.accept(FIELD_GPS);
            event.accept(FIELD_BACKPACK);
            event.accept(EXPEDITION_BACKPACK);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(TRAUMA_MEDKIT);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Field Operations server starting");
    }

    /**
     * Listens on the mod bus and only on the client distribution, so this client code is never
     * loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("Field Operations client setup");
            // Reads the client's user name through Minecraft.m_91087_(), which only works on the
            // client, hence its place in this class.
            LOGGER.info("Minecraft player name: {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }

        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
            // Each overlay is added above all vanilla ones under its own id; this only registers
            // them, and when they draw is decided inside each OVERLAY.
            event.registerAboveAll("binocular_overlay", BinocularOverlay.OVERLAY);
            event.registerAboveAll("rangefinder_overlay", RangefinderOverlay.OVERLAY);
            event.registerAboveAll("gps_overlay", FieldGpsOverlay.OVERLAY);
        }
    }

    /**
     * No bus is given, so these handlers go on the default Forge bus, where the FOV, hand and
     * overlay events fire during play.
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        /**
         * True only if a player exists, the camera is first person, an item is being used, and it
         * is the given item; the null check comes first so the calls on f_91074_ are
         * short-circuited when it is absent.
         */
        private static boolean isUsingItemInFirstPerson(Item item) {
            Minecraft minecraft = Minecraft.m_91087_();

            return minecraft.f_91074_ != null
                    && minecraft.f_91066_.m_92176_() == CameraType.FIRST_PERSON
                    && minecraft.f_91074_.m_6117_()
                    && minecraft.f_91074_.m_21211_().m_150930_(item);
        }

        public static boolean isUsingBinocularsInFirstPerson() {
            return isUsingItemInFirstPerson(TACTICAL_BINOCULARS.get());
        }

        public static boolean isUsingRangefinderInFirstPerson() {
            return isUsingItemInFirstPerson(LASER_RANGEFINDER.get());
        }

        public static boolean isUsingGpsInFirstPerson() {
            return isUsingItemInFirstPerson(FIELD_GPS.get());
        }

        /**
         * Any of the three devices counts; the checks stop at the first that is true.
         */
        private static boolean isUsingAnyDeviceInFirstPerson() {
            return isUsingBinocularsInFirstPerson()
                    || isUsingRangefinderInFirstPerson()
                    || isUsingGpsInFirstPerson();
        }

        /**
         * Multiplies whatever modifier is already set, so a modifier of 1.0 becomes 0.25 with
         * binoculars or 0.33 with the rangefinder, in line with the manual's 4x and 3x. Binoculars
         * are checked first, so at most one factor applies. Unlike the overlay checks, this one
         * does not look at the camera type.
         */
        @SubscribeEvent
        public static void onComputeFov(ComputeFovModifierEvent event) {
            boolean usingBinoculars = event.getPlayer().m_6117_()
                    && event.getPlayer().m_21211_().m_150930_(TACTICAL_BINOCULARS.get());

            boolean usingRangefinder = event.getPlayer().m_6117_()
                    && event.getPlayer().m_21211_().m_150930_(LASER_RANGEFINDER.get());

            if (usingBinoculars) {
                event.setNewFovModifier(event.getNewFovModifier() * 0.25F);
            } else if (usingRangefinder) {
                event.setNewFovModifier(event.getNewFovModifier() * 0.33F);
            }
        }

        @SubscribeEvent
        public static void onRenderHand(RenderHandEvent event) {
            // Cancelling the hand render keeps the held device out of view behind the device's own
            // HUD overlay.
            if (isUsingAnyDeviceInFirstPerson()) {
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
            // Leaves all overlays alone unless a device is in use in first person.
            if (!isUsingAnyDeviceInFirstPerson()) {
                return;
            }

            // Only the crosshair and the vanilla spyglass overlay are cancelled, so the mod's own
            // overlays and the rest of the HUD still draw.
            boolean isCrosshair = event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id());
            boolean isSpyglassOverlay = event.getOverlay().id().equals(VanillaGuiOverlay.SPYGLASS.id());

            if (isCrosshair || isSpyglassOverlay) {
                event.setCanceled(true);
            }
        }
    }
}
