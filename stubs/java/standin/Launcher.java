// Stand-in for Forge's mod loading and the game's main loop, doing Forge's part for this mod only; not Forge's code.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.GameRuleCommand;
import net.minecraft.server.commands.TeleportCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(Mod.EventBusSubscriber.class);

    public static final IEventBus MOD_BUS = new EventBus();
    public static final List<Object> MODS = new ArrayList<>();
    private static final List<ModContainer> CONTAINERS = new ArrayList<>();
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;
    private static boolean booted;

    private Launcher() {}

    public static void main(String[] args) throws IOException {
        boot();
        tick();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike the game, which keeps ticking about twenty times a second by itself, the world
        // here moves one tick after boot and then one per input line, blank lines included.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                command(line.strip());
            }
            tick();
        }
        // Shutdown posts only these events, while Forge also posts ServerStoppingEvent before
        // ServerStoppedEvent; boot likewise never posts ServerStartingEvent or ServerStartedEvent.
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        List<ClassNode> classes = modClasses();
        try {
            Class.forName(MobEffects.class.getName());
            for (ClassNode node : classes) {
                AnnotationNode mod = annotation(node, MOD);
                if (mod != null) {
                    ModContainer container = new ModContainer(value(mod, "value", "minecraft"));
                    CONTAINERS.add(container);
                    ModLoadingContext.get().setActiveContainer(container);
                    Class<?> type = Class.forName(node.name.replace('/', '.'));
                    MODS.add(type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(MOD_BUS)));
                }
            }
            for (ClassNode node : classes) {
                AnnotationNode subscriber = annotation(node, SUBSCRIBER);
                if (subscriber != null && onThisSide(subscriber)) {
                    IEventBus bus = "MOD".equals(value(subscriber, "bus", new String[] { null, "FORGE" })[1]) ? MOD_BUS : MinecraftForge.EVENT_BUS;
                    bus.register(Class.forName(node.name.replace('/', '.')));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        ModList.get().setLoadedMods(CONTAINERS);
        // RegisterEvent is posted only for registries that some DeferredRegister is attached to,
        // whereas Forge posts it for every registry.
        DeferredRegister.attachedRegistries().forEach(key -> MOD_BUS.post(new RegisterEvent(key)));
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent(DefaultAttributes.suppliers()));
        MOD_BUS.post(new EntityAttributeModificationEvent(DefaultAttributes.suppliers()));
        MOD_BUS.post(new SpawnPlacementRegisterEvent());
        if (FMLEnvironment.dist.isClient()) {
            MOD_BUS.post(new FMLClientSetupEvent());
            MOD_BUS.post(new RegisterClientReloadListenersEvent());
            registerRenderers();
            Minecraft minecraft = Minecraft.m_91087_();
            MOD_BUS.post(new RegisterParticleProvidersEvent(minecraft.f_91061_));
            MOD_BUS.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, minecraft.m_91099_()::addPackFinder));
            minecraft.m_91099_().m_10506_();
            ForgeHooksClient.initClientHooks(minecraft, (ReloadableResourceManager) minecraft.m_91098_());
        }
        server = new MinecraftServer();
        VillagerTradingManager.loadTrades();
        // Only the gamerule and teleport commands are registered here, while a real server
        // registers the full vanilla command set before RegisterCommandsEvent.
        GameRuleCommand.register(COMMANDS);
        TeleportCommand.register(COMMANDS);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        level = new ServerLevel(server);
        player = new ServerPlayer(level);
        level.m_7967_(player);
        if (FMLEnvironment.dist.isClient()) {
            startClient();
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        if (!MixinAgent.FAILURES.isEmpty()) {
            throw new IllegalStateException("Mixin apply failed", MixinAgent.FAILURES.get(0));
        }
    }

    private static void startClient() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.singleplayerServer = server;
        minecraft.f_91073_ = new ClientLevel(level);
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
        minecraft.f_91074_.m_20234_(player.m_19879_());
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
        minecraft.f_91072_ = new MultiPlayerGameMode();
        CreativeModeTabs.tryRebuildTabContents();
    }

    private static void registerRenderers() {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        MOD_BUS.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        MOD_BUS.post(renderers);
        Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();
        layers.layers.forEach((layer, definition) -> definitions.put(layer, definition.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(definitions));
        renderers.renderers.forEach((type, provider) -> Minecraft.m_91087_().m_91290_().renderers.put(type, provider.create(context)));
    }

    public static void command(String line) {
        try {
            COMMANDS.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            // A syntax error is printed to standard output, unlike a real server, which sends the
            // message back to the command source.
            System.out.println(e.getMessage());
        }
    }

    public static void tick() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.post(new TickEvent.ServerTickEvent(Phase.START));
        server.m_5705_(() -> true);
        bus.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, Phase.START, player));
        level.m_8793_(() -> true);
        bus.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, Phase.END, player));
        bus.post(new TickEvent.ServerTickEvent(Phase.END));
        if (FMLEnvironment.dist.isClient()) {
            Minecraft.m_91087_().runAllTasks();
            Minecraft.m_91087_().m_91398_();
        }
    }

    private static boolean onThisSide(AnnotationNode subscriber) {
        List<?> sides = value(subscriber, "value", null);
        if (sides == null) {
            return true;
        }
        for (Object side : sides) {
            if (FMLEnvironment.dist.name().equals(((String[]) side)[1])) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(AnnotationNode annotation, String name, T fallback) {
        if (annotation.values != null) {
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (name.equals(annotation.values.get(i))) {
                    return (T) annotation.values.get(i + 1);
                }
            }
        }
        return fallback;
    }

    private static AnnotationNode annotation(ClassNode node, String descriptor) {
        if (node.visibleAnnotations != null) {
            for (AnnotationNode annotation : node.visibleAnnotations) {
                if (annotation.desc.equals(descriptor)) {
                    return annotation;
                }
            }
        }
        return null;
    }

    private static List<ClassNode> modClasses() {
        URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
        List<ClassNode> found = new ArrayList<>();
        // Mod classes are found by walking the directory above META-INF/mods.toml and reading
        // class annotations; the file's contents are never read, unlike Forge, which takes mod
        // metadata from mods.toml.
        try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                try (InputStream bytes = Files.newInputStream(file)) {
                    new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
                }
                if (annotation(node, MOD) != null || annotation(node, SUBSCRIBER) != null) {
                    found.add(node);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
