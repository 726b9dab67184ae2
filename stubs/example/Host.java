// Example host in place of NeoForge: boots Mixin as its service, loads the mod, ticks wheel mounts.
package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.example.aerowheelfrictionfix.*;
import dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity;
import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.text.DecimalFormat;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Host extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    static {
        MixinBootstrap.init();
        new TomlParser().parse(Host.class.getResource("/META-INF/neoforge.mods.toml")).<List<Config>>get("mixins").forEach(c -> Mixins.addConfiguration(c.get("config")));
        transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new Host());
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
        return transformer.transformClassBytes(name, name.replace('/', '.'), bytes);
    }

    public static void main(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) options.put(args[i], args[i + 1]);
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(AeroTweaks.MODID, Path.of(options.get("--gameDir"), "config"), new ArrayList<>(), new HashMap<>());
        // The mod and client entry classes are built directly with this bus and container, whereas
        // NeoForge finds @Mod classes and supplies these arguments itself.
        new AeroTweaks(bus, container);
        Minecraft.instance = new Minecraft(new Minecraft.User(options.get("--username")));
        new AeroTweaksClient(container);
        // Subscribers are registered by hand here; NeoForge finds @EventBusSubscriber classes by
        // scanning.
        bus.register(AeroTweaksClient.class);
        // Only client setup is posted, with no common setup event before it as NeoForge's loading
        // sequence has.
        bus.post(new FMLClientSetupEvent());
        System.out.println(((IConfigScreenFactory) container.extensions().get(IConfigScreenFactory.class)).createScreen(container, null));
        double[] velocity = Arrays.stream(options.get("--velocity").split(",")).mapToDouble(Double::parseDouble).toArray();
        RigidBodyHandle body = new RigidBodyHandle(new Vector3d(velocity), new Quaterniond().rotateY(Math.toRadians(Double.parseDouble(options.get("--yaw")))));
        for (String wheel : options.get("--wheels").split(",")) {
            String[] w = wheel.split("/");
            WheelMountBlockEntity mount = new WheelMountBlockEntity();
            mount.pos = new BlockPos(0, 64, 0);
            mount.level = new Level(mount.pos.above(), Integer.parseInt(w[2]));
            mount.state = new BlockState(Direction.valueOf(w[1]));
            mount.tire = w[0].equals("bare") ? null : w[0];
            mount.sable$physicsTick(new ServerSubLevel(), body, 0.05);
            System.out.println(wheel + " -> " + mount.forceTotal.toString(new DecimalFormat("0.###")));
        }
    }

    record Key(String name) implements IPropertyKey {}
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPERTIES.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return getProperty(key, def); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }
    public InputStream getResourceAsStream(String name) { return Host.class.getClassLoader().getResourceAsStream(name); }
    public Phase getInitialPhase() { return Phase.DEFAULT; }
    public String getName() { return "example host"; }
    public boolean isValid() { return true; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public IClassProvider getClassProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
}
