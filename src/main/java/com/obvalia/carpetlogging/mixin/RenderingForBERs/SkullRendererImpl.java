/*
 * Adds a carpet layer one sixteenth of a block high to the skull renderer, by injecting at the end
 * of its render method. For a class_2484 block, or a class_2549 block with a carpet, the logging
 * type from the block state picks a texture sprite and a vertex buffer. Unless the type is NONE,
 * six quads are written over the unit square in the renderer's current matrix space. The geometry,
 * UV layout and matrix stack pairing follow the same scheme as the sign carpet.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2484;
import net.minecraft.class_2549;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_836;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_836.class)
public class SkullRendererImpl {
	
	/**
	 * Wraps the texture id together with the fixed atlas id from class_1723. The result is rebuilt
	 * on each render call.
	 */
	@Unique
	private static class_4730 SpriteMap(class_2960 identifier) {
		return new class_4730(class_1723.field_21668, identifier);
	}
	
	/**
	 * Injected at TAIL, so it runs after the skull's own drawing and receives its block entity,
	 * matrix stack, buffer provider and light.
	 */
	@Inject(at = @At("TAIL"), method = "method_3577")
	public void render(class_2631 skullBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
		class_2680 blockState = skullBlockEntity.method_11010();
		// This is looked up before the block check. Its texture is resolved before the NONE test
		// further down.
		CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
		if ((blockState.method_26204() instanceof class_2484)||(blockState.method_26204() instanceof class_2549) && CarpetUtils.hasCarpet(blockState)){
			// Opens a matrix stack level that the call after the quads closes. The two must stay
			// together.
			matrixStack.method_22903();
			class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
			class_4587.class_4665 entry = matrixStack.method_23760();
			Matrix4f posMatrix = entry.method_23761();
			// No buffer is fetched when the sprite's atlas id is null. In that case drawing is
			// skipped, but the stack level is still closed.
			class_4588 buffer = sprite.method_45852() != null
					? vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852()))
					: null;
			float minU = sprite.method_4594();
			float minV = sprite.method_4593();
			float maxU =  sprite.method_4577();
			float maxV = sprite.method_4575();
			// Start of the texture's last 1/16, used for the one-pixel-high side faces
			float sliverV = minV + (maxV - minV) * 15f/16f;
			// White with full alpha, so vertex colour does not tint the carpet texture.
			float r = 1f, g = 1f, b = 1f, a = 1f;
			if (buffer != null && type != CarpetLoggable.LoggingType.NONE) {
				// Slab height in local units, 0.0625. For example, with minV 0 and maxV 1, the
				// sides sample V from 0.9375 to 1.
				float height=1f/16f;
				
				//DOWN
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				// Bottom quad at y 0. Its corners map minU/maxU to x 0/1 and minV/maxV to z 0/1.
				// Every vertex carries the fixed class_4608 overlay and the caller's light.
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				buffer.method_22918(posMatrix, 1f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				//UP
				buffer.method_22918(posMatrix, 0f, height, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				// The top quad uses the bottom's corners raised to height, listed in the opposite
				// rotation and with an upward normal.
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				buffer.method_22918(posMatrix, 0f, height, 0f).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				// SOUTH
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				buffer.method_22918(posMatrix, 1f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				// Side faces are one sixteenth tall, so V spans only sliverV to maxV. This keeps
				// the texture's pixel scale instead of compressing the full image.
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				buffer.method_22918(posMatrix, 0f, height,1f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				// NORTH
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				// U is reversed along x compared with the south face. Corner order and UV must
				// change together to keep the texture's orientation.
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				buffer.method_22918(posMatrix, 0f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				buffer.method_22918(posMatrix, 1f, height,0f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				// WEST
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				// Along the west edge at x 0, U follows z from 0 to 1, with the same one-sixteenth
				// V strip.
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				buffer.method_22918(posMatrix, 0f, height,1f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				buffer.method_22918(posMatrix, 0f, height,0f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				// EAST
				buffer.method_22918(posMatrix, 1f, 0f,1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				// At x 1, U follows z from 1 back to 0, mirroring the west face's direction.
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
			}
			// Pops back to the level the renderer had on entry, matching the open before the
			// quads.
			matrixStack.method_22909();
		}
	}
}
