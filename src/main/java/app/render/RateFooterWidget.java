package app.render;

/**
 * The bottom line of the rates frame: the loading text while the scene has no rates list yet,
 * nothing once it has one.
 */
class RateFooterWidget extends Widget {
    final RateController owner;

    RateFooterWidget(RateController rateController) {
        super(rateController.scene.controller.display, null);
        owner = rateController;
        node = null;
        secondNode = null;
        scale[1] = scale[0] = 1;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void draw() {
        if (owner.scene.rooms == null) {
            super.draw();
        }
    }

    @Override
    public void layout() {
        setText(GameApp.getAppContext().getString(R.string.loadingProgress));
        RateFrameWidget frame = owner.frame;
        width = frame.width * 0.6f;
        height = frame.height * 0.12f;
        x = frame.x;
        y = frame.y + frame.height * 0.4f;
        super.layout();
    }
}
