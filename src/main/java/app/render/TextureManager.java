/*
 * Creates, shares and frees GL textures for the game. Resource and text textures are shared
 * through a string-keyed cache: each factory call raises a texture's reference count, and release
 * lowers it, deleting the GL texture and its cache entry at zero. Layered textures render scene
 * nodes into a render target; their getTextureId queues them in pendingUpdates, and
 * processPendingUpdates, run where GL calls are valid, drains the queue and draws each one.
 */
package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;

public class TextureManager {

    /**
     * Layered textures waiting for a draw; enqueue keeps at most one entry per texture.
     */
    ConcurrentLinkedQueue<LayeredTexture> pendingUpdates = new ConcurrentLinkedQueue<>();
    ConcurrentHashMap<String, Texture> textureCache = new ConcurrentHashMap<>();


    /**
     * Uses linear filtering, repeat wrapping and Integer.MAX_VALUE as the size limit.
     */
    public static Texture createTexture(int resid) {
        return getOrCreateTexture(resid, GLES20.GL_LINEAR, GLES20.GL_LINEAR, Integer.MAX_VALUE,
                GLES20.GL_REPEAT, GLES20.GL_REPEAT);
    }


    /**
     * The size limit is part of the cache key, so different limits for one resource give separate
     * textures.
     */
    public static Texture createLimitedTexture(int resid, int maxSize) {
        return getOrCreateTexture(resid, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                maxSize,
                GLES20.GL_REPEAT, GLES20.GL_REPEAT);
    }


    public static Texture createTextureWithMax(Integer resid, int minFilter, int magFilter) {
        return getOrCreateTexture(resid, minFilter, magFilter, Integer.MAX_VALUE, GLES20.GL_REPEAT, GLES20.GL_REPEAT);
    }


    /**
     * The key joins the six values with no separator, e.g. resid 5 with the defaults gives "5"
     * "9729" "9729" "2147483647" "10497" "10497" run together. A miss builds a ResourceTexture and
     * records its key so release can drop it; a hit only logs the count it is about to reach.
     */
    public static Texture getOrCreateTexture(Integer resid, int minFilter, int magFilter, int maxSize, int wrapS, int wrapT) {
        StringBuilder sb = new StringBuilder();
        sb.append(resid).append(minFilter ) .append(magFilter) .append( maxSize) .append( wrapS) .append( wrapT);
        String key = sb.toString();
        ConcurrentHashMap<String, Texture> dic = GameApp.getMainGame().textureManager.textureCache;

        Texture texture = dic.get(key);
        if (texture == null) {
            texture = new ResourceTexture(Objects.requireNonNull(GameApp.getMainGame().textureManager), resid, minFilter, magFilter, maxSize,
                    wrapS, wrapT);
            dic.put(key, texture);
            texture.cacheKey = key;

        } else {
            Log2.trace("TextureCash","texture reused "+(texture.refCount+1) );
        }
        // Both paths count the caller, so each texture obtained here needs one matching release.
        texture.refCount ++;
        return texture;
    }


    /**
     * E.g. "Hi" at size 32 in white with maxWidth 64 gives the key "Hi|32|-1|64", since white is
     * -1 as an int.
     */
    public static Texture getOrCreateTextTexture(String text, int fontSize, int color, float[] ratio, Integer maxWidth) {
        StringBuilder sb = new StringBuilder();
        // Text textures are keyed by text, size, color and maxWidth, joined by '|'.
        String key = sb.append(text).append('|').append(fontSize).append('|').append(color).append('|').append(maxWidth).toString();


        ConcurrentHashMap<String, Texture> dic = GameApp.getMainGame().textureManager.textureCache;

        Texture texture = dic.get(key);
        if (texture == null) {
            texture = GameApp.getMainGame().textureManager.new TextFont(text, fontSize, color, ratio, maxWidth);
            dic.put(key, texture);
            texture.cacheKey = key;
        } else {
            // The constructor that normally fills ratio does not run on a hit, so the cached
            // measured width is copied into it.
            ratio[0] = ((TextFont) texture).measuredWidth;
        }

        texture.refCount ++;
        return texture;
    }


