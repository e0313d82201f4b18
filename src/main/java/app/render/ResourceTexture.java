/*
 * A texture whose bitmap comes from a resource slot. createFuture submits a ResourceLoadTask to
 * the game's task queue, which decodes the bitmap at this texture's maxSize.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Future;

public class ResourceTexture extends AsyncBitmapTexture {
    final TextureManager manager;
    Integer slot;

    public ResourceTexture(TextureManager manager, Integer slot, int minFilter, int magFilter, int maxSize, int wrapS, int wrapT) {
        super(manager, minFilter, magFilter, wrapS, wrapT);
        this.manager = manager;
        this.slot = slot;
        this.maxSize = maxSize;
    }

    @Override
    Future<Bitmap> createFuture() {
        return GameApp.getMainGame().taskQueue.submit(new ResourceLoadTask(this));
    }
}
