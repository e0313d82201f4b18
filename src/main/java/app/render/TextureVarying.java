/*
 * Passes the first texture-coordinate attribute unchanged, with no blend toward the next frame.
 */
package app.render;

class TextureVarying extends Varying {

    TextureVarying(ShaderProgram program, String name, DataType type) {
        super(program, name, type);
    }

    @Override
    String declare() {
        return parent.texCoordAttributes.get(0).name;
    }
}
