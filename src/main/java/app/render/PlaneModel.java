package app.render;

/**
 * The unit quad: x and y from -0.5 to 0.5 at z 0, facing +z, with texture v 0 at the top edge.
 */
public class PlaneModel extends ModelLoader {

    @Override
    public void createArrays() {
        // Corners are stored as +-1, so a scale of 2 halves them: bottom left, bottom right, top
        // right, top left.
        containersScale = 2;
        VertexContainer positions = new VertexContainer();
        positions.type = 0;
        positions.val = new short[]{-1, -1, 0, 1, -1, 0, 1, 1, 0, -1, 1, 0};
        containers.add(positions);
        VertexContainer normals = new VertexContainer();
        normals.type = 1;
        normals.val = new short[]{0, 0, 1};
        containers.add(normals);
        VertexContainer uvs = new VertexContainer();
        uvs.type = 2;
        uvs.val = new short[]{0, 1, 1, 1, 1, 0, 0, 0};
        containers.add(uvs);
        // Two counter-clockwise triangles: position, normal and texture indexes of each corner.
        TrianglesContainer triangles = new TrianglesContainer();
        triangles.val = new short[]{0, 1, 2, 0, 0, 0, 0, 1, 2, 0, 2, 3, 0, 0, 0, 0, 2, 3};
        trianglesContainers.add(triangles);
        super.createArrays();
    }
}
