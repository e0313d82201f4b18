package app.render;

class ColorVarying extends Varying {

    final ShaderProgram owner;

    ColorVarying(ShaderProgram shaderProgram, String name, DataType glslType) {
        super(shaderProgram,name,glslType);
        this.owner = shaderProgram;
    }

    /**
     * Returns the vertex shader's color name, not this varying's own name.
     */
    @Override
    String declare() {
        return this.owner.vertexShader.color.name;
    }
}
