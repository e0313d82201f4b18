/*
 * The paused-state screen, with a single start button. A select presses the button only while the
 * touch is inside it. A click fires the button when it lands inside, and back switches the owner
 * to its menu state.
 */
package app.render;

class PauseScreen extends GestureScreen {
    TouchController owner;
    private StartButton startButton;

    PauseScreen(TouchController owner) {
        this.owner = owner;
        startButton = new StartButton(this);
    }


    @Override
    public void onClick(float x, float y) {
        if (startButton.contains(x, y)) {
            startButton.onClick();
        }
        // The button is released after every click, even one outside it, so it never stays drawn
        // as pressed.
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        startButton.setPressed(false);
    }

    @Override
    public void onDraw() {
        startButton.draw();
    }

    @Override
    public void onLeave() {

    }

    @Override
    public void onLayout() {
        startButton.layout();
    }

    @Override
    public void onMove(float x, float y, long time) {

    }

    @Override
    public void goBack(){
        owner.setNextState(owner.menuState);
    }

    @Override
    public void onSelect(float x, float y) {
        // Pressed state follows the touch, so a select outside the button clears a previous press.
        startButton.setPressed(startButton.contains(x, y));
    }

    @Override
    void logScreen() {
        // Reports the fixed name "Pause" instead of the class name used by the base method.
        String nextFragment = "Pause";
        Log2.error("TMP", "nextFragment= " + nextFragment);
        GameApp.getMainGame().getErrorHandler().logInfo(nextFragment);
    }

    @Override
    public void onShow() {

    }
}
