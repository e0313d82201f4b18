package app.render;

import android.opengl.GLES20;

/**
 * Sends the node's progress from startFrame to endFrame, 0 to 1.
 */
class SubframeUniform extends UniformBinding {

    SubframeUniform(ShaderProgram program, String name, DataType type, float[] value) {
        super(program, name, type, value);
    }

    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) {
        GLES20.glUniform1f(location, node.progress);
    }
}
