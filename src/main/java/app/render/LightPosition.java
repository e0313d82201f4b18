package app.render;

import android.opengl.GLES20;

/**
 * Sends the entry at index in the node's frameMatrices, {x, y, z, range}, as a spot light. A node with
 * no such entry gets the default instead.
 */
class LightPosition extends UniformBinding {
    final int index;
    final float[] defaultValue;

    LightPosition(ShaderProgram program, String name, DataType type, float[] value, int index, float[] defaultValue) {
        super(program, name, type, value);
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) {
        float[] light = defaultValue;
        if (node.frameMatrices != null && node.frameMatrices.size() > index) {
            light = node.frameMatrices.get(index);
        }
        GLES20.glUniform4fv(location, 1, light, 0);
    }
}
