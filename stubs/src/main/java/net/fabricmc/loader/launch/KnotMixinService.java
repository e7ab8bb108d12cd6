// Stand-in for Fabric Loader's Mixin service: tells the real Mixin library how to find classes, resources and properties.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/** One class serves as Mixin's service, its bootstrap and its global property store (see META-INF/services). */
public class KnotMixinService implements IMixinService, IMixinServiceBootstrap, IGlobalPropertyService,
        IClassProvider, IClassBytecodeProvider {
    static volatile IMixinTransformerFactory transformerFactory;
    private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();
    private static final Map<String, ILogger> LOGGERS = new ConcurrentHashMap<>();
    private final ReEntranceLock lock = new ReEntranceLock(1);

    /**
     * Classes and resources all come from the system class loader here; Fabric's service goes
     * through Knot's own class loader instead.
     */
    private static ClassLoader loader() {
        return ClassLoader.getSystemClassLoader();
    }

    // IMixinServiceBootstrap
    @Override public String getName() { return "Knot (stand-in)"; }
    @Override public String getServiceClassName() { return KnotMixinService.class.getName(); }
    @Override public void bootstrap() { }

    // IMixinService
    @Override public boolean isValid() { return true; }
    @Override public void prepare() { }
    @Override public Phase getInitialPhase() { return Phase.PREINIT; }
    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
    }
    @Override public void init() { }
    @Override public void beginPhase() { }
    @Override public void checkEnv(Object bootSource) { }
    @Override public ReEntranceLock getReEntranceLock() { return lock; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("knot"); }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }
    /**
     * The side is fixed to CLIENT; Fabric Loader's service reports the side the game was launched
     * on.
     */
    @Override public String getSideName() { return "CLIENT"; }
    @Override public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    @Override public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_17; }
    @Override public ILogger getLogger(String name) { return LOGGERS.computeIfAbsent(name, Logger::new); }

    // IClassProvider
    @Override @Deprecated public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader());
    }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    // IClassBytecodeProvider: class bytes are read as resources, untransformed.
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }
    /**
     * runTransformers is ignored and the raw class file is always read; when it is true, Fabric's
     * service first applies its own pre-Mixin transforms, such as access wideners.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    // IGlobalPropertyService
    private record Key(String name) implements IPropertyKey { }
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name(), value); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(((Key) key).name(), defaultValue);
    }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(((Key) key).name());
        return value != null ? value.toString() : defaultValue;
    }

    /** Mixin's console logger, which also records every error Mixin reports so that the start fails. */
    private static final class Logger extends LoggerAdapterConsole {
        Logger(String name) { super(name); }

        /**
         * Fabric's logger adapter only logs; this one also turns each logged error into a recorded
         * failure.
         */
        @Override public void log(Level level, String message, Object... params) {
            if (level == Level.INFO && getId().equals("mixin.audit")) return; // one note per force-loaded class: noise
            if (level == Level.ERROR || level == Level.FATAL) {
                FormattedMessage formatted = new FormattedMessage(message, params);
                MixinAgent.fail(new IllegalStateException(formatted.getMessage(), formatted.getThrowable()), false);
            }
            super.log(level, message, params);
        }

        @Override public void log(Level level, String message, Throwable t) {
            if (level == Level.ERROR || level == Level.FATAL) MixinAgent.fail(new IllegalStateException(message, t), false);
            super.log(level, message, t);
        }
    }
}
