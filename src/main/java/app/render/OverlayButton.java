package app.render;

class OverlayButton extends Widget {
    final GameScreen owner;

    OverlayButton(final GameScreen view) {
        super(view.controller.display, null);
        this.owner = view;
        this.node.texture = TextureManager.createTexture(R.drawable.overlay_background);
        // The same array backs node.color, so changing one tints both.
        this.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        this.node.color = this.color;
        this.secondNode = null;
        // Only the background is drawn; there is no second or text node.
        this.textNode = null;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        // Landscape takes a tall centred panel; portrait a wide, shorter one nearer the top.
        if (this.owner.controller.display.scaleX > 1.0f) {
            this.x = 0.5f;
            this.y = 0.5f;
            this.width = 0.45f;
            this.height = 0.7f;
        } else {
            this.x = 0.5f;
            this.y = 0.4f;
            this.width = 0.9f;
            this.height = 0.35f;
        }
        super.layout();
    }
}
