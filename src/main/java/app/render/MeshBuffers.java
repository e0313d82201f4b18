package app.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Expands indexed mesh data into flat direct buffers, one vertex per triangle corner, that GL
 * reads from client memory.
 */
public class MeshBuffers extends VertexBuffer {
    FloatBuffer positions;
    FloatBuffer texCoords;
    FloatBuffer normals;

    public MeshBuffers(MeshData meshData) {
        // Each corner uses three indices, so 18 indices give 6 vertices and 2 triangles.
        this.index = meshData.indices.length / 3;
        this.count = this.index / 3;
        // Normals and UVs are stored only when the mesh has them, but each triangle still takes
        // nine index slots.
        this.enabled = !meshData.normals.isEmpty();
        this.dirty = !meshData.uvs.isEmpty();
        this.fillBuffers(meshData);
    }

    /**
     * Returns null instead of throwing on bad data, such as an index out of range.
     */
    public static MeshBuffers create(MeshData meshData) {
        try {
            return new MeshBuffers(meshData);
        } catch (Throwable error) {
            Log2.error(error);
            return null;
        }
    }

    @Override
    void bindNormals(RenderPass state, int location) {
        // GL reads from the buffer's current position, so it is reset before binding. normals
        // exists only when enabled is true.
        this.normals.position(0);
        state.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 3, 5126, true, 0, this.normals);
    }

    @Override
    void bindTexCoords(RenderPass state, int location) {
        this.texCoords.position(0);
        state.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 2, 5126, false, 0, this.texCoords);
    }

    @Override
    void bindPositions(RenderPass state, int location) {
        this.positions.position(0);
        state.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 3, 5126, false, 0, this.positions);
    }

    public void fillBuffers(MeshData data) {

        // Direct, native-order buffers are needed for GL client arrays. Each float takes 4 bytes.
        this.positions = ByteBuffer.allocateDirect(this.index * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        if (this.enabled) {
            this.normals = ByteBuffer.allocateDirect(this.index * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }

        if (this.dirty) {
            this.texCoords = ByteBuffer.allocateDirect(this.index * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }

        // Each triangle takes nine indices: three positions, three normals and three texture coordinates
        for(int i = 0; i < data.indices.length / 9; ++i) {
            this.positions.put((float[])data.positions.get(data.indices[i * 9]), 0, 3);
            this.positions.put((float[])data.positions.get(data.indices[i * 9 + 1]), 0, 3);
            this.positions.put((float[])data.positions.get(data.indices[i * 9 + 2]), 0, 3);
            if (this.enabled) {
                int[] indicies = new int[]{data.indices[i * 9 + 3], data.indices[i * 9 + 4], data.indices[i * 9 + 5]};

                for(int k = 0; k < 3; ++k) {
                    Vec3 vector3 = new Vec3(data.normals.get(indicies[k]));
                    vector3.normalize();
                    this.normals.put(vector3.values);
                }
            }

            if (this.dirty) {
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 6]));
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 7]));
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 8]));
            }
        }

        // Rewinds after filling, so binding starts at the first vertex.
        this.positions.position(0);
        if (this.enabled) {
            this.normals.position(0);
        }

        if (this.dirty) {
            this.texCoords.position(0);
        }

    }
}
