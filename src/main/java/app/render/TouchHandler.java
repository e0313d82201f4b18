package app.render;

/**
 * The caption of the controls panel, in the free column left of the control choices.
 */
class TouchHandler extends Widget {
    final ControlsPanel owner;
    TextureManager.Texture texture;

    TouchHandler(ControlsPanel panel) {
        // Built from the panel's field initializer, before panel.screen is set.
        super(panel.renderer, null);
        owner = panel;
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
            texture = GameApp.getMainGame().textureManager.new TextFont("Controls",
                    owner.screen.controller.display.fontSize * 2, -1, ratio, owner.screen.controller.display.fontSize * 2);
            textWidth = ratio[0];
            textNode.texture = texture;
        }
        width = owner.screen.panel.width * 0.3f;
        x = 0.5f - owner.screen.panel.width * 0.25f;
        height = owner.height;
        y = owner.y;
        super.layout();
    }
}
