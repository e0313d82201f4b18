package app.render;

public class PaintButton extends Widget {
    final ControlPanel panel;
    private GameRenderer renderer;

    PaintButton(ControlPanel w, GameRenderer renderer) {
        super(renderer, null);
        panel = w;
        this.renderer = renderer;
    }

    @Override
    public void onTap() {
        Log2.a("TMP", "PaintButton click");
        panel.controller.setNextState(panel.controller.startState);
    }

    @Override
    public void updateLayout() {

        // The texture is created only on the first layout. maxSize is 20% of the shorter screen
        // side, for example 216 on 1080x1920. The cast requires createTexture to return a
        // BitmapTexture2.
        if (image.texture == null) {
            int maxSize = (int) (Math.min(panel.controller.display.getScreenWidth(), panel.controller.display.getScreenHeight()) * 0.2f);
            Log2.a("TMP", "PaintButton maxSize=" + maxSize);
            image.texture = TextureManager.createTexture(TextureIds.paint_button);
            ((BitmapTexture2) image.texture).maxSize = maxSize;
        }

        // Chooses one of two fixed layouts depending on whether renderer.scaleX exceeds 1.
        if (renderer.scaleX > 1) {
            offsetX = 0.17999999f;
            offsetY = 0.1f;
            sizeX = 0.12f;
            sizeY = 0.2f;
        } else {
            offsetX = 0.22500001f;
            offsetY = 0.045f;
            sizeX = 0.15f;
            sizeY = 0.09f;
        }

        super.updateLayout();
    }
}
