package app.render;

/**
 * The caption of the controls panel, in the free column left of the control choices.
 */
class TouchHandler extends Widget {
    final ControlsPanel owner;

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
        setText("Controls");
        width = owner.screen.panel.width * 0.3f;
        x = 0.5f - owner.screen.panel.width * 0.25f;
        height = owner.height;
        y = owner.y;
        super.layout();
    }
}
