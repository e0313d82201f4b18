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
        String TAG = "GLES";
        GLES20.glGenTextures(1, result, 0); // Generate one texture

        // Checking if the texture generation was successful
        if (result[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, result[0]); // Bind the texture
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter); // Set min texture filter
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter); // Set mag texture filter
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapS); // Set texture wrapping on S
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapT); // Set texture wrapping on T

            // Check if bitmap is null
            if (bitmap == null) {
                Log2.error(TAG, "bitmap==null");
            } else if (!bitmap.isRecycled()) {
                // Upload the bitmap into the texture
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

                // Recycle the bitmap if requested
                if (recycleBitmap) {
                    // texImage2D has already copied the pixels into GL, so recycling here does not
                    // affect the texture or the mipmaps built next.
                    bitmap.recycle();
                }

                // Generate mipmaps if filter is for mipmapping
                if (minFilter == GLES20.GL_LINEAR_MIPMAP_LINEAR || minFilter == GLES20.GL_LINEAR_MIPMAP_NEAREST) {
                    GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                }
            } else {
                Log2.error(TAG, "bitmap isRecycled");
            }
        }

        // Log warning if texture wasn't loaded correctly
        if (result[0] < 0) {
            Log2.debug("TMP", "texture not loaded  id=" + result[0]);
        }

        return result[0];
    }
}
