package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

abstract class GlTextures {
    /**
     * glGetError returns one error flag and clears it, so a later call may report a different
     * pending error.
     */
    static boolean checkGlError() {
        int errorCode = GLES20.glGetError();
        if (errorCode != 0) {
            Log2.debug("GLES", "GLES error:" + errorCode);
            Log2.error(new Exception("GLES"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Needs a current GL context on this thread. The new texture stays bound on return. A texture
     * id is still returned for a null or recycled bitmap, with no image uploaded.
     */
    static int loadTexture(Bitmap bitmap, int minFilter, int magFilter, boolean recycleBitmap, int wrapS, int wrapT) {
        int[] result = new int[]{-2}; // Default to invalid texture ID
        int TEXTURE_2D = 3553; // OpenGL ES 2.0 constant for 2D textures
        String TAG = "GLES";
        String bitmapRecycled = "bitmap isRecycled";
        int glLinearMipmapNearest = 9985;
        int glLinearMipmapLinear = 9987;
        GLES20.glGenTextures(1, result, 0); // Generate one texture

        // Checking if the texture generation was successful
        if (result[0] != 0) {
            GLES20.glBindTexture(TEXTURE_2D, result[0]); // Bind the texture
            GLES20.glTexParameteri(TEXTURE_2D, 10241, minFilter); // Set min texture filter
            GLES20.glTexParameteri(TEXTURE_2D, 10240, magFilter); // Set mag texture filter
            GLES20.glTexParameteri(TEXTURE_2D, 10242, wrapS); // Set texture wrapping on S
            GLES20.glTexParameteri(TEXTURE_2D, 10243, wrapT); // Set texture wrapping on T

            // Check if bitmap is null
            if (bitmap == null) {
                Log2.error(TAG, "bitmap==null");
            } else if (!bitmap.isRecycled()) {
                // Upload the bitmap into the texture
                GLUtils.texImage2D(TEXTURE_2D, 0, bitmap, 0);

                // Recycle the bitmap if requested
                if (recycleBitmap) {
                    // texImage2D has already copied the pixels into GL, so recycling here does not
                    // affect the texture or the mipmaps built next.
                    bitmap.recycle();
                }

                // Generate mipmaps if filter is for mipmapping
                if (minFilter == glLinearMipmapLinear || minFilter == glLinearMipmapNearest) {
                    GLES20.glGenerateMipmap(TEXTURE_2D);
                }
            } else {
                Log2.error(TAG, bitmapRecycled);
            }
        }

        // Log warning if texture wasn't loaded correctly
        if (result[0] < 0) {
            Log2.debug("TMP", "texture not loaded  id=" + result[0]);
        }

        return result[0];
    }
}
