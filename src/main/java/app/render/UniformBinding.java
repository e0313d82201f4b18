package app.render;

import android.opengl.GLES20;

/**
 * A uniform of the program. It registers itself as an applier and in the stage that declares it:
 * samplers in the fragment stage, all others in the vertex stage. By default it sends its fixed
 * value on every draw.
 */
class UniformBinding extends BaseSprite implements UniformApplier {
    int location = -1;
    float[] value;

    UniformBinding(ShaderProgram program, String name, DataType type, float[] value) {
        super(program);
        this.name = name;
        this.type = type;
        this.value = value;
        program.appliers.add(this);
        if (type == DataType.sampler2D) {
            program.fragmentShader.uniforms.add(this);
        } else {
            program.vertexShader.uniforms.add(this);
        }
    }

    void bindLocation() {
        location = GLES20.glGetUniformLocation(parent.programId, name);
    }

    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) throws RenderException {
        switch (type) {
            case float_gl:
                GLES20.glUniform1fv(location, 1, value, 0);
                break;
            case vec2:
                GLES20.glUniform2fv(location, 1, value, 0);
                break;
            case vec3:
                GLES20.glUniform3fv(location, 1, value, 0);
                break;
            case vec4:
                GLES20.glUniform4fv(location, 1, value, 0);
                break;
            case mat4:
                GLES20.glUniformMatrix4fv(location, 1, false, value, 0);
                break;
        }
    }
}
