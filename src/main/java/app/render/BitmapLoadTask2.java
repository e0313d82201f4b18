package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Decodes the owner's resource slot, scaled to the owner's maxSize.
 */
class BitmapLoadTask2 implements Callable<Bitmap> {
    final BitmapTexture2 owner;

    BitmapLoadTask2(BitmapTexture2 owner){
        this.owner = owner;
    }

    @Override
    public Bitmap call()  {
        return GameApp.getMainGame().resources.decodeResourceScaled(owner.slot, owner.maxSize);
    }
}
