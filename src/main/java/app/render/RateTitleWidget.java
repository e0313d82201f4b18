package app.render;

/**
 * The title in the top band of the rates frame.
 */
class RateTitleWidget extends Widget {
    final RateController owner;
    TextureManager.Texture texture;

    RateTitleWidget(RateController rateController) {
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
    public void layout() {
        if (texture == null) {
            float[] ratio = {0};
            texture = GameApp.getMainGame().textureManager.new TextFont("Rates",
                    owner.scene.controller.display.fontSize * 2, -1, ratio, owner.scene.controller.display.fontSize * 2);
            textWidth = ratio[0];
            textNode.texture = texture;
        }
        RateFrameWidget frame = owner.levelRateWidget;
        width = frame.width * 0.5f;
        height = frame.height * 0.15f;
        x = frame.x - frame.width * 0.2f;
        y = frame.y - frame.height * 0.4f;
        super.layout();
    }
}
