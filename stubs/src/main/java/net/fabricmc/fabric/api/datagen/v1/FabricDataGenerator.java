// Stand-in for Fabric API's datagen v1: an output folder and the providers registered through it.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    /** A data provider: writes its files under the output folder. */
    @FunctionalInterface
    public interface Provider {
        void run(Path output) throws IOException;
    }

    private final Path output;
    private final List<Provider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Path getOutput() {
        return output;
    }

    public void addProvider(Provider provider) {
        providers.add(provider);
    }

    /** Runs every registered provider; with none, nothing is written. */
    public void run() throws IOException {
        for (Provider provider : providers) provider.run(output);
    }
}
