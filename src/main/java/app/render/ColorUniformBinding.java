package app.render;

import android.opengl.GLES20;

class ColorUniformBinding extends UniformBinding {

    final ShaderProgram type;

    ColorUniformBinding(ShaderProgram shaderProgram, String name, DataType glslType, float[] pendingColor) {
        super(shaderProgram, name, glslType, pendingColor);
        this.type = shaderProgram;
    }

    /**
     * Sends one vec4 per node. A node without its own color uses the program's color. A
     * node color needs at least four floats.
     */
    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) {
        float[] nodeColor = node.color;
        if (nodeColor == null) {
            GLES20.glUniform4fv(this.location, 1, this.type.color, 0);
        } else {
            GLES20.glUniform4fv(this.location, 1, nodeColor, 0);
        }
    }
}
