package app.render;

/**
 * A value passed from the vertex to the fragment stage. Both stages declare it, and the vertex
 * stage assigns it from declare().
 */
abstract class Varying extends BaseSprite {

    Varying(ShaderProgram program, String name, DataType type) {
        super(program);
        this.name = name;
        this.type = type;
        program.varyings.add(this);
    }

    /**
     * The vertex-stage expression the varying takes.
     */
    abstract String declare();
}
