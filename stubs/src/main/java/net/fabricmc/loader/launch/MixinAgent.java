// Stand-in for Fabric Loader's Mixin bootstrap: a java agent that starts the real Mixin library and applies mixins as classes load.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    /** Classes never passed through Mixin: the JDK, Mixin and its libraries, this loader, test tooling. */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/llamalad7/mixinextras/", "net/fabricmc/loader/", "com/google/", "org/slf4j/",
            "org/junit/", "org/opentest4j/", "org/apache/maven/"};
    private static final List<Throwable> ERRORS = new ArrayList<>();
    static volatile IMixinTransformer transformer;

    private MixinAgent() { }

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject mod : Knot.mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                // A config object's environment is ignored here; Fabric Loader adds such a config
                // only on that side.
                Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString()
                        : config.getAsString());
            }
        }
        IMixinTransformer created = KnotMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || skipped(name)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] result = created.transformClassBytes(dotted, dotted, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) { // the JVM would ignore it: record it so that the start fails
                    fail(new IllegalStateException("Mixin failed on " + name, t), true);
                    return null;
                }
            }
        });
        transformer = created;
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return true;
        return false;
    }

    /** Records a mixin error (printing it unless Mixin's logger already did); {@link Knot} fails the start on it. */
    static void fail(Throwable error, boolean print) {
        synchronized (ERRORS) {
            ERRORS.add(error);
        }
        if (print) error.printStackTrace();
    }

    /** Throws if any mixin error was recorded so far. */
    static void checkErrors() {
        synchronized (ERRORS) {
            if (ERRORS.isEmpty()) return;
            IllegalStateException failure = new IllegalStateException(ERRORS.size() + " mixin error(s), the first: "
                    + ERRORS.get(0).getMessage(), ERRORS.get(0));
            ERRORS.stream().skip(1).forEach(failure::addSuppressed);
            throw failure;
        }
    }
}
