package app.render;

import android.graphics.Color;

/**
 * Text label sized from the panel's panel width and placed in the parent panel's vertical band.
 */
class IndicatorSprite extends Widget{
    final GamePanel parent;
    TextureManager.Texture texture;

    IndicatorSprite(GamePanel parent1) {
        super(parent1.scene.controller.display, null);
        parent = parent1;
        node = null;
        secondNode = null;
        scale[1] = scale[0] = 1;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        // The label texture and its measured width are built on the first layout only and reused
        // after that.
        if(texture == null) {
            float[] measuredWidth1 = new float[1];
            texture = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.indicatorLabel), parent.scene.controller.display.fontSize*2, Color.WHITE, measuredWidth1, parent.scene.controller.display.fontSize * 2);
            textWidth = measuredWidth1[0];
            textNode.texture = (TextureManager.TextFont) texture;
        }
        // Width is 30% of the renderer width, and x is shifted left of 0.5 by a quarter of that
        // width.
        width = parent.scene.panel.width * 0.3f;
        x = 0.5f - parent.scene.panel.width * 0.25f;

        height = parent.height;
        y = parent.y;

        super.layout();
    }
}
