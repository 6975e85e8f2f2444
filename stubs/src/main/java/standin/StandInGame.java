// Stand-in for the game and its Forge loader: loads the mod as Forge would, then runs a singleplayer game's ticks, frames and clicks.
package standin;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class StandInGame {
    // Vanilla HUD art is the renderer's; a frame only records that it was drawn.
    private static final IGuiOverlay VANILLA_HUD = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
    };

    public final Minecraft minecraft;
    public final LocalPlayer localPlayer;
    public final ServerPlayer serverPlayer;
    public final FMLJavaModLoadingContext context;
    public final IForgeRegistry<CreativeModeTab> creativeModeTabs = new ForgeRegistry<>(Registries.f_279569_);
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();
    public final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();

    // What the last frame did.
    public float fovModifier;
    public boolean handDrawn;
    public final List<ResourceLocation> overlaysDrawn = new ArrayList<>();

    private final IEventBus modBus = new EventBus();
    private final ForgeGui gui = new ForgeGui();

    private StandInGame(String userName) {
        // A singleplayer game: the client with its integrated server.
        FMLEnvironment.dist = Dist.CLIENT;
        MinecraftForge.EVENT_BUS = new EventBus();
        minecraft = new Minecraft(new User(userName));
        minecraft.f_91073_ = new Level(true);
        localPlayer = new LocalPlayer(minecraft.f_91073_);
        minecraft.f_91074_ = localPlayer;
        minecraft.f_91073_.addEntity(localPlayer);
        serverPlayer = new ServerPlayer(new Level(false));
        serverPlayer.m_9236_().addEntity(serverPlayer);
        context = new FMLJavaModLoadingContext(modBus);
    }

    public static StandInGame load(String userName) throws Exception {
        StandInGame game = new StandInGame(userName);
        game.loadMods();
        return game;
    }

    private void loadMods() throws Exception {
        String modId = null;
        List<Class<?>> classes = modClasses();

        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                modId = type.getAnnotation(Mod.class).value();
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            }
        }

        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);

            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        // Only these four registries get a RegisterEvent, while Forge fires one for every
        // registry, so a mod's callbacks for any other registry never run here.
        for (IForgeRegistry<?> registry : List.of(
                ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, creativeModeTabs)) {
            modBus.post(new RegisterEvent(registry));
        }

        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterGuiOverlaysEvent(modId, overlays));

        // Only these three vanilla tabs are built, while Forge fires
        // BuildCreativeModeTabContentsEvent for every tab, including tabs a mod adds to
        // creativeModeTabs.
        for (ResourceKey<CreativeModeTab> tab : List.of(
                CreativeModeTabs.f_256968_, CreativeModeTabs.f_256869_, CreativeModeTabs.f_256797_)) {
            List<Item> contents = new ArrayList<>();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, contents));
            tabContents.put(tab, contents);
        }

        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            item.initializeClient(extension -> itemExtensions.put(item, extension));
        }

        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    // The classes beside META-INF/mods.toml, loaded without being initialised, as Forge scans a mod file.
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = StandInGame.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();

        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        return classes;
    }

    public InteractionResultHolder<ItemStack> rightClick(Player player, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) {
            return InteractionResultHolder.pass(player.m_21120_(hand));
        }

        return player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
    }

    public void release(Player player) {
        player.stopUsingItem();
    }

    public void tick() {
        // A pause screen pauses the integrated server too.
        if (minecraft.screen != null && minecraft.screen.m_7043_()) {
            return;
        }

        for (Player player : List.of(localPlayer, serverPlayer)) {
            player.m_36335_().tick();

            if (player.countDownUse()) {
                finishUsingItem(player);
            }
        }

        // The server closes a menu that says it is no longer valid.
        if (serverPlayer.containerMenu != null && !serverPlayer.containerMenu.m_6875_(serverPlayer)) {
            serverPlayer.closeContainer();
        }
    }

    private void finishUsingItem(Player player) {
        InteractionHand hand = player.m_7655_();
        ItemStack used = player.m_21211_();
        ItemStack before = used.m_41777_();
        ItemStack result = used.m_41720_().m_5922_(used, player.m_9236_(), player);
        // The event's result stack is ignored and the item's own result goes into the hand; in the
        // game, a stack set on the Finish event replaces it.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, before));
        player.setItemInHand(hand, result);
        player.stopUsingItem();
    }

    public GuiGraphics frame(int width, int height, float partialTick) {
        GuiGraphics guiGraphics = new GuiGraphics();
        // The modifier starts at 1.0 here, while the game starts from the player's own modifier,
        // which speed, flying and a drawn bow change.
        ComputeFovModifierEvent fov = new ComputeFovModifierEvent(localPlayer, 1.0F);
        MinecraftForge.EVENT_BUS.post(fov);
        fovModifier = fov.getNewFovModifier();
        handDrawn = !MinecraftForge.EVENT_BUS.post(new RenderHandEvent());

        List<NamedGuiOverlay> hud = new ArrayList<>();
        // Only the crosshair and, while scoping, the spyglass stand for the vanilla HUD layers;
        // the game has many more, such as the hotbar and health.
        hud.add(new NamedGuiOverlay(VanillaGuiOverlay.CROSSHAIR.id(), VANILLA_HUD));

        if (isScoping()) {
            hud.add(new NamedGuiOverlay(VanillaGuiOverlay.SPYGLASS.id(), VANILLA_HUD));
        }

        // Mod overlays always come after the vanilla ones, whatever position they were registered
        // at, while Forge places them among the vanilla layers.
        hud.addAll(overlays);
        overlaysDrawn.clear();

        for (NamedGuiOverlay overlay : hud) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) {
                overlaysDrawn.add(overlay.id());
                overlay.overlay().render(gui, guiGraphics, partialTick, width, height);
            }
        }

        if (minecraft.screen != null) {
            minecraft.screen.m_88315_(guiGraphics, 0, 0, partialTick);
        }

        return guiGraphics;
    }

    private boolean isScoping() {
        ItemStack using = localPlayer.m_21211_();
        return minecraft.f_91066_.m_92176_() == CameraType.FIRST_PERSON
                && localPlayer.m_6117_()
                && using.m_41720_().m_6164_(using) == UseAnim.SPYGLASS;
    }

    public void click(double x, double y) {
        if (minecraft.screen != null) {
            minecraft.screen.mouseClicked(x, y);
        }
    }

    public void pressEscape() {
        minecraft.m_91152_(null);
    }

    // What the player renderer does with each hand's client item extension.
    public void poseArms(HumanoidModel model, LivingEntity entity) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = entity.m_21120_(hand);
            IClientItemExtensions extension = itemExtensions.get(stack.m_41720_());
            HumanoidModel.ArmPose pose = extension == null ? null : extension.getArmPose(entity, hand, stack);

            if (pose != null) {
                // The main hand always poses the right arm here, while the game picks the arm from
                // the entity's main-arm setting, so a left-handed player's hands swap.
                pose.applyTransform(model, entity, hand == InteractionHand.MAIN_HAND ? HumanoidArm.RIGHT : HumanoidArm.LEFT);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInGame game = load(args.length > 0 ? args[0] : "Dev");
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        game.tabContents.forEach((tab, items) -> System.out.println(
                "Tab " + tab.m_135782_() + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        System.out.println("Overlays above all: " + game.overlays.stream().map(NamedGuiOverlay::id).toList());
        game.context.configs.forEach(config -> System.out.println(
                "Config: " + config.type() + " " + config.spec().getClass().getSimpleName()));
    }
}
