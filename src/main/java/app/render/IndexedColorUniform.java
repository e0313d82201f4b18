package app.render;

/**
 * A sampler bound to one fixed texture. The program cannot begin until that texture has a GL id.
 */
class IndexedColorUniform extends TextureUniform {
    final TextureManager.Texture texture;

    IndexedColorUniform(ShaderProgram program, String name, DataType type, float[] value, TextureManager.Texture texture, int unit) {
        super(program, name, type, value, unit);
        this.texture = texture;
    }

    @Override
    TextureManager.Texture getTexture(SceneNode node) {
        return texture;
    }

    @Override
    public boolean isEnabled() {
        return texture.getTextureId() != null;
    }
}
