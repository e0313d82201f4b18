/*
 * Render-to-texture layer that views the scene from a camera position. Before each enqueue, when
 * eye is set, it rebuilds the view matrix from eye and either target or lookDir. It multiplies
 * that with a lazily built orthographic projection into the inherited viewProjection array.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.ArrayList;

public abstract class CameraView extends TextureManager.LayeredTexture {
    final TextureManager owner;
    Vec3 eye;
    Vec3 lookDir;
    Vec3 up;
    Vec3 target;
    float[] viewMatrix;
    float[] projectionMatrix;

    public CameraView(TextureManager manager, ArrayList layers, RenderPass renderPass, float[] backgroundColor, Vec3 eye, Vec3 lookDir, int width, int height, int magFilter, int minFilter) {
        manager.super(layers, renderPass, backgroundColor, minFilter, magFilter, GLES20.GL_REPEAT, GLES20.GL_REPEAT, width, height, new float[16]);
        this.owner = manager;
        this.eye = eye;
        this.lookDir = lookDir;
        // Z is the up axis for every look-at this camera computes.
        this.up = new Vec3(0.0f, 0.0f, 1.0f);
        this.updateMode = TextureManager.UpdateMode.quality10fps;
    }

    @Override
    void enqueue() {
        if (this.eye != null) {
            // updateMatrices reads eye's length for the projection, so it is only called once eye
            // exists.
            updateMatrices();
        }
        super.enqueue();
    }

    void updateMatrices() {
        // The projection is built once, with near and far at 1% and 200% of eye's length; it is
        // not rebuilt here when eye changes. Example: an eye of length 10 gives near 0.1 and far
        // 20. Bottom and top are passed as 0.5 and -0.5, which flips the vertical axis.
        if (this.projectionMatrix == null) {
            this.projectionMatrix = new float[16];
            Matrix.orthoM(this.projectionMatrix, 0, -0.5f, 0.5f, 0.5f, -0.5f, this.eye.length() * 0.01f, this.eye.length() * 2.0f);
        }
        if (this.viewMatrix == null) {
            this.viewMatrix = new float[16];
        }
        if (this.eye != null) {
            // A target takes precedence over lookDir; with neither set, viewMatrix keeps its
            // previous contents, which are all zeros on first use.
            if (this.target != null) {
                Matrix.setLookAtM(this.viewMatrix, 0, this.eye.x(), this.eye.y(), this.eye.z(), this.target.x(), this.target.y(), this.target.z(), this.up.x(), this.up.y(), this.up.z());
            } else {
                if (this.lookDir != null) {
                    Matrix.setLookAtM(this.viewMatrix, 0, this.eye.x(), this.eye.y(), this.eye.z(), this.eye.x() + this.lookDir.x(), this.eye.y() + this.lookDir.y(), this.eye.z() + this.lookDir.z(), this.up.x(), this.up.y(), this.up.z());
                }
            }
        }
        Matrix.multiplyMM(this.viewProjection, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
    }
}
