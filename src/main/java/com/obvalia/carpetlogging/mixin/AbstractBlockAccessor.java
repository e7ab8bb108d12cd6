/*
 * Exposes the boolean field field_23159 of class_4970 through a generated Mixin accessor method.
 */
package com.obvalia.carpetlogging.mixin;

import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4970.class)
public interface AbstractBlockAccessor {
    @Accessor("field_23159")
    public boolean collidable();
}
