package app.render;

import java.util.ArrayList;

/**
 * The main menu: settings, paint and start buttons, the star count, the level scroller with its
 * toggle label, and the rates panel. Drags that start on the scroller bar scroll the levels.
 */
public class MenuFragment extends GestureScreen {
    final TouchController controller;
    final ArrayList<Widget> widgets = new ArrayList<>();
    /**
     * The current rates list, one line per row; the rates exchange replaces the whole list, and
     * the rates panel rebuilds its rows when this reference changes. Null until a list arrives.
     */
    public volatile ArrayList<String> rooms;
    SmoothSlider slider;
    RateController rateController;
    Widget dragTarget;
    float dragX;

    MenuFragment(TouchController touchController) {
        controller = touchController;
        widgets.add(new SettingsButton(this, controller.display));
        widgets.add(new StartButton(this, controller.display));
        widgets.add(new StartButtonWidget(this));
        // The slider adds its toggle label to widgets.
        slider = new SmoothSlider(this, controller.display);
        rateController = new RateController(this);
    }

    /**
     * Adds the paint button, which leads to the controller's startState.
     */
    void addPaintButton() {
        widgets.add(new PaintButton(this, controller.display));
    }

    /**
     * Drops the level button of index, so the scroller builds it again with its current lock state.
     */
    public void clearItem(int index) {
        slider.scrollController.items.remove(index);
    }

    @Override
    public void onClick(float x, float y) {
        for (Widget item : widgets) {
            if (item.contains(x, y)) {
                item.onClick();
            }
        }
        for (int i = 0; i < slider.scrollController.items.size(); i++) {
            LevelButton button = slider.scrollController.items.valueAt(i);
            if (button.contains(x, y)) {
                button.onClick();
            }
        }
        if (rateController.toggleButton.contains(x, y)) {
            rateController.toggleButton.onClick();
        }
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        dragTarget = null;
        for (Widget item : widgets) {
            item.setPressed(false);
        }
    }

    @Override
    public void onDraw() {
        for (Widget item : widgets) {
            item.draw();
        }
        slider.update();
        rateController.update();
    }

    @Override
    public void onLeave() {
        onDeselectAll();
    }

    @Override
    public void onLayout() {
        for (Widget item : widgets) {
            item.layout();
        }
        slider.refresh();
        rateController.refresh();
    }

    /**
     * A drag that starts on the scroller bar moves the levels by one button width per button
     * width of finger travel; the speed left at release lets the scroller glide on.
     */
    @Override
    public void onMove(float x, float y, long time) {
        ScrollableController scroller = slider.scrollController;
        if (dragTarget == null) {
            if (scroller.scrollRenderer.contains(x, y)) {
                dragTarget = scroller.scrollRenderer;
                dragX = x;
            }
            return;
        }
        float buttonWidth = scroller.scrollRenderer.width / 5f;
        if (buttonWidth > 0) {
            scroller.scrollSpeed = (dragX - x) / buttonWidth;
            scroller.scrollBy(scroller.scrollSpeed);
        }
        dragX = x;
    }

    @Override
    public void goBack() {
        controller.setNextState(controller.exitState);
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
