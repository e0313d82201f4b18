package app.render;

import android.opengl.GLSurfaceView;

/**
 * The game's GL surface. It renders only when asked: the frame timer calls requestRender.
 */
public class GameView extends GLSurfaceView {

    public GameRenderer renderer;

    public GameView(GameActivity activity) {
        super(activity);
        setEGLContextClientVersion(2);
    }

    /**
     * Installs the renderer; called once, by the renderer itself.
     */
    void setGameRenderer(GameRenderer gameRenderer) {
        renderer = gameRenderer;
        setRenderer(gameRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
