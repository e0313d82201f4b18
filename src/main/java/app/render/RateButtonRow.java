package app.render;

/**
 * The button under the level row that shows and hides the rates panel: a click flips the
 * controller's baseLevel between 1 (shown) and 0 (hidden), and the panel slides there.
 */
class RateButtonRow extends Widget {
    final RateController owner;

    RateButtonRow(RateController rateController) {
        super(rateController.scene.controller.display, null);
        owner = rateController;
    }

    @Override
    public void onClick() {
        owner.baseLevel = 1 - owner.baseLevel;
        Log2.debug("TMP", "RateButtonRow click baseLevel=" + owner.baseLevel);
    }

    @Override
    public void layout() {
        setText("Rates");
        // The same corner size as the star counter, in the opposite corner at the bottom.
        if (owner.scene.controller.display.scaleX > 1F) {
            x = 0.88f;
            y = 0.9f;
            width = 0.24f;
            height = 0.2f;
        } else {
            x = 0.85f;
            y = 0.955f;
            width = 0.3f;
            height = 0.09f;
        }
        super.layout();
    }
}
