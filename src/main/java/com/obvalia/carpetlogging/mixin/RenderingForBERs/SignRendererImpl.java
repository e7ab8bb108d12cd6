/*
 * Adds a carpet layer one sixteenth of a block high to what the sign renderer draws, by injecting
 * at the end of its render method. The block entity's state gives a logging type. For a class_2508
 * block, or a class_2551 block with a carpet, the code maps that type's texture to a sprite and
 * gets a vertex buffer for it. Unless the type is NONE, it then writes six textured quads over the
 * unit square. Two matrix stack calls bracket the drawing and must stay paired.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2508;
import net.minecraft.class_2551;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_837;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_837.class)
public class SignRendererImpl {
	
	/**
	 * Pairs the fixed atlas id held in class_1723 with the given texture id. A new object is built
	 * on every render call, because nothing is cached.
	 */
	@Unique
	private static class_4730 SpriteMap(class_2960 identifier) {
		return new class_4730(class_1723.field_21668, identifier);
	}
	
	/**
	 * TAIL runs after the target's own body, with the same arguments. The incoming light value is
	 * reused for every carpet vertex.
	 */
	@Inject(at=@At("TAIL"), method = "method_23083")
	public void render(class_2625 signBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
		class_2680 blockState = signBlockEntity.method_11010();
		// The type is read once from the block state. It picks the texture below and decides the
		// NONE check before drawing.
		CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
		if (blockState.method_26204() instanceof class_2508 || blockState.method_26204() instanceof class_2551 && CarpetUtils.hasCarpet(blockState)){
			// This call is paired with the one after the quads. There is no return in between, so
			// every path through this block reaches the closing call.
			matrixStack.method_22903();
			class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
			class_4587.class_4665 entry = matrixStack.method_23760();
			Matrix4f posMatrix = entry.method_23761();
			// The render layer is built from the sprite's atlas id. If that id is null, no buffer
			// is fetched and no quad is written, but the stack is still closed.
			class_4588 buffer = sprite.method_45852() != null
					? vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852()))
					: null;
			float minU = sprite.method_4594();
			float minV = sprite.method_4593();
			float maxU =  sprite.method_4577();
			float maxV = sprite.method_4575();
			// Start of the texture's last 1/16, used for the one-pixel-high side faces
			float sliverV = minV + (maxV - minV) * 15f/16f;
			// A full white tint with full alpha leaves the texture's own colours unchanged.
			float r = 1f, g = 1f, b = 1f, a = 1f;
			if (buffer != null && type != CarpetLoggable.LoggingType.NONE) {
				// Sides are this tall, so the slab spans y from 0 to 0.0625 in the matrix's local
				// space. For example, with minV 0.25 and maxV 0.5, sliverV is 0.484375.
				float height=1f/16f;
				
				//DOWN
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				// Each face is four consecutive vertices. Each vertex has a position, the white
				// colour, one UV corner, the fixed class_4608 overlay, the passed-in light and the
				// face normal. The bottom face at y 0 maps the whole texture over x and z from 0
				// to 1.
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				buffer.method_22918(posMatrix, 1f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, -1f, 0f);
				//UP
				buffer.method_22918(posMatrix, 0f, height, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				// The top repeats the bottom's corners at y = height but goes round them in the
				// reverse order. This gives the two faces opposite winding.
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				buffer.method_22918(posMatrix, 0f, height, 0f).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 1f, 0f);
				// SOUTH
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				buffer.method_22918(posMatrix, 1f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				// Side quads use V from sliverV to maxV, which is only the texture's last
				// sixteenth. This matches the one-sixteenth height, so a 16-pixel texture gives a
				// one-pixel strip instead of being squashed.
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				buffer.method_22918(posMatrix, 0f, height, 1f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, -1f);
				// NORTH
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				// Along x, U runs from minU at x 1 to maxU at x 0, the reverse of the south face.
				// Keep these corner pairs in step when editing either face.
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				buffer.method_22918(posMatrix, 0f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				buffer.method_22918(posMatrix, 1f, height, 0f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0f, 0f, 1f);
				// WEST
				buffer.method_22918(posMatrix, 0f, 0f, 0f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				// The west face lies at x 0 and takes U along z from 0 to 1. Its V uses the same
				// sliver as the other sides.
				buffer.method_22918(posMatrix, 0f, 0f, 1f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				buffer.method_22918(posMatrix, 0f, height, 1f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				buffer.method_22918(posMatrix, 0f, height, 0f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1f, 0f, 0f);
				// EAST
				buffer.method_22918(posMatrix, 1f, 0f, 1f).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				// The east face lies at x 1 with U running from z 1 to z 0, opposite to the west
				// face.
				buffer.method_22918(posMatrix, 1f, 0f, 0f).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 0f).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
				buffer.method_22918(posMatrix, 1f, height, 1f).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1f, 0f, 0f);
			}
			// Closes the level opened before drawing, so the renderer's matrix stack is left
			// balanced for whatever it draws next.
			matrixStack.method_22909();
		}
	}
}
