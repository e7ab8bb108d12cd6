/*
 * Launches the game as a separate JVM with the carpetlogging agent attached, once as a plain
 * client start and once with the datagen property, and checks that each exits with code 0 within
 * the limit and logs the expected lines. The client test then also launches Knot in this JVM. It
 * compares the child's log with this JVM's block registry and checks loot drops and block model
 * lookup.
 */
package com.obvalia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetLoggable.LoggingType;
import com.obvalia.carpetlogging.api.CarpetUtils;
import com.obvalia.carpetlogging.model.CarpetLoggingModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_47;
import net.minecraft.class_5819;
import net.minecraft.class_60;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: the client and datagen starts, run as a user runs them, and what the launch leaves behind. */
class StartTest {
    /**
     * Builds the command from this JVM's own java binary and classpath. Caller options go between
     * the agent flag and -cp, so they act as JVM options such as -D properties. Stderr is merged
     * into stdout so one log string holds everything. The whole output is read before waitFor, so
     * the two-minute limit and the exit code are checked only once the output has ended, and the
     * log becomes the failure message.
     */
    private static String start(String... properties) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + new File("target/carpetlogging-agent.jar").getAbsolutePath()));
        command.addAll(List.of(properties));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Knot"));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), log);
        assertEquals(0, process.exitValue(), log);
        return log;
    }

    /**
     * Looks up the loot table under the block's method_26162 value and generates it from a
     * class_47 made of the state and a class_5819 seeded with 1. Each resulting stack is reduced
     * to its item so tests can compare plain item lists.
     */
    private static List<class_1792> drops(class_2680 state) {
        return class_60.get(state.method_26204().method_26162()).generate(new class_47(state, class_5819.method_43049(1), null))
                .stream().map(class_1799::method_7909).toList();
    }

    @Test
    void clientStartLoadsTheModsLootTablesAndWrapsModels() throws Exception {
        String log = start();
        Knot.launch(new String[0]);
        int loggable = 0;
        for (class_2248 block : class_7923.field_41175) if (block instanceof CarpetLoggable) loggable++;
        // Expects one "Loot table loaded in!" line per CarpetLoggable block in this JVM's
        // registry. Splitting with limit -1 keeps trailing empty pieces, so n occurrences always
        // give n + 1 pieces, even when the message ends the log.
        assertEquals(loggable, log.split("Loot table loaded in!", -1).length - 1, log);
        assertTrue(log.contains("Game started: "), log);

        class_2680 stairs = class_2246.OAK_STAIRS.method_9564();
        assertEquals(List.of(class_2246.OAK_STAIRS.method_8389()), drops(stairs));
        // Logging PURPLE into the stairs changes the drop list from the stairs' own item to
        // class_1802.field_8098 alone.
        assertEquals(List.of(class_1802.field_8098), drops(CarpetUtils.setCarpet(stairs, LoggingType.PURPLE)));
        assertTrue(class_310.method_1551().method_1541().method_3349(stairs) instanceof CarpetLoggingModel);
        assertFalse(class_310.method_1551().method_1541().method_3349(class_2246.CHEST.method_9564()) instanceof CarpetLoggingModel);
    }

    @Test
    void datagenRunsTheEntrypointAndEndsCleanly() throws Exception {
        String log = start("-Dfabric-api.datagen");
        assertTrue(log.contains("fabric-datagen entrypoint com.obvalia.CarpetLoggingDataGenerator"), log);
    }
}
