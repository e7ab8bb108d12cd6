/*
 * Wraps a block's baked model and appends carpet geometry after the block's own quads whenever the
 * block state carries a carpet. getModelData records the state's model offset in the ModelData,
 * and getQuads reads it back for offset plants so the carpet can be shifted against it. For each
 * render pass getQuads copies the wrapped model's quads, then picks one branch by block class.
 * Slabs, fences, offset plants and all other blocks reuse quads from the carpet block's own baked
 * model, moved or as they are. Scaffolding, cauldrons and bottom-half stairs get boxes built from
 * the carpet texture through createQuad or emitOffsetCarpetCuboid, both of which bake six faces
 * each through bakeFace.
 */
package com.obvalia.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockElementFace;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.BambooSaplingBlock;
import net.minecraft.world.level.block.BambooStalkBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Every list getQuads returns begins with the wrapped model's own quads in their order; carpet
 * quads are only ever appended after them.
 */
public class CarpetloggingModel extends BakedModelWrapper<BakedModel> {

    /**
     * The wrapped model supplies the base geometry, and BakedModelWrapper forwards every call not
     * overridden here to it.
     */
    public CarpetloggingModel(BakedModel originalModel) {
        super(originalModel);
    }

    /**
     * Key under which getModelData stores the state's offset, so that getQuads, which is given
     * ModelData but no level or position, can read the offset back for offset plants.
     */
    private static final ModelProperty<Vec3> OFFSET_PROPERTY = new ModelProperty<>();

