package app.render;

/**
 * In MeshBuffers, hasNormals marks that normals exist and hasTexCoords marks that texture
 * coordinates exist.
 */
abstract class VertexBuffer {
    boolean hasNormals;
    boolean hasTexCoords;
    int triangleCount;
    int vertexCount;

    abstract void bindNormals(RenderPass context, int normalLocation);
    abstract void bindTexCoords(RenderPass context, int texCoordLocation);
    abstract void bindPositions(RenderPass context, int positionLocation);
}
