package app.render;

import java.util.ArrayList;

/**
 * The fragment stage: texture coordinates, then variables (pixelColor first) each followed by its
 * code, then the statements; pixelColor is the output.
 */
public class ShaderBuilder {
    final ShaderProgram program;
    ShaderVariable pixelColor;
    ArrayList<ShaderVariable> variables = new ArrayList<>();
    ArrayList<ShaderVariable> texCoords = new ArrayList<>();
    ArrayList<ShaderVariable> constants = new ArrayList<>();
    ArrayList<TextureUniform> textures = new ArrayList<>();
    ArrayList<String> statements = new ArrayList<>();
    ArrayList<UniformBinding> uniforms = new ArrayList<>();

    ShaderBuilder(ShaderProgram program) {
        this.program = program;
    }

    /**
     * Appends "uniform T n;" for this stage's uniforms and "varying T n;" for all varyings.
     */
    void appendDeclarations(StringBuilder source) {
        for (UniformBinding uniform : uniforms) {
            source.append("\nuniform ").append(uniform.type).append(' ').append(uniform.name).append(';');
        }
        for (Varying varying : program.varyings) {
            source.append("\nvarying ").append(varying.type).append(' ').append(varying.name).append(';');
        }
    }

    String build() {
        StringBuilder source = new StringBuilder("precision mediump float;");
        appendDeclarations(source);
        source.append("\nvoid main(){");
        for (ShaderVariable constant : constants) {
            source.append(constant.toDeclaration());
        }
        for (ShaderVariable texCoord : texCoords) {
            source.append(texCoord.toDeclaration());
        }
        for (ShaderVariable variable : variables) {
            source.append(variable.toDeclaration());
        }
        for (String statement : statements) {
            source.append(statement);
        }
        source.append("\ngl_FragColor=").append(pixelColor.name).append(";\n}");
        return source.toString();
    }
}
