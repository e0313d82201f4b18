package app.render;

/**
 * Sends one uniform for the given node. A failure is raised as ShaderException.
 */
interface UniformApplier {
    void apply(VertexBuffer[] vertexBuffers, SceneNode node) throws ShaderException;
}
