package app.render;

import java.util.ArrayList;

/**
 * The 3D scene of a level. The renderer calls updateNodes, beforeDraw, processPending and afterDraw
 * every frame, and onSceneChanged when a new level starts.
 */
public abstract class SceneRenderer {

    public GameRenderer renderer;
    public int frameIndex;
    public Object scene;

    public SceneRenderer(GameRenderer renderer) {
        this.renderer = renderer;
        renderer.sceneRenderer = this;
    }

    public abstract void createLine(int i);

    public abstract void unloadLine(int i);

    public abstract void beforeDraw();

    public abstract void afterDraw();

    public abstract void updateNodes();

    public abstract void onSceneChanged();

    /**
     * Counts the frame; subclasses draw the scene here.
     */
    public void processPending(ArrayList<Object[]> pendingUpdates) {
        frameIndex++;
    }
}
