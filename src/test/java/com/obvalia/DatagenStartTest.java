package com.obvalia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatagenStartTest {
    @Test
    void datagenRunsTheEntrypointAndWritesNothing(@TempDir Path output) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + new File("target/carpetlogging-agent.jar").getAbsolutePath(),
                "-Dfabric-api.datagen", "-Dfabric-api.datagen.output-dir=" + output,
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Knot")
                .redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), log);
        assertEquals(0, process.exitValue(), log);
        assertTrue(log.contains("fabric-datagen entrypoint com.obvalia.CarpetLoggingDataGenerator"), log);
        try (var files = Files.list(output)) {
            assertEquals(0, files.count(), "datagen wrote files");
        }
    }
}
