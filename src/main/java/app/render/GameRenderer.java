package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.SparseArray;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The hub of a frame on the GL thread: it takes the queued touches, converts loaded meshes, renders
 * pending layered textures, moves the camera, draws the scene and then the current screen's
 * widgets in 2D.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

    public final MatrixUtils matrices = new MatrixUtils();
    public float[] clearColor = new float[]{0f, 0f, 0f, 1f};
    public float scaleX = 1f;
    public int fontSize = 24;
    public TouchController touchController;
    public SwipeTouchListener touchListener;
    public final ZoomControl zoomControl = new ZoomControl();
    public MotionSensor sensor;
    public final MeshLoader meshLoader = new MeshLoader();
    public final Vec3 eye = new Vec3(0f, 0f, 0f);
    public final Vec3 forward = new Vec3(0f, 1f, 0f);
    public final Vec3 up = new Vec3(0f, 0f, 1f);
    public float zoomFactor = 1f;
    public float frustumScale = 1f;
    public float nearPlane = 100f;
    public float farPlane = 1000f;
    public TextureManager.Texture buttonTexture;
    public TextureManager.Texture overlayTexture;
    public Model3D planeFigure;
    public RenderPass renderContext;
    public final FpsCounter fpsCounter = new FpsCounter();
    public ShaderProgram spriteProgram;
    public SceneRenderer sceneRenderer;
    float offset;
    private SceneRenderer shownScene;
    private int screenWidth, screenHeight;
    private final float[] view = new float[16];
    private final float[] perspective = new float[16];
    private final ArrayList<Object[]> pendingUpdates = new ArrayList<>();

    /**
     * Reports how far the level's models have loaded, from 0 to 1.
     */
    public static class ZoomControl {
        public float zoomLevel;
    }

    /**
     * quality is 1 while frames take at most the 30 ms the timer aims at, and falls as they slow.
     */
    public static class FpsCounter {
        public float quality = 1f;
        private long lastFrame;

        void frame(long now) {
            if (lastFrame != 0 && now > lastFrame) {
                quality = Math.min(1f, 30f / (now - lastFrame));
            }
            lastFrame = now;
        }
    }

    public GameRenderer(String[] levelNames) {
        GameApp.getMainGame().getGameView().setGameRenderer(this);
        sensor = GameApp.getMainGame().getMotionTracker();
        buttonTexture = TextureManager.createTexture(R.drawable.level_button);
        overlayTexture = TextureManager.createTexture(R.drawable.icon_overlay);
        planeFigure = new Model3D(meshLoader, new PlaneModel());
        spriteProgram = new ShaderProgram(true);
        spriteProgram.name = "sprites";
        renderContext = spriteProgram;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setClearColor(float[] color) {
        clearColor = color;
        GLES20.glClearColor(color[0], color[1], color[2], color[3]);
    }

    /**
     * Queues a 2D quad for this frame; its transform maps the unit quad straight to clip space.
     */
    public void drawSprite(SceneNode node) {
        spriteProgram.renderables.append(spriteProgram.renderables.size(), node);
    }

    /**
     * The unit direction of the ray through a point of the screen, given as offsets from its centre
     * from -0.5 to 0.5, with y up.
     */
    public Vec3 rayAt(float x, float y) {
        float top = getFrustumTop();
        // Vec3.cross(b) gives b x this, so this is forward x up, as BaseRoom.isTouching builds it.
        Vec3 right = up.cross(forward);
        right.normalize();
        Vec3 upward = forward.cross(right);
        upward.normalize();
        Vec3 ray = new Vec3(forward);
        ray.normalize();
        right.scale(2 * x * top * scaleX);
        upward.scale(2 * y * top);
        ray.add(right);
        ray.add(upward);
        ray.normalize();
        return ray;
    }

    /**
     * Half the view's height at unit distance: zoomFactor over twice frustumScale, 0.5 by default
     * in a room.
     */
    float getFrustumTop() {
        return zoomFactor / frustumScale / 2f;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        setClearColor(clearColor);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        try {
            screenWidth = width;
            screenHeight = height;
            scaleX = width / (float) height;
            fontSize = Math.max(12, Math.min(width, height) / 20);
            GLES20.glViewport(0, 0, width, height);
            if (touchController == null) {
                touchController = new TouchController(this);
            }
            touchController.updateState();
        } catch (Throwable t) {
            GameApp.getMainGame().getErrorHandler().logException(t);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        try {
            fpsCounter.frame(System.currentTimeMillis());
            if (touchController != null) {
                touchController.processEvents();
            }
            meshLoader.processQueue();
            zoomControl.zoomLevel = meshLoader.progress;
            GameApp.getMainGame().textureManager.processPendingUpdates();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            SceneRenderer scene = sceneRenderer;
            if (scene != null) {
                if (scene != shownScene) {
                    shownScene = scene;
                    scene.onSceneChanged();
                }
                scene.updateNodes();
                updateCamera();
                scene.beforeDraw();
                scene.processPending(pendingUpdates);
                scene.afterDraw();
            }
            if (touchController != null) {
                touchController.switchState();
            }
            spriteProgram.prepare(spriteProgram.renderables);
        } catch (Throwable t) {
            GameApp.getMainGame().getErrorHandler().logException(t);
        } finally {
            spriteProgram.renderables.clear();
        }
    }

    /**
     * The camera's distance to the near clip plane.
     */
    public float getDistance() {
        return Math.max(1f, nearPlane / 100f);
    }

    /**
     * Writes projection x view into matrices.projection in place: the programs keep that array.
     */
    void updateCamera() {
        // RoomScene.updateNodes adds a turn to forward every frame; as a unit vector it settles on
        // the zone's centre, and the hint arrow reads it as one.
        forward.normalize();
        float near = getDistance();
        float far = farPlane * frustumScale;
        float top = getFrustumTop() * near;
        Matrix.frustumM(perspective, 0, -top * scaleX, top * scaleX, -top, top, near, far);
        Matrix.setLookAtM(view, 0, eye.x(), eye.y(), eye.z(), eye.x() + forward.x(), eye.y() + forward.y(),
                eye.z() + forward.z(), up.x(), up.y(), up.z());
        Matrix.multiplyMM(matrices.projection, 0, perspective, 0, view, 0);
        matrices.position.set(eye.x(), eye.y(), eye.z());
    }

    /**
     * The width of the text over the height of its line (1.25 times the text size).
     */
    public static float measureTextRatio(String text, int textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        return paint.measureText(text) / (textSize * 1.25f);
    }

    /**
     * Draws white text with a shadow of the given colour, stretched over a bitmap whose height is
     * the smallest power of two above the line height and whose width is powerOfTwoSize heights,
     * so a quad of the measured ratio shows it undistorted. maxWidth caps the text size the bitmap
     * is drawn at.
     */
    public static Bitmap createTextBitmap(String text, int textSize, int shadowColor, Integer maxWidth, int powerOfTwoSize, Bitmap.Config config) {
        textSize = Math.min(textSize, maxWidth);
        float lineHeight = textSize * 1.25f;
        int height = 1;
        while (height < lineHeight) {
            height *= 2;
        }
        int width = height * Math.max(1, powerOfTwoSize);
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, shadowColor);
        canvas.scale(width / Math.max(1f, paint.measureText(text)), height / lineHeight);
        canvas.drawText(text, 0, textSize, paint);
        return bitmap;
    }
}
