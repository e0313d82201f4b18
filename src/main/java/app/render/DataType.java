/*
 * Lists the GLSL types used for shader variables. toString gives the GLSL keyword, so float_gl
 * prints as float.
 */
package app.render;

public enum DataType {
    float_gl("float"),
    vec2("vec2"),
    vec3("vec3"),
    vec4("vec4"),
    mat4("mat4"),
    mat2("mat2"),
    sampler2D("sampler2D");
    private final String glName;

    DataType(String glName) {
        this.glName = glName;
    }

    @Override
    public String toString() {
        return glName;
    }
}