    /**
     * Each source goes through createTexture, so both gain a reference; the result is an
     * AnimatedTexture drawn with the renderer's render context.
     */
    public static Texture createLayeredTexture(int startResid, int endResid) {
        return createAnimatedTexture(
                GameApp.getMainGame().getGameView().renderer.renderContext,
                GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                GLES20.GL_REPEAT, GLES20.GL_REPEAT,
                createTexture(startResid), createTexture(endResid)
        );
    }


    /**
     * Not cached: each call builds a new AnimatedTexture with no cache key.
     */
    public static Texture createAnimatedTexture(RenderPass state, int minFilter, int magFilter
            , int wrapS, int wrapT, Texture start, Texture end) {
        return new AnimatedTexture(Objects.requireNonNull(GameApp.getMainGame().textureManager), state, minFilter, magFilter, wrapS, wrapT, start, end);
    }


    /**
     * Front faces are switched to clockwise while queued textures draw, then back to
     * counter-clockwise. A throwable stops the drain and is logged; textures still queued wait for
     * the next call, and the winding is restored either way.
     */
    void processPendingUpdates() {
        if (!pendingUpdates.isEmpty()) {
            GLES20.glFrontFace(GLES20.GL_CW);
            try {
                LayeredTexture t;
                while ( ( t = pendingUpdates.poll() ) != null) {
                    t.process();
                }
            } catch( Throwable e ) {
                Log2.error(e);
            }
            GLES20.glFrontFace(GLES20.GL_CCW);
        }
    }


    public abstract class Texture {

        /**
         * Null until the GL texture exists, and null again after release deletes it.
         */
        Integer textureId;
        public int wrapS;
        public int wrapT;
        public int width;
        public int height;
        int minFilter;
        int magFilter;
        int refCount = 0;
        String cacheKey;

        Texture(int minFilter, int magFilter, int wrapS, int wrapT) {
            this.minFilter = minFilter;
            this.magFilter = magFilter;
            this.wrapS = wrapS;
            this.wrapT = wrapT;
        }

        public Integer getTextureId() {
            return textureId;
        }


        /**
         * At zero or below, a non-negative id is deleted and cleared, GL errors and a texture
         * still alive afterwards are only logged, and a cached texture leaves the cache, so the
         * next factory call builds a fresh one.
         */
        void release() {
            refCount -- ;
            if ( refCount <= 0){

                {
                    Integer savedId = textureId;
                    if ((savedId != null) && (savedId >= 0)) {
                        if (! GLES20.glIsTexture(savedId) ){
                            Log2.debug("TMP", "texture remove.  Trouble. NotLoaded!!!" );
                        }
                        int[] textures = {savedId};
                        GLES20.glDeleteTextures(1, textures, 0);
                        textureId = null;
                        int error = GLES20.glGetError();
                        if (error > 0) {
                            Log2.debug("TMP", "texture remove ERROR.  id="+ textures[0]+"  error=" + error );
                        }
                        if (GLES20.glIsTexture(savedId) ){
                            Log2.debug("TMP", "texture remove ERROR.  id="+ textures[0]+"  stelLoaded!!!" );
                        }

                        Log2.trace("TextureCash", "texture removed");
                    }
                }
                if (cacheKey != null) {
                    GameApp.getMainGame().textureManager.textureCache.remove(cacheKey);
                }

            }
        }


    }


    /**
     * Sets how often getTextureId queues a rendered layered texture again: once never does,
     * eachFrame does on every call, and the quality modes do at random, scaled by fps quality.
     */
    public enum UpdateMode
    {
        once,
        eachFrame,
        quality10fps,
        quality1fps
    }


    public abstract class LayeredTexture extends Texture {

        public float[] backgroundColor;
        public ArrayList<SceneNode> layers;
        public RenderTarget renderTarget;
        public RenderPass state;
        float[] viewProjection;
        public UpdateMode updateMode=UpdateMode.once;
        public boolean useDepthBuffer = true;

