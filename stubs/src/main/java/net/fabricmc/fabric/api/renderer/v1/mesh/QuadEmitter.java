// Stand-in for Fabric API: QuadEmitter, a quad builder that sends the quad to its context on emit.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1058;
import net.minecraft.class_2350;

public interface QuadEmitter extends MutableQuadView {
    @Override
    QuadEmitter square(class_2350 nominalFace, float left, float bottom, float right, float top, float depth);

    @Override
    QuadEmitter spriteBake(class_1058 sprite, int bakeFlags);

    @Override
    QuadEmitter color(int c0, int c1, int c2, int c3);

    /** Sends the quad on and starts a new, empty one. */
    QuadEmitter emit();
}