    @Override
    public @NotNull ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData modelData) {
        // Store the block's model offset
        Vec3 offset = state.getOffset(level, pos);
        // The returned data holds only the offset; nothing from the incoming modelData is merged
        // into it. For a block without an offset type, getOffset gives Vec3.ZERO.
        return ModelData.builder().with(OFFSET_PROPERTY, offset).build();
    }

    /**
     * Wraps a texture id as a Material on the block atlas; sprite() then looks the id up in that
     * atlas, so the carpet texture id has to name a texture stitched there.
     */
    private static Material SpriteMap(ResourceLocation identifier) {
        return new Material(InventoryMenu.BLOCK_ATLAS, identifier);
    }

    /**
     * The renderer calls this once with side null for quads that are never culled, and once per
     * Direction for quads culled against that neighbour. The hand-built boxes and the raised slab
     * and fence copies are added only in the null pass, so they appear once per block. The
     * offset-plant and fallback branches pass side through and keep the carpet's own culling.
     * Blocks are matched by class in the order below, and the first match wins.
     */
    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData modelData, RenderType renderType) {
        // A mutable copy of the wrapped model's quads, taken through the three-argument overload,
        // so carpet quads can be appended without touching the list the wrapped model returned.
        List<BakedQuad> quads = new ArrayList<>(super.getQuads(state, side, rand));

        // The carpet type, its block's default state and that block's baked model are all looked
        // up on every call, before hasCarpet is checked.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
        BlockState carpetState = type.getCarpetBlock().defaultBlockState();

        BakedModel carpetModel = Minecraft.getInstance().getBlockRenderer().getBlockModel(carpetState);
        // One texture pixel in block units, 1/16 = 0.0625; the box corners below are this value or
        // small multiples of it, added to 0, 0.5 or 1.
        float pixel = 1.0f / 16.0f;

        // Sprite for the hand-built boxes only; the slab, fence, plant and fallback branches keep
        // each carpet quad's own sprite.
        TextureAtlasSprite carpetSprite = SpriteMap(type.getCarpetTexture()).sprite();

        // Block has a carpet
        if (CarpetUtils.hasCarpet(state)) {

            // Slabs
            if (state.getBlock() instanceof SlabBlock) {
                // Only bottom slabs get a carpet. Top and double slabs are still claimed by the
                // SlabBlock test above, so they reach no branch that adds quads.
                if (state.getValue(BlockStateProperties.SLAB_TYPE) == SlabType.BOTTOM) {
                    // The carpet's quads for all six directions, and its unculled quads, are
                    // gathered into this unculled pass, so none of them is culled against a
                    // neighbour once it has been raised onto the slab.
                    if (side == null) {

                        for (Direction dir : Direction.values()) {
                            for (BakedQuad quad : carpetModel.getQuads(carpetState, dir, rand, ModelData.EMPTY, renderType)) {
                                // The clone leaves the carpet model's own vertex array unchanged.
                                // Each vertex takes eight ints, and x, y and z are the first
                                // three, stored as float bits.
                                int[] v = quad.getVertices().clone();

                                for (int i = 0; i < 4; i++) {
                                    // offset is the first int of vertex i, so 0, 8, 16 and 24 for
                                    // the four vertices, and offset + 1 is that vertex's y.
                                    int offset = i * 8;
                                    float y = Float.intBitsToFloat(v[offset + 1]);
                                    // Raises the carpet by half a block onto the slab's top: a
                                    // carpet top at y 0.0625 becomes 0.5625, one pixel above the
                                    // slab's surface at 0.5.
                                    y += 0.5f;
                                    v[offset + 1] = Float.floatToRawIntBits(y);
                                }

                                // Tint index, face direction, sprite and shade are carried over,
                                // so the raised quad is coloured and lit like the carpet's own.
                                quads.add(new BakedQuad(v, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade()));
                            }
                        }

                        // The carpet's unculled quads get the same half-block lift.
                        for (BakedQuad quad : carpetModel.getQuads(carpetState, null, rand, ModelData.EMPTY, renderType)) {
                            int[] v = quad.getVertices().clone();

                            for (int i = 0; i < 4; i++) {
                                int offset = i * 8;
                                float y = Float.intBitsToFloat(v[offset + 1]);
                                y += 0.5f;
                                v[offset + 1] = Float.floatToRawIntBits(y);
                            }

                            quads.add(new BakedQuad(v, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade()));
                        }

                    }
                }
            }

            // Fences
            else if (state.getBlock() instanceof FenceBlock) {
                // Fence carpets keep the carpet's own height, with no vertex change. All of their
                // quads, including the directional ones, are moved into the unculled pass, so the
                // fence's neighbours never cull them.
                if (side == null) {

                    for (Direction dir : Direction.values()) {
                        for (BakedQuad quad : carpetModel.getQuads(carpetState, dir, rand, ModelData.EMPTY, renderType)) {
                            int[] v = quad.getVertices().clone();
                            quads.add(new BakedQuad(v, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade()));
                        }
                    }

                    for (BakedQuad quad : carpetModel.getQuads(carpetState, null, rand, ModelData.EMPTY, renderType)) {
                        int[] v = quad.getVertices().clone();
                        quads.add(new BakedQuad(v, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade()));
                    }

                }
            }

            // Bushes with model offsets
            else if (state.getBlock() instanceof BushBlock ||
                     state.getBlock() instanceof BambooStalkBlock ||
                     state.getBlock() instanceof BambooSaplingBlock) {

                // Offset stored by getModelData. When the data holds no offset it falls back to
                // ZERO, which leaves the vertices unmoved.
                Vec3 vec3 = modelData.get(OFFSET_PROPERTY);
                if (vec3 == null) vec3 = Vec3.ZERO;

                // Unlike the slab and fence branches, this keeps the requested side, so each
                // carpet face is still culled in its usual pass.
                for (BakedQuad quad : carpetModel.getQuads(carpetState, side, rand, ModelData.EMPTY, renderType)) {
                    int[] v = quad.getVertices().clone();

                    // Subtracts the stored offset from x, y and z of every vertex, so that when
                    // the whole model is drawn shifted by that same offset the carpet lands at its
                    // unshifted place. With an offset of (0.1, 0, -0.2), a vertex at (0.5, 0.0625,
                    // 0.5) becomes (0.4, 0.0625, 0.7).
                    for (int i = 0; i < 4; i++) {
                        int offset = i * 8;

                        float y = Float.intBitsToFloat(v[offset + 1]);
                        float x = Float.intBitsToFloat(v[offset]);
                        float z = Float.intBitsToFloat(v[offset + 2]);

                        y -= (float) vec3.y();
                        x -= (float) vec3.x();
                        z -= (float) vec3.z();

                        v[offset + 1] = Float.floatToRawIntBits(y);
                        v[offset] = Float.floatToRawIntBits(x);
                        v[offset + 2] = Float.floatToRawIntBits(z);
                    }

                    quads.add(new BakedQuad(v, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade()));
                }

            }

            // Scaffolding
            else if (state.getBlock() instanceof ScaffoldingBlock) {

                // Three one-pixel-thick slabs are laid at the floor: a full-width band over z
                // 2/16..14/16, and two strips along the north and south edges over x 2/16..14/16.
                // Each 2×2-pixel corner is left uncovered. With pixel * 2 = 0.125, the band spans
                // 2 to 14 in model units. Like the slab's, these boxes go in the unculled pass only,
                // so they are added once and not again for each named side.
                if (side == null) {
                    // createQuad takes corners in block units, so the height of pixel makes each
                    // slab one sixteenth of a block thick.
                    createQuad(quads, carpetSprite, 0, 0, 0 + pixel * 2, 1, pixel, 1 - pixel * 2);
                    createQuad(quads, carpetSprite, 0 + pixel * 2, 0, 0, 1 - pixel * 2, pixel, 0 + pixel * 2);
                    createQuad(quads, carpetSprite, 0 + pixel * 2, 0, 1 - pixel * 2, 1 - pixel * 2, pixel, 1);
                }

            }

            // Cauldrons
            else if (state.getBlock() instanceof AbstractCauldronBlock) {

                if (side == null) {
                    // Same three-slab layout as the scaffolding but with four-pixel margins. Here
                    // pixel * 4 = 0.25, so the middle band covers z 4 to 12 in model units and the
                    // north and south strips cover x 4 to 12, leaving each 4×4-pixel corner bare.
                    createQuad(quads, carpetSprite, 0, 0, 0 + pixel * 4, 1, pixel, 1 - pixel * 4);
                    createQuad(quads, carpetSprite, 0 + pixel * 4, 0, 0, 1 - pixel * 4, pixel, 0 + pixel * 4);
                    createQuad(quads, carpetSprite, 0 + pixel * 4, 0, 1 - pixel * 4, 1 - pixel * 4, pixel, 1);
                }

            }

            // Bottom-half stairs
            else if (state.getBlock() instanceof StairBlock && state.getValue(StairBlock.HALF) == Half.BOTTOM) {
                // Top-half stairs fail the HALF test above and fall through to the final branch,
                // which draws the full carpet model. Facing and shape together pick one fixed list
                // of boxes. The shape tests below are separate ifs, but a state has one shape, so
                // at most one of them runs, and each switch covers the four horizontal facings.
                Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
                StairsShape shape = state.getValue(StairBlock.SHAPE);

                // The stair pieces, too, go in the unculled pass only, once per block.
                if (side == null && shape == StairsShape.STRAIGHT) {
                    // Each call gives a box in block units plus a move (tx, ty, tz). The NORTH
                    // boxes are: the upper tread top, lifted by 1 to y 1..1.0625 over z 0..0.5;
                    // the riser drape, lifted by 0.5 to y 0.5..1.0625 at z 0.5..0.5625; the lower
                    // tread top at y 0.5..0.5625 over z 0.5625..1; and the front drape, moved by
                    // tz 1 to z 1..1.0625 just outside the south face, from the floor to y 0.5625.
                    switch (facing) {
                        case NORTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 1, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0.5f + pixel, 1, 0.5f + pixel, 1, 0, 0, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, 0.5f + pixel, pixel, 0, 0, 1);
                        }
                        // Mirror of NORTH along z: the upper tread covers z 0.5..1, the riser sits
                        // at z 0.4375..0.5, and tz -1 moves the front drape to z -0.0625..0,
                        // outside the north face.
                        case SOUTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 1, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0, 1, 0.5f + pixel, 0.5f - pixel, 0, 0, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, 1, 0.5f + pixel, 1, 0, 0, -1);
                        }
                        // The NORTH pieces turned about y: the upper tread covers x 0..0.5, the
                        // riser sits at x 0.5..0.5625, and tx 1 moves the front drape to x
                        // 1..1.0625.
                        case WEST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 0.5f + pixel, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f + pixel, 0.5f, 0, 1, 0.5f + pixel, 1, 0, 0, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, pixel, 0.5f + pixel, 1, 1, 0, 0);
                        }
                        // The upper tread covers x 0.5..1, the riser sits at x 0.4375..0.5, and tx
                        // -1 moves the front drape to x -0.0625..0.
                        case EAST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0, 0.5f, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0, 0.5f - pixel, 0.5f + pixel, 1, 0, 0, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, 1, -1, 0, 0);
                        }
                    }
                }

                // Inner corners lift two upper-tread boxes by a full block to cover three quarters
                // of the top. Two risers are lifted by half a block along the inner edges, and one
                // lower-tread box covers the remaining quarter at y 0.5; no drape is placed
                // outside the block. For NORTH, the raised treads cover the north half and the
                // south-west quarter, and the lower tread covers the south-east quarter.
                if (side == null && shape == StairsShape.INNER_LEFT) {
                    switch (facing) {
                        case NORTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0.5f, 0.5f, 1, 0.5f + pixel, 1, 0, 0, 0);
                        }
                        case SOUTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0, 0);
                        }
                        case WEST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f - pixel, 1, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0.5f, 0, 1, 0.5f + pixel, 0.5f, 0, 0, 0);
                        }
                        case EAST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0, 0);
                        }
                    }
                }

                // Each list here is identical to an INNER_LEFT list: NORTH matches its EAST, EAST
                // its SOUTH, SOUTH its WEST and WEST its NORTH. For NORTH, the raised treads cover
                // the east half and the north-west quarter, and the lower tread covers the
                // south-west quarter.
                if (side == null && shape == StairsShape.INNER_RIGHT) {
                    switch (facing) {
                        case NORTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0, 0);
                        }
                        case SOUTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f - pixel, 1, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0.5f, 0, 1, 0.5f + pixel, 0.5f, 0, 0, 0);
                        }
                        case WEST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0.5f, 0.5f, 1, 0.5f + pixel, 1, 0, 0, 0);
                        }
                        case EAST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0, 0);
                        }
                    }
                }

                // Outer corners lift a single quarter by a full block and cover the L-shaped rest
                // at y 0.5 with two strips. Two risers wall the raised quarter, and drapes sit
                // just outside the two open faces, plus a one-pixel column where those drapes
                // meet. For NORTH, the raised quarter is the north-west one, and the drapes hang
                // outside the south and east faces.
                if (side == null && shape == StairsShape.OUTER_LEFT) {
                    switch (facing) {
                        case NORTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f + pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f + pixel, 0, 0, 1, pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, 0.5f + pixel, pixel, 0, 0, 1);
                            // Moving by both tx 1 and tz 1 gives a column at x 1..1.0625, z
                            // 1..1.0625. It fills the notch between the south drape, which spans x
                            // 0..1, and the east drape, which spans z 0..1.
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, pixel, 0.5f + pixel, pixel, 1, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0,  0, 0, pixel, 0.5f + pixel, 1, 1, 0, 0);
                        }
                        case SOUTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f - pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f - pixel, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f - pixel, 1, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, 1, 0.5f + pixel, 1, 0, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 1 - pixel, 1, 0.5f + pixel, 1, -1, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, 1, -1, 0, 0);
                        }
                        case WEST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f - pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f + pixel, 0, 0.5f - pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 1, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, 1, 0.5f + pixel, 1, 0, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, pixel, 0.5f + pixel, 1, 1, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, pixel, 0.5f + pixel, 1, 1, 0, 0);
                        }
                        case EAST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f + pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f - pixel, pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 1, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, 0.5f + pixel, pixel, 0, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, pixel, -1, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, 1, -1, 0, 0);
                        }
                    }
                }

                // Each list here is identical to an OUTER_LEFT list: NORTH matches its EAST, EAST
                // its SOUTH, SOUTH its WEST and WEST its NORTH.
                if (side == null && shape == StairsShape.OUTER_RIGHT) {
                    switch (facing) {
                        case NORTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 1, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f + pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f - pixel, pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 1, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0, 0.5f, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, 0.5f + pixel, pixel, 0, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, pixel, -1, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, 1, -1, 0, 0);
                        }
                        case SOUTH -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f - pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f + pixel, 0, 0.5f - pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 1, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, 1, 0.5f + pixel, 1, 0, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, pixel, 0.5f + pixel, 1, 1, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, pixel, 0.5f + pixel, 1, 1, 0, 0);
                        }
                        case WEST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 0.5f, pixel, 0.5f, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f + pixel, 1, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f + pixel, 0, 0, 1, pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f, 0.5f + pixel, 0.5f + pixel, 0.5f + pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0, 0.5f + pixel, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, 0.5f + pixel, pixel, 0, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, pixel, 0.5f + pixel, pixel, 1, 0, 1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0,  0, 0, pixel, 0.5f + pixel, 1, 1, 0, 0);
                        }
                        case EAST -> {
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f, 0, 0.5f, 1, pixel, 1, 0, 1, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0, 1, pixel, 0.5f - pixel, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 0.5f - pixel, 0.5f - pixel, pixel, 1, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f - pixel, 1, 0.5f + pixel, 0.5f, 0, 0.5f, 0);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0.5f - pixel, 0, 0.5f, 0.5f, 0.5f + pixel, 1, 0, 0.5f, 0);
                            // Sides
                            emitOffsetCarpetCuboid(quads, carpetSprite, 0, 0, 1 - pixel, 1, 0.5f + pixel, 1, 0, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 1 - pixel, 1, 0.5f + pixel, 1, -1, 0, -1);
                            emitOffsetCarpetCuboid(quads, carpetSprite, 1 - pixel, 0, 0, 1, 0.5f + pixel, 1, -1, 0, 0);
                        }
                    }
                }
            }

            // Full carpet model for all other blocks
            else {
                // Every other carpeted block gets the carpet model's quads for the requested side,
                // unmoved, with the carpet model's own culling.
                quads.addAll(carpetModel.getQuads(carpetState, side, rand, ModelData.EMPTY, renderType));
            }
        }

        // When hasCarpet is false, or the chosen branch adds nothing in this pass, the list holds
        // only the wrapped model's quads.
        return quads;
    }

    /**
     * Adds six quads, one per face, for the box from (x1, y1, z1) to (x2, y2, z2) in block units,
     * moved by (tx, ty, tz). The geometry uses the moved corners, but each face's UVs come from
     * the unmoved ones, so the box keeps the texture region it would have at its unmoved place.
     * For the straight NORTH riser, y 0..0.5625 lifted by 0.5, the geometry spans 8..17 in model
     * units while its side faces sample v from 7 to 16.
     */
    public void emitOffsetCarpetCuboid(List<BakedQuad> quads, TextureAtlasSprite sprite,
                                       float x1, float y1, float z1, float x2, float y2, float z2,
                                       float tx, float ty, float tz) {

        FaceBakery bakery = new FaceBakery();
        // FaceBakery works in model units where a block spans 0..16, so the corners are scaled by
        // 16 after the move; a drape at x 1..1.0625 becomes 16..17.
        Vector3f from = new Vector3f((x1 + tx) * 16, (y1 + ty) * 16, (z1 + tz) * 16);
        Vector3f to   = new Vector3f((x2 + tx) * 16, (y2 + ty) * 16, (z2 + tz) * 16);

        // 1. UP Face (Y is constant at y2)
        quads.add(bakeFace(bakery, from, to, Direction.UP, sprite, new float[]{x1 * 16, z1 * 16, x2 * 16, z2 * 16}));

        // 3. NORTH Face (Z is constant at z1)
        quads.add(bakeFace(bakery, from, to, Direction.NORTH, sprite, new float[]{(1 - x2) * 16, (1 - y2) * 16, (1 - x1) * 16, (1 - y1) * 16}));

        // 4. SOUTH Face (Z is constant at z2)
        quads.add(bakeFace(bakery, from, to, Direction.SOUTH, sprite, new float[]{x1 * 16, (1 - y2) * 16, x2 * 16, (1 - y1) * 16}));

        // 5. EAST Face (X is constant at x2)
        quads.add(bakeFace(bakery, from, to, Direction.EAST, sprite, new float[]{(1 - z2) * 16, (1 - y2) * 16, (1 - z1) * 16, (1 - y1) * 16}));

        // 6. WEST Face (X is constant at x1)
        quads.add(bakeFace(bakery, from, to, Direction.WEST, sprite, new float[]{z1 * 16, (1 - y2) * 16, z2 * 16, (1 - y1) * 16}));

        // 2. DOWN Face (Y is constant at y1)
        quads.add(bakeFace(bakery, from, to, Direction.DOWN, sprite, new float[]{x1 * 16, (1 - z2) * 16, x2 * 16, (1 - z1) * 16}));
    }

    /**
     * Bakes the same six faces as emitOffsetCarpetCuboid, but without a move, so the geometry and
     * UVs come from the same corners. For the scaffolding band at z 0.125..0.875 over the full
     * width, the UP face samples u 0..16 and v 2..14.
     */
    public void createQuad(List<BakedQuad> quads, TextureAtlasSprite sprite, float x1, float y1, float z1, float x2, float y2, float z2) {

        FaceBakery bakery = new FaceBakery();
        Vector3f from = new Vector3f(x1 * 16, y1 * 16, z1 * 16);
        Vector3f to   = new Vector3f(x2 * 16, y2 * 16, z2 * 16);

        // 1. UP Face (Y is constant at y2)
        quads.add(bakeFace(bakery, from, to, Direction.UP, sprite, new float[]{x1 * 16, z1 * 16, x2 * 16, z2 * 16}));

        // 3. NORTH Face (Z is constant at z1)
        quads.add(bakeFace(bakery, from, to, Direction.NORTH, sprite, new float[]{(1 - x2) * 16, (1 - y2) * 16, (1 - x1) * 16, (1 - y1) * 16}));

        // 4. SOUTH Face (Z is constant at z2)
        quads.add(bakeFace(bakery, from, to, Direction.SOUTH, sprite, new float[]{x1 * 16, (1 - y2) * 16, x2 * 16, (1 - y1) * 16}));

        // 5. EAST Face (X is constant at x2)
        quads.add(bakeFace(bakery, from, to, Direction.EAST, sprite, new float[]{(1 - z2) * 16, (1 - y2) * 16, (1 - z1) * 16, (1 - y1) * 16}));

        // 6. WEST Face (X is constant at x1)
        quads.add(bakeFace(bakery, from, to, Direction.WEST, sprite, new float[]{z1 * 16, (1 - y2) * 16, z2 * 16, (1 - y1) * 16}));

        // 2. DOWN Face (Y is constant at y1)
        quads.add(bakeFace(bakery, from, to, Direction.DOWN, sprite, new float[]{x1 * 16, (1 - z2) * 16, x2 * 16, (1 - z1) * 16}));
    }
    /**
     * Bakes one face of the from–to box toward dir, with a UV rectangle in 0..16 texture units at
     * rotation 0. dir is also passed as the facing. A tint index of -1 leaves the face untinted,
     * X0_Y0 applies no model rotation, null means no element rotation, and true lets the face be
     * shaded by its direction.
     */
    private BakedQuad bakeFace(FaceBakery bakery, Vector3f from, Vector3f to, Direction dir, TextureAtlasSprite sprite, float[] uvBounds) {
        // 1. Setup UVs and the Face
        BlockElementFace face = new BlockElementFace(dir, -1, "", new BlockFaceUV(uvBounds, 0));

        // 2. Use the library to do the heavy lifting
        return bakery.bakeQuad(from, to, face, sprite, dir, BlockModelRotation.X0_Y0, null, true);
    }

}
