package app.render;

class OverlayButton extends Widget {
    final GameScreen owner;

    OverlayButton(final GameScreen view) {
        super(view.host.display, null);
        this.owner = view;
        this.background.texture = TextureManager.createTexture(Drawables.overlayBackground);
        // The same array backs background.color, so changing one tints both.
        this.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        this.background.color = this.color;
        this.frame = null;
        // Only the background is drawn; there is no frame or content.
        this.content = null;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        // Landscape takes a tall centred panel; portrait a wide, shorter one nearer the top.
        if (this.owner.host.display.aspectRatio > 1.0f) {
            this.centerX = 0.5f;
            this.centerY = 0.5f;
            this.width = 0.45f;
            this.height = 0.7f;
        } else {
            this.centerX = 0.5f;
            this.centerY = 0.4f;
            this.width = 0.9f;
            this.height = 0.35f;
        }
        super.layout();
    }
}
