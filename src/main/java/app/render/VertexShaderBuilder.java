package app.render;

import java.util.ArrayList;

/**
 * The vertex stage: position (blended between frames, then moved by the model matrix), normal,
 * ambient light power and color, then the varyings, and gl_Position through the view-projection
 * when the program has one.
 */
public class VertexShaderBuilder extends ShaderBuilder {
    UniformBinding modelMatrix;
    UniformBinding nodeColor;
    UniformBinding viewProjection;
    ShaderVariable position;
    ShaderVariable normal;
    ShaderVariable color;
    ShaderVariable ambilightPower;
    ArrayList<SubframeUniform> subframes = new ArrayList<>();
    int spotLightCount;

    VertexShaderBuilder(ShaderProgram program) {
        super(program);
    }

    @Override
    String build() {
        StringBuilder source = new StringBuilder();
        for (Attribute attribute : program.positionAttributes) {
            source.append(attribute.declaration);
        }
        for (Attribute attribute : program.normalAttributes) {
            source.append(attribute.declaration);
        }
        for (Attribute attribute : program.texCoordAttributes) {
            source.append(attribute.declaration);
        }
        appendDeclarations(source);
        source.append("\nvoid main(){");
        for (ShaderVariable constant : constants) {
            source.append(constant.toDeclaration());
        }
        // Ambient power reads the normal, and the color code reads both.
        source.append(position.toDeclaration());
        if (normal != null) {
            source.append(normal.toDeclaration());
        }
        if (ambilightPower != null) {
            source.append(ambilightPower.toDeclaration());
        }
        if (color != null) {
            source.append(color.toDeclaration());
        }
        // After the color code, so the color varying gets its final value.
        for (Varying varying : program.varyings) {
            source.append('\n').append(varying.name).append('=').append(varying.declare()).append(';');
        }
        source.append("\ngl_Position=");
        if (viewProjection != null) {
            source.append(viewProjection.name).append('*');
        }
        source.append(position.name).append(";\n}");
        return source.toString();
    }
}
