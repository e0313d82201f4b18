package app.render;

/**
 * The button beside ExitTitle that goes back to the game.
 */
class TexturePanel extends Widget {
    final ExitScreen screen;

    TexturePanel(ExitScreen screen) {
        super(screen.host.display, TextureManager.createTexture(R.drawable.back));
        this.screen = screen;
        this.textWidth = 1;
    }

    @Override
    public void onClick() {
        screen.host.setNextState(screen.host.menuState);
    }

    /**
     * ExitTitle's box moved to the right half.
     */
    @Override
    public void layout() {
        if (screen.host.display.scaleX > 1.0) {
            width = 0.2f;
            height = 0.2f;
            y = 0.85f;
        } else {
            width = 0.5f;
            height = 0.1f;
            y = 0.7f;
        }
        x = 0.5f + width / 2;
        if (screen.promoImage.texture == null) {
            y = 0.5f;
        }
        super.layout();
    }
}
