/*
 * Chooses a global downsampling factor from screen size and free memory, then decodes bitmaps from
 * resources and from app files, downsampling and retrying after out-of-memory errors. Scaled file
 * bitmaps are cached through soft references under "name|width|height", and the full-size decode
 * under "name|", so the garbage collector may drop either and a later call decodes again. The
 * constructor reads the main game's window and activity manager, so it needs the game activity to
 * exist.
 */
package app.render;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache {

    /**
     * A power of two from 1 to 4, built in the constructor. It is the starting sample size for
     * decodeResourceScaled.
     */
    public int sampleSize;
    /**
     * Built lazily by buildSampleSizes and used only to test whether a decoded dimension is a
     * power of two.
     */
    SparseIntArray sampleSizes;
    /**
     * Created on the first loadScaledBitmap call. Values are soft references, so a hit can still
     * come back as null.
     */
    private HashMap<String, SoftReference<Bitmap>> bitmapCache;

    BitmapCache() {

        DisplayMetrics displaymetrics = new DisplayMetrics();

        GameApp.getMainGame().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int screenSize = Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);

        float maxSize = 512.0f;

        int inSampleSize = 1;

        // Doubles while 512 divided by the factor is still larger than the shorter screen side.
        // For example, a 300 px side gives 512/300 > 1, so the factor becomes 2, then 256/300 < 1
        // stops it. At 1080 px the factor stays 1.
        while (maxSize / inSampleSize / screenSize > 1.0f) {
            inSampleSize *= 2;
        }

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) GameApp.getMainGame().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;

        float memMax = 100.0f;
        int memorySampleSize = 1;

        // Same doubling against 100 MB. For example, with 30 MB free: 100/30 > 1 gives 2, 50/30 >
        // 1 gives 4, and 25/30 stops, so the factor is 4.
        while (memMax / memorySampleSize / availableMegs > 1.0f) {
            memorySampleSize *= 2;
        }

        Log2.error("int inSampleSize = ", inSampleSize + "  " + memorySampleSize + "  availableMegs=" + availableMegs);

        // Takes the larger of the screen and memory factors and caps it at 4. For example, 2 and 4
        // give 4, and 8 would also give 4.
        sampleSize = Math.min(4, Math.max(inSampleSize, memorySampleSize));
    }

    /**
     * Returns null, without throwing, for a zero width or height and after any throwable,
     * including out-of-memory. The throwable is logged.
     */
    Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap result = null;
        try {
            if (width == 0 || height == 0) {
                Log2.warn("UM", "width:" + width + "  height:" + height);
                return null;
            }
            result = Bitmap.createBitmap(width, height, config);
        } catch (Throwable ex) {
            GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, "createBitmap");
        }
        return result;
    }

    /**
     * Maps 1, 2, 4, ..., 2^20 to themselves. SparseIntArray.get returns 0 for any missing key, so
     * a result above 0 means the value is a power of two no greater than 1048576.
     */
    SparseIntArray buildSampleSizes() {
        SparseIntArray result = new SparseIntArray();
        int p2 = 1;
        result.put(p2, p2);
        for (int i = 0; i < 20; i++) {
            p2 *= 2;
            result.put(p2, p2);
        }
        return result;
    }

    /**
     * Reads only the resource's bounds, then doubles the sample size until both sides fit maxSize.
     * For example, 2048x1024 with maxSize 512 and a base of 1 goes 1, 2, 4 and stops at 4, because
     * 2048/4 = 512 is not greater than 512.
     */
    Bitmap decodeResourceScaled(int res, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(GameApp.getAppContext().getResources(), res, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        if (sampleSizes == null) {
            sampleSizes = buildSampleSizes();
        }


        int sampleSize = this.sampleSize;
        while (outWidth / sampleSize > maxSize || outHeight / sampleSize > maxSize) {
            sampleSize *= 2;
        }

        Bitmap result = null;

        // Each OutOfMemoryError doubles the sample size, and the decode is abandoned once the size
        // reaches 1000.
        while (result == null && sampleSize < 1000) {
            try {
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                // With inScaled false, density scaling is skipped, so the output size depends only
                // on inSampleSize.
                decodeOptions.inScaled = false;
                result = BitmapFactory.decodeResource(GameApp.getAppContext().getResources(), res, decodeOptions);
            } catch (OutOfMemoryError ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, "getBitmapForGLES");
                sampleSize *= 2;
            }
        }

        // Rejects a result with either side not a power of two, such as 300x256, logging the
        // original bounds and returning null.
        if (result != null && (sampleSizes.get(result.getWidth()) <= 0 || sampleSizes.get(result.getHeight()) <= 0)) {

            GameApp.getMainGame().getErrorHandler().logException(new Throwable("Wrong image size:(" + outWidth + "," + outHeight + ")!"));
            return null;
        }

        return result;
    }

    /**
     * Returns the file from the app's files directory, scaled to exactly width by height, or null
     * on zero size or failure. Scaled results and the full decode are reused from bitmapCache
     * while their soft references hold.
     */
    Bitmap loadScaledBitmap(Context context, String fileName, int width, int height) {
        Bitmap result = null;
        try {

            if (width == 0 || height == 0) {
                Log2.warn("UM", "width:" + width + "  height:" + height);
                return null;
            }

            if (bitmapCache == null) {
                bitmapCache = new HashMap<>();
            }

            Bitmap bitmap = null;

            //trying to find cached bitmap
            SoftReference<Bitmap> ref = bitmapCache.get(fileName + "|" + width + "|" + height);

            if (ref != null) {
                bitmap = ref.get();
            }

            if (bitmap != null) {
                return bitmap;
            }


            Bitmap preResult = null;
            try {
                int sampleSize = 1;

                //trying to find cached bitmap
                SoftReference<Bitmap> fullRef = bitmapCache.get(fileName + "|");

                if (fullRef != null) {
                    preResult = fullRef.get();
                }


                final PackageManager pm = context.getPackageManager();
                final String packageName = context.getPackageName();

                String packageyDir = "";
                try {
                    ApplicationInfo ai = pm.getPackageInfo(packageName, 0).applicationInfo;
                    packageyDir = ai.dataDir;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("UM", "Error Package name not found ", e);
                }

                File filePath = new File(context.getFilesDir() + "/" + fileName);

                // Unlike decodeResourceScaled, the sample size here grows by one after each
                // OutOfMemoryError, and it gives up at 100. A decode that returns null without
                // throwing ends the method with null.
                while (preResult == null) {
                    try {
                        if (sampleSize == 100) {
                            Log2.warn("UM", "preResult==null");
                            return null;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sampleSize;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        try (FileInputStream stream = new FileInputStream(filePath)) {
                            preResult = BitmapFactory.decodeStream(stream, null, options);
                        }
                        if (preResult != null) {
                            bitmapCache.put(fileName + "|", new SoftReference<>(preResult));
                        }


                        if (preResult == null) {
                            return null;
                        }
                    } catch (OutOfMemoryError ex) {
                        sampleSize++;
                    }
                }

                // Scales to exactly the requested size, so the aspect ratio is not preserved.
                // Filtering is on.
                result = Bitmap.createScaledBitmap(preResult, width, height, true);
            } catch (Throwable ex) {
                return bitmap;
            }

            // Every result is made mutable. An immutable bitmap is copied and the original
            // recycled, unless it is the cached full decode, which createScaledBitmap returns at
            // its own size. If recycling throws, the copy is returned without being cached.
            if (!result.isMutable()) {
                Bitmap copy = result.copy(result.getConfig(), true);
                try {
                    if (result != preResult) result.recycle();
                    result = copy;
                } catch (Throwable ex) {
                    return copy;
                }
            }

            // A failure while caching is ignored, and the bitmap is still returned.
            try {
                bitmapCache.put(fileName + "|" + width + "|" + height, new SoftReference<>(result));
            } catch (Throwable ignored) {
            }


        } catch (Throwable err) {
            return result;
        }

        return result;
    }
}
