package app.render;

import java.util.ArrayList;

/**
 * The settings screen: a backdrop, the panel, and the listed widgets (privacy button, control
 * choices, volume panel) stacked inside the panel in the order they were made, with the version
 * label at the panel's edge.
 */
public class GameScreen extends GestureScreen {
    final TouchController controller;
    final ArrayList<ListedWidget> items = new ArrayList<>();
    final ArrayList<Widget> widgets = new ArrayList<>();
    /** The label texture of the active control choice's row. */
    TextureManager.Texture selectedTexture = TextureManager.createTexture(R.drawable.white);
    OverlayButton panel;

    GameScreen(TouchController touchController) {
        controller = touchController;
        // Drawn back to front: backdrop, panel, then what lies on the panel.
        widgets.add(new ScreenButton(this));
        widgets.add(panel = new OverlayButton(this));
        widgets.add(new VersionLabel(this));
        // Each ListedWidget adds itself to items; that order is the stacking order.
        new GdprButton(this);
        new ControlsPanel(this);
        new GamePanel(this);
        widgets.addAll(items);
    }

    @Override
    public void onClick(float x, float y) {
        for (Widget item : widgets) {
            if (item.contains(x, y)) {
                item.onClick();
            }
        }
        for (ListedWidget item : items) {
            item.onPointer(x, y);
        }
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        for (Widget item : widgets) {
            item.setPressed(false);
        }
    }

    @Override
    public void onDraw() {
        for (Widget item : widgets) {
            item.draw();
        }
    }

    @Override
    public void onLeave() {
        onDeselectAll();
    }

    /**
     * The panel goes first, since the listed widgets are placed from its box, and the items in
     * their stacking order, since each stacks under the heights of those before it.
     */
    @Override
    public void onLayout() {
        for (Widget item : widgets) {
            item.layout();
        }
    }

    /**
     * A finger moving over the panel works the volume panel as a click does.
     */
    @Override
    public void onMove(float x, float y, long time) {
        for (ListedWidget item : items) {
            item.onPointer(x, y);
        }
    }

    @Override
    public void goBack() {
        controller.setNextState(controller.menuState);
    }

    @Override
    public void onSelect(float x, float y) {
        for (Widget item : widgets) {
            item.setPressed(item.contains(x, y));
        }
    }

    @Override
    public void onShow() {
    }
}
