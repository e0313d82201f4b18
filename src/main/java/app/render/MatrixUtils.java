/*
 * Holds projection and rotation storage and provides static helpers that build model matrices in
 * place on 16-float arrays, using android.opengl.Matrix. transform resets the matrix to identity,
 * then post-multiplies translate, rotate and scale in that order. Applied to a vertex, this scales
 * it first, then rotates it, then translates it.
 */
package app.render;

import android.opengl.Matrix;

public class MatrixUtils {
    public static boolean enabled;
    public float[] projection;
    float[] halfOffset =
            new float[]{0.5f, 0.5f, 0.5f, 0};
    float[] identityMatrix;
    float[] rotationMatrix;
    public Vec3 position;
    int frame;
    RenderPass pass;

    MatrixUtils() {
        projection = new float[16];
        rotationMatrix = new float[16];
        identityMatrix = new float[16];
        position = new Vec3(0, 0, 0);
        frame = 0;
    }

    public static void transform(float[] mat, float x, float y, float z, float rotX, float rotY,
                                 float rotZ, float scaleX, float scaleY, float scaleZ) {
        setIdentity(mat);
        translate(x, y, z, mat);
        rotate(rotX, rotY, rotZ, mat);
        scale(scaleX, scaleY, scaleZ, mat);
    }

    /**
     * Uses the same polynomial as String.hashCode, 31*h + c with int overflow, so the empty string
     * gives 0 and "ab" gives 97*31 + 98 = 3105.
     */
    static int hashString(String string) {
        int result = 0;
        int len = string.length();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                result = 31 * result + string.charAt(i);
            }
        }
        return result;
    }

    public static void translate(float x, float y, float z, float[] m) {
        Matrix.translateM(m, 0, x, y, z);
    }

    public static void setIdentity(float[] mat) {
        Matrix.setIdentityM(mat, 0);
    }

    /**
     * Post-multiplies the rotations about Z, then Y, then X, so a vertex is rotated about X first
     * and about Z last. Angles are in degrees, and a zero angle skips its call.
     */
    public static void rotate(float angleX, float angleY, float angleZ,float[] m) {
        if(angleZ != 0) {
            Matrix.rotateM(m, 0, angleZ, 0f, 0f, 1.0f);
        }

        if(angleY != 0) {
            Matrix.rotateM(m, 0, angleY, 0f, 1.0f, 0f);
        }

        if(angleX != 0) {
            Matrix.rotateM(m, 0, angleX, 1.0f, 0f, 0f);
        }
    }

    public static void scale(float x, float y, float z,float[] m) {
        // A scale of (1,1,1) would leave the matrix unchanged, so the call is skipped.
        if (x!=1.0f || y!=1.0f || z!=1.0f) {
            Matrix.scaleM(m, 0, x, y, z);
        }
    }

}
