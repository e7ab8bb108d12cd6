// Stand-in for Minecraft 1.21.1: SmallDripleafBlock.
package net.minecraft;

public class class_5808 extends class_2320 {
    public class_5808(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Two properties here; Minecraft's SmallDripleafBlock has three, adding waterlogging.
        builder.method_11667(class_2741.field_12533, class_2741.field_12481);
    }
}
