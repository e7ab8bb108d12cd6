// Stand-in for Minecraft 1.21.1: GrindstoneBlock.
package net.minecraft;

public class class_3713 extends class_2383 {
    public class_3713(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Minecraft's grindstone also has a face property.
        builder.method_11667(field_11177);
    }
}
