package app.render;

/**
 * The half-transparent frame of the rates panel. It slides below the screen as the controller's
 * currentValue goes from 1 to 0; the other rate widgets are placed inside its box.
 */
class RateFrameWidget extends Widget {
    final RateController owner;

    RateFrameWidget(RateController rateController) {
        super(rateController.scene.controller.display, null);
        owner = rateController;
        node.texture = TextureManager.createTexture(R.drawable.overlay_background);
        node.color = color = new float[]{1.0F, 1.0F, 1.0F, 0.7F};
        secondNode = null;
        textNode = null;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        if (owner.scene.controller.display.scaleX > 1F) {
            width = 0.5f;
            height = 0.4f;
        } else {
            width = 0.9f;
            height = 0.3f;
        }
        x = 0.5f;
        // currentValue 1 shows the frame in the lower part of the screen, 0 puts it below the edge.
        y = 0.75f + (1 - owner.currentValue) * 0.5f;
        super.layout();
    }
}
