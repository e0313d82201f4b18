package app.render;

/**
 * Sends one uniform for the given node. A failure is raised as RenderException.
 */
interface UniformApplier {
    void apply(VertexBuffer[] vertexBuffers, SceneNode node) throws RenderException;
}
