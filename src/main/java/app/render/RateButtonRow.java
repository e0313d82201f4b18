package app.render;

/**
 * The button under the level row that shows and hides the rates panel: a click flips the
 * controller's baseLevel between 1 (shown) and 0 (hidden), and the panel slides there.
 */
class RateButtonRow extends Widget {
    final RateController owner;
    TextureManager.Texture texture;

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
        if (texture == null) {
            float[] ratio = {0};
            texture = GameApp.getMainGame().textureManager.new TextFont("Rates",
                    owner.scene.controller.display.fontSize * 2, -1, ratio, owner.scene.controller.display.fontSize * 2);
            textWidth = ratio[0];
            textNode.texture = texture;
        }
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
