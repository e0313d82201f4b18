package app.render;

/**
 * In MeshBuffers, enabled marks that normals exist and dirty marks that texture coordinates exist.
 */
abstract class VertexBuffer {
    boolean enabled;
    boolean dirty;
    int count;
    int index;

    abstract void bindNormals(RenderPass context, int normalLocation);
    abstract void bindTexCoords(RenderPass context, int texCoordLocation);
    abstract void bindPositions(RenderPass context, int positionLocation);
}
