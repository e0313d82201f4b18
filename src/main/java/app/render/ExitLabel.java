/*
 * Tappable text label tied to a SmoothSlider. A tap flips the slider's target between 0 and 1, and
 * each layout moves the label along with the slider's current value. The label texture is built
 * once, on the first layout.
 */
package app.render;

import android.graphics.Color;

class ExitLabel extends Widget {
    final SmoothSlider parent;
    TextureManager.Texture texture;

    ExitLabel(SmoothSlider slider, GameRenderer renderer) {
        super(renderer, null);
        this.parent = slider;
    }

    @Override
    public void onClick() {
        // (target + 1) % 2 turns 0 into 1 and 1 into 0.
        this.parent.target = (this.parent.target + 1) % 2;
    }

    @Override
    public void draw() {
        super.draw();
    }

    @Override
    public void layout() {
        if (this.texture == null) {
            // TextFont writes the text's aspect ratio into ratio[0].
            float[] ratio = {0.0f};
            TextureManager.TextFont textFont = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.sliderLabel), this.parent.panel.controller.display.fontSize * 2, Color.WHITE, ratio, this.parent.panel.controller.display.fontSize * 2);
            this.texture = textFont;
            this.textWidth = ratio[0];
            this.textNode.texture = textFont;
        }
        if (this.parent.panel.controller.display.scaleX > 1.0f) {
            this.width = 0.2f;
            this.height = 0.14f;
            this.x = 0.5f;
            // The label moves along the scroll renderer's height in proportion to value: with
            // height 1.0 and value 0.5, y is 0.07 + 0.5 = 0.57.
            this.y = (this.height / 2.0f) + (this.parent.scrollController.scrollRenderer.height * this.parent.value);
        } else {
            this.x = 0.5f;
            // Example: value 1 gives y = 0.045 + 0.18 = 0.225.
            this.y = 0.045f + (this.parent.value * 0.18f);
            this.width = 0.4f;
            this.height = 0.09f;
        }
        super.layout();
    }
}
