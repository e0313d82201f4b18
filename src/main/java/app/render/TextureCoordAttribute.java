package app.render;

class TextureCoordAttribute extends Attribute {
    final ShaderProgram program;

    TextureCoordAttribute(ShaderProgram program) {
        // The index is texCoordAttributes.size() before this node is added, so it equals the node's
        // position in that list.
        super(program, DataType.vec2, "aTextureCoord", program.texCoordAttributes.size());
        this.program = program;
        program.texCoordAttributes.add(this);
    }

    @Override
    public void apply(VertexBuffer[] vars, SceneNode node) {
        // Skips binding when the var is the same object as the program's lastBuffers entry at this
        // index. Otherwise it binds the var if bound, else the first mesh of the node's model.
        if ((program.lastBuffers != null) && (vars[index] == program.lastBuffers[index])) {
            return;
        }

        if (vars[index].hasTexCoords) {
            vars[index].bindTexCoords(program, location);
        } else {
            node.model.meshes.get(0).bindTexCoords(program, location);
        }
    }
}
