/*
 * A label sprite. On its first layout it builds a white text texture from indicatorLabel at twice
 * the display font size and keeps that texture for later layouts. Its width is 0.3 of the scene
 * panel's width, it is centred 0.25 panel widths left of 0.5, and its height and y come from the
 * parent. For example, panel width 0.8 gives width 0.24 and x 0.3.
 */
package app.render;

import android.graphics.Color;

/**
 * Text label sized from the panel's panel width and placed in the parent panel's vertical band.
 */
class IndicatorSprite extends Widget{
    final GamePanel parent;
    TextureManager.Texture texture;

    IndicatorSprite(GamePanel parent) {
        super(parent.scene.controller.display, null);
        this.parent = parent;
        node = null;
        secondNode = null;
        scale[1] = scale[0] = 1;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        if(texture == null) {
            float[] ratio = new float[1];
            texture = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.indicatorLabel), parent.scene.controller.display.fontSize*2, Color.WHITE, ratio, parent.scene.controller.display.fontSize * 2);
            textWidth = ratio[0];
            textNode.texture = texture;
        }
        width = parent.scene.panel.width * 0.3f;
        x = 0.5f - parent.scene.panel.width * 0.25f;

        height = parent.height;
        y = parent.y;

        super.layout();
    }
}
