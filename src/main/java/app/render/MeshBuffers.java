/*
 * Turns indexed mesh data into flat, native-order direct float buffers that GL can read with
 * glVertexAttribPointer, with three vertices per triangle. The constructor takes the counts from
 * the index array and then fills the buffers. Normals and texture coordinates get buffers only
 * when the mesh has them. The bind methods rewind each buffer and point an enabled attribute at
 * it.
 */
package app.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MeshBuffers extends VertexBuffer {
    FloatBuffer positions;
    FloatBuffer texCoords;
    FloatBuffer normals;

    public MeshBuffers(MeshData meshData) {
        // Nine indices describe each triangle, and a triangle has 3 vertices, so 18 indices give 6
        // vertices and 2 triangles.
        this.vertexCount = meshData.indices.length / 3;
        this.triangleCount = this.vertexCount / 3;
        this.hasNormals = !meshData.normals.isEmpty();
        this.hasTexCoords = !meshData.uvs.isEmpty();
        this.fillBuffers(meshData);
    }

    /**
     * Any Throwable from construction, such as an index out of range or a buffer overflow, is
     * logged and turned into null, so callers must check the result.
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
        // exists only when hasNormals is true.
        this.normals.position(0);
        state.enableAttrib(location);
        // The normalized flag has no effect on GL_FLOAT data, so the floats pass through exactly
        // as fillBuffers stored them.
        GLES20.glVertexAttribPointer(location, 3, GLES20.GL_FLOAT, true, 0, this.normals);
    }

    @Override
    void bindTexCoords(RenderPass state, int location) {
        this.texCoords.position(0);
        state.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, this.texCoords);
    }

    @Override
    void bindPositions(RenderPass state, int location) {
        this.positions.position(0);
        state.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 3, GLES20.GL_FLOAT, false, 0, this.positions);
    }

    public void fillBuffers(MeshData data) {

        // Each vertex takes 3 floats of 4 bytes, so 6 vertices need 72 bytes.
        this.positions = ByteBuffer.allocateDirect(this.vertexCount * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        if (this.hasNormals) {
            this.normals = ByteBuffer.allocateDirect(this.vertexCount * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }

        if (this.hasTexCoords) {
            this.texCoords = ByteBuffer.allocateDirect(this.vertexCount * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }

        // Each triangle takes nine indices: three positions, three normals and three texture coordinates
        for(int i = 0; i < data.indices.length / 9; ++i) {
            // Only the first three floats of each referenced position array are copied.
            this.positions.put(data.positions.get(data.indices[i * 9]), 0, 3);
            this.positions.put(data.positions.get(data.indices[i * 9 + 1]), 0, 3);
            this.positions.put(data.positions.get(data.indices[i * 9 + 2]), 0, 3);
            if (this.hasNormals) {
                int[] indicies = new int[]{data.indices[i * 9 + 3], data.indices[i * 9 + 4], data.indices[i * 9 + 5]};

                for(int k = 0; k < 3; ++k) {
                    // Each normal goes through Vec3.normalize before it is stored in the buffer.
                    Vec3 vector3 = new Vec3(data.normals.get(indicies[k]));
                    vector3.normalize();
                    this.normals.put(vector3.values);
                }
            }

            if (this.hasTexCoords) {
                // Each uv array is copied whole, so it must hold exactly 2 floats; a longer array
                // would overflow a buffer sized at 2 floats per vertex.
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 6]));
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 7]));
                this.texCoords.put(data.uvs.get(data.indices[i * 9 + 8]));
            }
        }

        // Writing has advanced the position to the end, so each buffer is rewound to make later
        // reads start at the first vertex.
        this.positions.position(0);
        if (this.hasNormals) {
            this.normals.position(0);
        }

        if (this.hasTexCoords) {
            this.texCoords.position(0);
        }

    }
}
