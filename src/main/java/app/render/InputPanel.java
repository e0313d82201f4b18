/*
 * Shows a single back button that sends the controller to its menu state, as the back key does.
 * Touches press, release and click only that button.
 */
package app.render;

/**
 * A screen over the running game with a back button, which returns to the menu as the back key
 * does.
 */
public class InputPanel extends GestureScreen {
    final TouchController controller;
    final Widget backButton;

    InputPanel(TouchController controller) {
        this.controller = controller;
        backButton = new Widget(controller.display, TextureManager.createTexture(R.drawable.back)) {
            @Override
            public void onClick() {
                goBack();
            }
        };
        backButton.textWidth = 1;
    }

    @Override
    public void onClick(float x, float y) {
        if (backButton.contains(x, y)) {
            backButton.onClick();
        }
        // Any release unpresses the button, whether or not it was clicked.
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        backButton.setPressed(false);
    }

    @Override
    public void onDraw() {
        backButton.draw();
    }

    @Override
    public void onLeave() {
    }

    /**
     * A square button in the top left corner.
     */
    @Override
    public void onLayout() {
        backButton.height = 0.12f;
        // Dividing by scaleX keeps the button square on screen: with scaleX 2, a height of 0.12
        // gives a width of 0.06.
        backButton.width = backButton.height / controller.display.scaleX;
        // x and y are centres, so adding half the size leaves a 0.02 margin from the corner.
        backButton.x = 0.02f + backButton.width / 2;
        backButton.y = 0.02f + backButton.height / 2;
        backButton.layout();
    }

    @Override
    public void onMove(float x, float y, long time) {
    }

    @Override
    public void goBack() {
        controller.setNextState(controller.menuState);
    }

    @Override
    public void onSelect(float x, float y) {
        backButton.setPressed(backButton.contains(x, y));
    }

    @Override
    public void onShow() {
    }
}
