package app.render;

/**
 * Passes on a coordinate computed in the vertex stage, declared in the position's code.
 */
class RepeatVarying extends Varying {
    final ShaderVariable coordinate;

    RepeatVarying(ShaderProgram program, String name, DataType type, ShaderVariable coordinate) {
        super(program, name, type);
        this.coordinate = coordinate;
    }

    @Override
    String declare() {
        return coordinate.name;
    }
}
