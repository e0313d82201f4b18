/*
 * Shows the level number as a white text texture inside the rates frame's top band, to the right
 * of the title. The texture is rebuilt only when the game's levelIndex differs from shownLevel,
 * and the old texture is released first. draw repeats that check, so a level change takes effect
 * on the next frame without waiting for a layout.
 */
package app.render;

import android.graphics.Color;

/**
 * Shows the selected level's number in the top band of the rates frame; the text is rebuilt when
 * the level scroller selects another level.
 */
class RateInfoWidget extends Widget {
    final RateController owner;
    TextureManager.Texture texture;
    /**
     * Starts at -1, so the first layout builds a texture whenever levelIndex is 0 or more.
     */
    int shownLevel = -1;

    RateInfoWidget(RateController rateController) {
        super(rateController.scene.controller.display, null);
        owner = rateController;
        node = null;
        secondNode = null;
        scale[1] = scale[0] = 1;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void draw() {
        if (shownLevel != GameApp.getMainGame().levelIndex) {
            layout();
        }
        super.draw();
    }

    @Override
    public void layout() {
        if (shownLevel != GameApp.getMainGame().levelIndex) {
            // Freeing the old text texture here keeps each level switch from leaving one behind.
            if (texture != null) {
                texture.release();
            }
            shownLevel = GameApp.getMainGame().levelIndex;
            // TextFont fills ratio[0] with the text's width ratio, which becomes textWidth.
            float[] ratio = {0};
            // The index counts from 0, so levelIndex 0 reads "Level 1".
            texture = GameApp.getMainGame().textureManager.new TextFont("Level " + (shownLevel + 1),
                    owner.scene.controller.display.fontSize * 2, Color.WHITE, ratio, owner.scene.controller.display.fontSize * 2);
            textWidth = ratio[0];
            textNode.texture = texture;
        }
        RateFrameWidget frame = owner.frame;
        width = frame.width * 0.35f;
        height = frame.height * 0.15f;
        x = frame.x + frame.width * 0.25f;
        y = frame.y - frame.height * 0.4f;
        super.layout();
    }
}
