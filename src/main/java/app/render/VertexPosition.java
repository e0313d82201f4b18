package app.render;

class VertexPosition extends Varying {
    final ShaderProgram owner;
    VertexPosition(ShaderProgram program, String name, DataType type) {
        super(program, name, type);
        owner = program;
    }

    @Override
    String declare() {
        // The varying is declared as the xyz part of the vertex shader's position.
        return owner.vertexShader.position.name+".xyz";
    }
}
