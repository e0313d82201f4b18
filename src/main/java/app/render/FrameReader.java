/*
 * Uploads a mesh's positions, normals and texture coordinates into separate GL array buffers and
 * binds each one to a shader attribute location on request. Each bind enables the attribute
 * through the render pass, points it at tightly packed floats from offset 0 and then unbinds the
 * array buffer. create logs any throwable from construction and returns null, so callers must
 * check the result.
 */
package app.render;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class  FrameReader extends VertexBuffer {

    int positionBuffer;
    int normalBuffer;
    int uvBuffer;

    /**
     * Private, so instances come only from create, which catches failures; the GL calls need a
     * current GL context.
     */
    private FrameReader(MeshBuffers buffers) {
        positionBuffer = uploadBuffer(buffers.positions );
        normalBuffer = uploadBuffer(buffers.normals );
        uvBuffer = uploadBuffer( buffers.texCoords );
        triangleCount = buffers.triangleCount;
        vertexCount = buffers.vertexCount;
        hasNormals = buffers.hasNormals;
        hasTexCoords = buffers.hasTexCoords;
    }


    public static FrameReader create(MeshBuffers buffers) {
        try {
            return new FrameReader( buffers);
        } catch (Throwable e) {
            Log2.error(e);
        }
        return null;
    }

    @Override
    void bindNormals(RenderPass context, int location) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, normalBuffer);
        context.enableAttrib(location);
        // Three floats per normal; stride 0 means the values are packed with no gaps.
        GLES20.glVertexAttribPointer(location, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    @Override
    void bindTexCoords(RenderPass context, int location) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, uvBuffer);
        context.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    @Override
    void bindPositions(RenderPass context, int location) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionBuffer);
        context.enableAttrib(location);
        GLES20.glVertexAttribPointer(location, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * A null buffer yields -1 instead of a buffer id. The byte size is the capacity times four
     * bytes per float, e.g. 300 floats give 1200.
     */
    int uploadBuffer(FloatBuffer buffer) {
        if( buffer == null){
            return -1;
        }
        int[] vbo = new int[1];
        GLES20.glGenBuffers(1, vbo, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, buffer.capacity() * 4, buffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return vbo[0];
    }


}
