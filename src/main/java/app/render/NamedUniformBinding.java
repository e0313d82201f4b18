package app.render;

class NamedUniformBinding extends Varying {

    final ShaderProgram owner;

    NamedUniformBinding(ShaderProgram shaderProgram, String name, GlslType glslType) {
        super(shaderProgram,name,glslType);
        this.owner = shaderProgram;
    }

    /**
     * Returns the vertex shader's descriptor name, not this binding's own name.
     */
    @Override
    String declare() {
        return this.owner.vertexShader.descriptor.name;
    }
}
