/*
 * Recomputes its box from the rates frame on every layout, so it follows the sliding frame; the
 * frame must be laid out first.
 */
package app.render;

/**
 * The title in the top band of the rates frame.
 */
class RateTitleWidget extends Widget {
    final RateController owner;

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
        setText("Rates");
        RateFrameWidget frame = owner.frame;
        width = frame.width * 0.5f;
        height = frame.height * 0.15f;
        // 0.2 frame widths left of centre, opposite the level number.
        x = frame.x - frame.width * 0.2f;
        y = frame.y - frame.height * 0.4f;
        super.layout();
    }
}
