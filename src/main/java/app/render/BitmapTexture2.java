package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Future;

public class BitmapTexture2 extends AsyncBitmapTexture {
    final TextureManager textureCache;
    Integer slot;

    /**
     * slot names the resource to decode, and maxSize bounds its scaled size.
     */
    public BitmapTexture2(TextureManager textureCache1, Integer slot1, int index1, int name2, int maxSize1, int unit, int mode) {
        super(textureCache1, index1, name2, unit, mode);
        textureCache = textureCache1;
        slot = slot1;
        maxSize = maxSize1;
    }

    /**
     * Decoding runs on the game's task queue; the Future yields the scaled bitmap.
     */
    @Override
    Future<Bitmap> createFuture() {
        return GameApp.getMainGame().taskQueue.submit(new BitmapLoadTask2(this));
    }
}
