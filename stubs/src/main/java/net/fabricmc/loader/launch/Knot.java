// Stand-in for Fabric Loader's Knot launcher: reads fabric.mod.json files, runs the entrypoints, then the game or datagen.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Knot {
    private static boolean launched;
    private static Throwable failure;

    private Knot() { }

    public static void main(String[] args) {
        try {
            launch(args);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    /** Starts the mod and the game once; later calls do nothing (or rethrow the first call's failure). */
    public static synchronized void launch(String[] args) {
        if (launched) {
            if (failure != null) throw new IllegalStateException("The launch failed before", failure);
            return;
        }
        launched = true;
        try {
            run(args);
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        } catch (Throwable t) {
            failure = t;
            throw new IllegalStateException("The launch failed", t);
        }
    }

    private static void run(String[] args) throws Throwable {
        if (MixinAgent.transformer == null) {
            throw new IllegalStateException("Mixin is not active: start the JVM with -javaagent:target/carpetlogging-agent.jar");
        }
        Map<String, Object> instances = new HashMap<>();
        for (Object entrypoint : entrypoints("main", instances)) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client", instances)) ((ClientModInitializer) entrypoint).onInitializeClient();
        MixinAgent.checkErrors();
        MixinEnvironment.getCurrentEnvironment().audit(); // applies every mixin not yet applied by loading its targets
        MixinAgent.checkErrors();
        if (System.getProperty("fabric-api.datagen") != null) {
            // Datagen entrypoints only receive an empty generator here: no provider runs and
            // nothing is written, unlike Fabric API, which then runs the providers they
            // registered.
            FabricDataGenerator generator = new FabricDataGenerator();
            for (Object entrypoint : entrypoints("fabric-datagen", instances)) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            }
            return;
        }
        try {
            Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        MixinAgent.checkErrors();
    }

    /** The entrypoints of one kind across all mods, each class instantiated once. */
    private static List<Object> entrypoints(String kind, Map<String, Object> instances) throws ReflectiveOperationException {
        List<Object> result = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(kind)) continue;
            for (JsonElement entry : all.getAsJsonArray(kind)) {
                // An entry's adapter field is ignored, and its value must name a class with a
                // no-argument constructor; Fabric Loader also accepts Class::member references and
                // language adapters.
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                System.out.println("[Knot] " + kind + " entrypoint " + name);
                Object instance = instances.get(name);
                if (instance == null) {
                    instance = Class.forName(name).getDeclaredConstructor().newInstance();
                    instances.put(name, instance);
                }
                result.add(instance);
            }
        }
        return result;
    }

    /** Every fabric.mod.json on the class path. */
    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            // Only fabric.mod.json files on the system class path are read, with no dependency or
            // version checks; Fabric Loader also scans the mods folder and resolves dependencies.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }
}
