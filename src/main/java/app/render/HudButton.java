package app.render;

import android.graphics.Color;

class HudButton extends Widget {
    final SliderPanel panel;
    TextureManager.Texture texture;

    HudButton(SliderPanel panel) {
        super(panel.owner.controller.display, null);
        this.panel = panel;
        listener = null;
        label = null;
        scale[1] = 1.0f;
        scale[0] = 1.0f;
    }

    @Override
    public void onTap() {

    }

    @Override
    public void updateLayout() {
        // The text texture is built once, on the first layout. textWidthOut receives the measured
        // text width.
        if (texture == null) {
            float[] textWidthOut = {0.0f};
            //loading texture
            TextureManager.TextFont textFont = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(StringKeys.slider_label), panel.owner.controller.display.fontSize * 2, Color.WHITE, textWidthOut, panel.owner.controller.display.fontSize * 2);
            textWidth = textWidthOut[0];
            image.texture = texture = textFont;
        }

        // For example, a slider size of 1 gives sizeX 0.3 and offsetX 0.25.
        sizeX = panel.owner.slider.size * 0.3f;
        sizeY = panel.sizeY;
        offsetY = panel.offsetY;
        offsetX = 0.5f - panel.owner.slider.size * 0.25f;

        super.updateLayout();
    }
}
