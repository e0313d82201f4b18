package app.render;

class NamedUniformBinding extends Varying {

    final ShaderProgram owner;

    NamedUniformBinding(ShaderProgram shaderProgram, String name, DataType glslType) {
        super(shaderProgram,name,glslType);
        this.owner = shaderProgram;
    }

    /**
     * Returns the vertex shader's color name, not this binding's own name.
     */
    @Override
    String declare() {
        return this.owner.vertexShader.color.name;
    }
}
