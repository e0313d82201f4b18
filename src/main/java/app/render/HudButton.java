/*
 * A widget that draws the slider label text, sized and placed relative to its panel. The first
 * layout builds the text texture at twice the display's font size, and later layouts reuse it.
 */
package app.render;

import android.graphics.Color;

class HudButton extends Widget {
    final GamePanel panel;
    TextureManager.Texture texture;

    HudButton(GamePanel panel) {
        super(panel.scene.controller.display, null);
        this.panel = panel;
        // Both nodes inherited from Widget are cleared, leaving textNode to carry the label
        // texture.
        node = null;
        secondNode = null;
        scale[1] = 1.0f;
        scale[0] = 1.0f;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void layout() {
        if (texture == null) {
            // A one-element array used as an out-parameter, which TextFont fills with the measured
            // text width.
            float[] textWidthOut = {0.0f};
            //loading texture
            TextureManager.TextFont textFont = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.slider_label), panel.scene.controller.display.fontSize * 2, Color.WHITE, textWidthOut, panel.scene.controller.display.fontSize * 2);
            textWidth = textWidthOut[0];
            textNode.texture = texture = textFont;
        }

        // For example, a panel width of 1 gives width 0.3 and x 0.25.
        width = panel.scene.panel.width * 0.3f;
        // Height and y are copied from the panel, so the button sits on the same row as it.
        height = panel.height;
        y = panel.y;
        x = 0.5f - panel.scene.panel.width * 0.25f;

        super.layout();
    }
}
