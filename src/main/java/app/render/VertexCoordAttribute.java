package app.render;

/**
 * The vertex position of frame slot index: 0 the current frame, 1 the next one. It is a vec4, and
 * GL fills in w = 1 from the three floats bound.
 */
class VertexCoordAttribute extends Attribute {

    VertexCoordAttribute(ShaderProgram program) {
        super(program, DataType.vec4, "aPosition", program.positionAttributes.size());
        program.positionAttributes.add(this);
    }

    @Override
    public void apply(VertexBuffer[] active, SceneNode node) {
        // Skips rebinding when this slot holds the buffer bound by the last draw.
        if (owner.lastBuffers != null && active[index] == owner.lastBuffers[index]) {
            return;
        }
        active[index].bindPositions(owner, location);
    }
}
