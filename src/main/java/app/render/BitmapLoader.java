/*
 * Callable that renders a TextFont's text to a Bitmap through GameRenderer.createTextBitmap, so it
 * can run off the calling thread.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class BitmapLoader implements Callable<Bitmap> {
    final TextureManager.TextFont params;

    BitmapLoader(TextureManager.TextFont textParams) {
        this.params = textParams;
    }

    @Override
    public Bitmap call() {
        return GameRenderer.createTextBitmap(this.params.text, this.params.textSize, this.params.shadowColor, this.params.maxWidth, this.params.powerOfTwoSize, this.params.config);
    }
}
