package app.render;

/**
 * Projects the position onto the plane the normal faces most: yz for a mostly-x normal, xz for a
 * mostly-y normal, xy otherwise. A non-null tWidth divides the result.
 */
class NormalVarying extends Varying {
    final Float tWidth;

    NormalVarying(ShaderProgram program, String name, DataType type, Float tWidth) {
        super(program, name, type);
        this.tWidth = tWidth;
    }

    @Override
    String declare() {
        String n = parent.vertexShader.normal.name;
        String p = parent.vertexShader.position.name;
        return "(abs(" + n + ".x)>abs(" + n + ".y)&&abs(" + n + ".x)>abs(" + n + ".z)?" + p + ".yz:(abs(" + n + ".y)>abs(" + n + ".z)?"
                + p + ".xz:" + p + ".xy))" + (tWidth == null ? "" : "/" + tWidth);
    }
}
