package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A texture from a bitmap that is already decoded. The caller keeps the bitmap, so it is never
 * recycled here.
 */
public class BitmapTexture extends AsyncBitmapTexture {
    final Bitmap bitmap;

    public BitmapTexture(TextureManager manager, Bitmap bitmap) {
        super(manager, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT);
        this.bitmap = bitmap;
        this.recycle = false;
    }

    @Override
    Future<Bitmap> createFuture() {
        FutureTask<Bitmap> task = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return bitmap;
            }
        });
        task.run();
        return task;
    }
}
