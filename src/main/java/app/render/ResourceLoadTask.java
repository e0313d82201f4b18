/*
 * Decodes the owner texture's resource slot, scaled to its maxSize, using the game's BitmapCache.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class ResourceLoadTask implements Callable<Bitmap> {
    final ResourceTexture owner;

    ResourceLoadTask(ResourceTexture owner){
        this.owner = owner;
    }

    @Override
    public Bitmap call()  {
        return GameApp.getMainGame().resources.decodeResourceScaled(owner.slot, owner.maxSize);
    }
}
