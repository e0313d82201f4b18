package app.render;

/**
 * Overlays the frame and repositions itself from that widget's box on every layout.
 */
class ScrollBarWidget extends Widget {

    final RateController owner;

    ScrollBarWidget(RateController rateController) {
        super(rateController.scene.controller.display, null);
        this.owner = rateController;
        this.node.texture = null;

        this.node.color = this.color = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
        this.secondNode = null;
        this.textNode = null;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        // The texture is created once, on the first layout, and sized to the shorter screen side;
        // a 1080x1920 screen gives 1080.
        if (this.node.texture == null) {
            int maxSize = (int) (Math.min(this.owner.scene.controller.display.getScreenWidth(), this.owner.scene.controller.display.getScreenHeight()) * 1F);
            this.node.texture = TextureManager.createTexture(R.drawable.scroll_bar);
            ((ResourceTexture) this.node.texture).maxSize = maxSize;
        }

        // frame must be laid out before this widget, because its box is read here.
        this.x = this.owner.frame.x;
        this.y = this.owner.frame.y + this.owner.frame.height * 0.1f;
        this.width = this.owner.frame.width * 0.95f;
        this.height = this.owner.frame.height * 0.7f;

        super.layout();
    }

}
