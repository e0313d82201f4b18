/*
 * Sends each node's own transform as one untransposed 4x4 matrix and ignores the vertex buffers.
 */
package app.render;

import android.opengl.GLES20;

class MatrixUniformBinding extends UniformBinding {

    MatrixUniformBinding(ShaderProgram program, String name, DataType type, float[] value) {
        super(program, name, type, value);
    }

    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) {
        GLES20.glUniformMatrix4fv(location, 1, false, node.transform, 0);
    }
}
