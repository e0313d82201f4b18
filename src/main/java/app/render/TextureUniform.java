package app.render;

import android.opengl.GLES20;

/**
 * A sampler on texture unit "unit". Unit 0 samples the node's texture; unit n samples entry n-1
 * of the node's ExtraTextures. A texture without a GL id yet (still loading) skips the node.
 */
class TextureUniform extends UniformBinding implements Checkable {
    final int unit;

    TextureUniform(ShaderProgram program, String name, DataType type, float[] value, int unit) {
        super(program, name, type, value);
        this.unit = unit;
    }

    TextureManager.Texture getTexture(SceneNode node) {
        if (unit == 0) {
            return node.texture;
        }
        TextureManager.Texture[] extra = (TextureManager.Texture[]) node.getExtra(ShaderType.ExtraTextures);
        return extra == null || extra.length < unit ? null : extra[unit - 1];
    }

    @Override
    public void apply(VertexBuffer[] vertexBuffers, SceneNode node) throws RenderException {
        TextureManager.Texture texture = getTexture(node);
        // getTextureId() also starts lazy loading, so it runs on every draw.
        Integer id = texture == null ? null : texture.getTextureId();
        if (id == null) {
            throw new RenderException();
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glUniform1i(location, unit);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
