package app.render;

import android.graphics.Color;

/**
 * The promoted app's name, on the bar just above its image. A tap opens its store page, as the bar
 * does.
 */
class TextPanel extends Widget {
    final ExitScreen screen;
    TextureManager.Texture texture;
    String text;

    TextPanel(ExitScreen screen) {
        super(screen.host.display, null);
        this.screen = screen;
        this.node = null;
        this.secondNode = null;
    }

    @Override
    public void onClick() {
        if (screen.promoImage.texture != null) {
            screen.openStore();
        }
    }

    @Override
    public void draw() {
        if (screen.promoImage.texture != null) {
            super.draw();
        }
    }

    /**
     * Waits for the image, as the bar does; the text texture is made again when the name changes.
     */
    @Override
    public void layout() {
        if (screen.promoImage.texture == null) {
            return;
        }
        String label = GameApp.getMainGame().getAdControl().promo.promoLabel;
        if (label != null && !label.equals(text)) {
            float[] ratio = {0};
            texture = GameApp.getMainGame().textureManager.new TextFont(label,
                    screen.host.display.fontSize, Color.WHITE, ratio, screen.host.display.fontSize);
            text = label;
            textWidth = ratio[0];
            textNode.texture = texture;
        }
        width = screen.promoImage.width;
        height = screen.promoImage.height / 4;
        x = screen.promoImage.x;
        y = screen.promoImage.y - screen.promoImage.height / 2 - height / 2;
        super.layout();
    }
}
