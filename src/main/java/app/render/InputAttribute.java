package app.render;

/**
 * The position attribute of a program that draws its renderables map; it binds itself on every
 * draw.
 */
class InputAttribute extends VertexCoordAttribute implements Checkable {

    InputAttribute(ShaderProgram program) {
        super(program);
        program.appliers.add(this);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
