package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Future;

/**
 * A texture whose bitmap is made off the GL thread. The first getTextureId() starts it, and the
 * first call after it is done uploads it; until then the id is null.
 */
public abstract class AsyncBitmapTexture extends TextureManager.Texture {
    int maxSize = Integer.MAX_VALUE;
    boolean recycle = true;
    Future<Bitmap> future;

    AsyncBitmapTexture(TextureManager manager, int minFilter, int magFilter, int wrapS, int wrapT) {
        manager.super(minFilter, magFilter, wrapS, wrapT);
    }

    abstract Future<Bitmap> createFuture();

    /**
     * Must run on the GL thread. A failed bitmap still gets an id, with no image, so it is not
     * retried on every frame.
     */
    @Override
    public Integer getTextureId() {
        if (textureId == null) {
            if (future == null) {
                future = createFuture();
            }
            if (!future.isDone()) {
                return null;
            }
            Bitmap bitmap = null;
            try {
                bitmap = future.get();
            } catch (Exception e) {
                Log2.error(e);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            textureId = GlTextures.loadTexture(bitmap, minFilter, magFilter, recycle, wrapS, wrapT);
        }
        return textureId;
    }
}