        public LayeredTexture(ArrayList<SceneNode> layers, RenderPass state, float[] backgroundColor,
                              int minFilter, int magFilter,
                              int wrapS, int wrapT, int width, int height,
                              float[] viewProjection
        ) {

            super( minFilter, magFilter, wrapS, wrapT );

            this.layers = layers;
            this.state = state;
            this.backgroundColor = backgroundColor;
            this.width = width;
            this.height = height;
            this.viewProjection = viewProjection;
        }

        /**
         * The first call creates the render target. Until the target reports rendered, each call
         * queues a draw and returns null; after that, the target's id is copied in. A texture with
         * an id must already have a render target, since the target is read below.
         */
        public Integer getTextureId(){
            if ( this.textureId == null ) {
                if (this.renderTarget == null) {

                    this.renderTarget = new RenderTarget(this.layers, this.state, this.backgroundColor, this.width, this.height,
                            this.minFilter, this.magFilter, this.viewProjection,
                            useDepthBuffer );
                }
                if ( this.renderTarget.rendered ) {
                    this.textureId = this.renderTarget.textureId;
                }
            }
            if ( this.renderTarget.rendered ) {
                switch( updateMode ) {
                    case quality1fps:{
                        // The chance per call is about prob12 in 30: quality 0 gives 1, a limit of
                        // 29 and about 1/30; quality 0.5 gives 15 and about half; quality 1 gives
                        // 30, a limit of 0 and nearly every call.
                        int prob12 = (int)(1f + GameApp.getMainGame().getGameView().renderer.fpsCounter.quality * 29 );
                        int limit = 30-prob12;
                        if (limit < 30 * Math.random()) {
                            enqueue();
                        }
                        break;
                    }
                    case quality10fps : {
                        // The same scheme from a base of 10: quality 0 gives about 1/3, quality
                        // 0.5 gives 20 and so about 2/3, and quality 1 gives nearly every call.
                        int prob10 = (int)(10f + GameApp.getMainGame().getGameView().renderer.fpsCounter.quality * 20 );
                        int limit = 30-prob10;
                        if( limit < 30 * Math.random()) {
                            enqueue();
                        }
                        break;
                    }
                    case eachFrame:{
                        enqueue();
                        break;
                    }
                    case once:
                    default:
                        break;
                }

            } else {
                enqueue();
            }
            return textureId;
        }


        /**
         * contains scans the whole queue; the check keeps one pending entry per texture.
         */
        void enqueue() {
            if (!pendingUpdates.contains(this)) {
                pendingUpdates.add(this);
            }
        }


        /**
         * Only reached through the queue, which getTextureId fills after creating the render
         * target, so renderTarget is set.
         */
        public void process(){
            renderTarget.drawFrame();
        }

    }


    public class  TextFont extends AsyncBitmapTexture {
        public float measuredWidth;
        public int powerOfTwoSize;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        String text;
        Integer maxWidth;
        int textSize;
        int shadowColor;

        /**
         * Measures the text at construction and writes the width into ratio[0] as well as into
         * measuredWidth.
         */
        public TextFont(String text, int textSizeInPixels, int shadowColor, float [] ratio, Integer maxWidth) {
            super( TextureManager.this, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT );
            this.maxWidth = maxWidth;
            this.text = text;
            this.textSize = textSizeInPixels;
            this.shadowColor = shadowColor;
            float measuredWidth = GameRenderer.measureTextRatio(text, textSizeInPixels);
            ratio[0] = measuredWidth;
            this.measuredWidth = measuredWidth;

            // Picks the smallest power of two strictly above the width, up to 4096, e.g. 100.5
            // gives 128 and exactly 128 gives 256; at 4096 or more it stays 0.
            for (int i = 0; i < 13; i++) {
                if (this.measuredWidth < (int) Math.round(Math.pow(2, i))) {
                    this.powerOfTwoSize = (int) Math.round(Math.pow(2, i));
                    break;
                }
            }
        }


        @Override
        Future<Bitmap> createFuture() {
            // The bitmap is built as a task submitted to taskQueue, tracked by the returned future.
            return GameApp.getMainGame().taskQueue.submit (new BitmapLoader(this));
        }
    }



}
