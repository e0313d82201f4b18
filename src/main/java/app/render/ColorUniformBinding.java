package app.render;

import android.opengl.GLES20;

class ColorUniformBinding extends UniformBinding {

    final ShaderProgram program;

    ColorUniformBinding(ShaderProgram shaderProgram, String name, DataType glslType, float[] pendingColor) {
        super(shaderProgram, name, glslType, pendingColor);
        this.program = shaderProgram;
    }

    /**
     * Sends one vec4 per node. A node without its own color uses the program's color. A
     * node color needs at least four floats.
     */
    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) {
        float[] nodeColor = node.color;
        if (nodeColor == null) {
            GLES20.glUniform4fv(this.location, 1, this.program.color, 0);
        } else {
            GLES20.glUniform4fv(this.location, 1, nodeColor, 0);
        }
    }
}
