package app.render;

/**
 * The first screen: the loading background and the share of the queued models loaded so far.
 */
public class LoadingFragment extends GestureScreen {
    final TouchController controller;
    final LoadingProgress progress;

    LoadingFragment(TouchController controller) {
        this.controller = controller;
        this.progress = new LoadingProgress(this);
    }

    @Override
    public void onClick(float x, float y) {
    }

    @Override
    public void onDeselectAll() {
    }

    /**
     * A model counts as loaded once it has left both queued and finished.
     */
    @Override
    public void onDraw() {
        MeshLoader loader = controller.display.meshLoader;
        if (loader.pendingCount > 0) {
            progress.setProgress(1f - (loader.queued.size() + loader.finished.size()) / (float) loader.pendingCount);
        }
        progress.draw();
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onLayout() {
        progress.layout();
    }

    @Override
    public void onMove(float x, float y, long time) {
    }

    /**
     * Back while loading opens the exit screen.
     */
    @Override
    public void goBack() {
        controller.setNextState(controller.exitState);
    }

    @Override
    public void onSelect(float x, float y) {
    }

    @Override
    public void onShow() {
    }
}
