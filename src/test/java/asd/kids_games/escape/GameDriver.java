package asd.kids_games.escape;

import android.opengl.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.render.GameRenderer;
import app.render.GestureScreen;
import app.render.Vec3;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game as the host does: the launcher activity through its lifecycle, frames as the GL
 * thread drives them, touches as MotionEvents on the game layout and keys as KeyEvents.
 */
public class GameDriver {
    public static final int WIDTH = 800, HEIGHT = 480;
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    public final GameRenderer renderer;

    public GameDriver() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        renderer = activity.getGameView().renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
    }

    public void frame() {
        renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * Drives frames, about 30 ms apart as the frame timer spaces them, until the condition holds.
     */
    public boolean until(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            frame();
            SystemClock.sleep(5);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public GestureScreen screen() {
        return renderer.touchController.currentState;
    }

    /** Waits until the room has loaded and the game screen shows it. */
    public void startRoom() {
        if (!until(() -> screen() instanceof GameScreen && renderer.meshLoader.isIdle(), 3000)) {
            throw new AssertionError("the game screen did not show the room: " + screen());
        }
        frames(2);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.gameLayout.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at a screen position in pixels. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** A tap at a widget's centre. */
    public void tap(app.render.Widget widget) {
        tap(widget.x * WIDTH, widget.y * HEIGHT);
    }

    /** A drag in steps a few milliseconds apart. */
    public void drag(float x0, float y0, float x1, float y1, int steps) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= steps; i++) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException ignored) {
            }
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        frames(2);
    }

    public void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Where a room point shows on the screen, in pixels, or null when it is behind the eye. */
    public float[] project(Vec3 point) {
        float[] clip = new float[4];
        Matrix.multiplyMV(clip, 0, renderer.matrices.projection, 0, new float[]{point.x(), point.y(), point.z(), 1}, 0);
        if (clip[3] <= 0) {
            return null;
        }
        return new float[]{(clip[0] / clip[3] + 1) / 2 * WIDTH, (1 - clip[1] / clip[3]) / 2 * HEIGHT};
    }

    public void finish() {
        controller.pause().stop().destroy();
    }
}
