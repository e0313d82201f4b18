package app.render;

/**
 * The texture coordinate blended toward the next frame's by that subframe level's progress, as the
 * position and the normal are.
 */
class SubframeTexCoordVarying extends Varying {
    final Attribute next;
    final int level;

    SubframeTexCoordVarying(ShaderProgram program, String name, DataType type, Attribute next, int level) {
        super(program, name, type);
        this.next = next;
        this.level = level;
    }

    @Override
    String declare() {
        String current = parent.texCoordAttributes.get(0).name;
        return current + "+(" + next.name + "-" + current + ")*" + parent.vertexShader.subframes.get(level - 1).name;
    }
}
