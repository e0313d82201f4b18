/*
 * Compiles GLSL shader stages and links two compiled stages into a program. Each method checks the
 * driver's status, and on failure deletes the object it created, logs the driver's message and
 * throws a RuntimeException. A failed compile also logs the shader source.
 */
package app.render;

import android.opengl.GLES20;

class ShaderUtils {

    static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 (GL_FALSE) means the compile failed.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            Log2.error("ShaderUtils", log + "\n" + source);
            throw new RuntimeException("Shader compile failed: " + log);
        }
        return shader;
    }

    /**
     * Attribute i of attributes is bound to location i before linking.
     */
    static int linkProgram(int vertexShader, int fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Locations must be bound before glLinkProgram, because bindings take effect only at link
        // time.
        for (int i = 0; i < attributes.length; i++) {
            GLES20.glBindAttribLocation(program, i, attributes[i]);
        }
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            // Only the program is deleted; the two shaders stay with the caller.
            GLES20.glDeleteProgram(program);
            Log2.error("ShaderUtils", log);
            throw new RuntimeException("Program link failed: " + log);
        }
        return program;
    }
}
