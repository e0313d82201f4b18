/*
 * Moves current toward the integer target by a fixed step on each update, and refreshes the scroll
 * controller and the exit label whenever the value changes or dirty is set. For example, with
 * current 0, target 1 and step 0.1, it takes about ten updates, and the last one snaps exactly to
 * 1.
 */
package app.render;

class SmoothSlider {
    final MenuFragment panel;
    float value;
    float current;
    float step;
    int target;
    boolean dirty;
    ExitLabel exitLabel;
    ScrollableController scrollController;

    SmoothSlider(MenuFragment panel, GameRenderer renderer) {
        this.panel = panel;
        dirty = false;
        step = 0.1f;
        target = 0;
        exitLabel = new ExitLabel(this, renderer);
        panel.widgets.add(exitLabel);
        scrollController = new ScrollableController(this, renderer);
    }

    void update() {
        // A pending dirty flag forces a refresh even when the value has not moved.
        if (dirty) {
            refresh();
            dirty = false;
        }
        // Snapping once within one step stops current from oscillating around target.
        if (Math.abs(current - target) < step) {
            current = target;
        } else if (target > current) {
            current += step;
        } else {
            current -= step;
        }
        if (value != current) {
            value = current;
            refresh();
        }

        scrollController.update();
    }

    void refresh() {
        scrollController.refresh();
        exitLabel.layout();
    }
}
