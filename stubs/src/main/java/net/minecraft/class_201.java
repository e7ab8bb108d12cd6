// Stand-in for Minecraft 1.21.1: SurvivesExplosionLootCondition; without an explosion the drop always survives.
package net.minecraft;

public final class class_201 {
    private class_201() {
    }

    public static class_5341.class_210 method_871() {
        return () -> context -> context.explosionRadius() == null || context.random().method_43057() <= 1.0F / context.explosionRadius();
    }
}
