package app.render;

/**
 * In MeshBuffers, enabled marks that normals exist and dirty marks that texture coordinates exist.
 */
abstract class VertexBuffer {
    boolean enabled;
    boolean dirty;
    int count;
    int index;

    abstract void bindNormals(RenderContext context, int normalLocation);
    abstract void bindTexCoords(RenderContext context, int texCoordLocation);
    abstract void bindPositions(RenderContext context, int positionLocation);
}
