package app.render;

public class PaintButton extends Widget {
    final MenuFragment panel;
    private GameRenderer renderer;

    PaintButton(MenuFragment menu, GameRenderer renderer) {
        super(renderer, null);
        panel = menu;
        this.renderer = renderer;
    }

    @Override
    public void onClick() {
        Log2.debug("TMP", "PaintButton click");
        panel.controller.setNextState(panel.controller.startState);
    }

    @Override
    public void layout() {

        // The texture is created only on the first layout. maxSize is 20% of the shorter screen
        // side, for example 216 on 1080x1920. The cast requires createTexture to return a
        // ResourceTexture.
        if (textNode.texture == null) {
            int maxSize = (int) (Math.min(panel.controller.display.getScreenWidth(), panel.controller.display.getScreenHeight()) * 0.2f);
            Log2.debug("TMP", "PaintButton maxSize=" + maxSize);
            textNode.texture = TextureManager.createTexture(R.drawable.paint_button);
            ((ResourceTexture) textNode.texture).maxSize = maxSize;
        }

        // Chooses one of two fixed layouts depending on whether renderer.scaleX exceeds 1.
        if (renderer.scaleX > 1) {
            x = 0.17999999f;
            y = 0.1f;
            width = 0.12f;
            height = 0.2f;
        } else {
            x = 0.22500001f;
            y = 0.045f;
            width = 0.15f;
            height = 0.09f;
        }

        super.layout();
    }
}
