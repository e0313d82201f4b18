package app.render;

/**
 * The game's name as a title at the top of the exit screen.
 */
class HudPanel extends Widget {
    final ExitScreen screen;

    HudPanel(ExitScreen screen) {
        super(screen.host.display, null);
        this.screen = screen;
        this.node = null;
        this.secondNode = null;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        setText(GameApp.getAppContext().getString(R.string.app_name));
        x = 0.5f;
        y = 0.1f;
        width = 0.8f;
        height = 0.12f;
        super.layout();
    }
}
