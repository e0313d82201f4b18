/*
 * A full-screen loading widget, scaled to 0.3, that shows a percent text over a background image.
 * setProgress only stores the text. draw starts a new text texture when the text changes and none
 * is pending, then swaps it in on a later frame once it has a texture id, releasing the old one
 * and laying out again.
 */
package app.render;

import android.graphics.Color;

class LoadingProgress extends Widget {

    TextureManager.TextFont textTexture;
    TextureManager.Texture texture;
    String text;
    String lastText;

    final LoadingFragment owner;


    LoadingProgress(LoadingFragment fragment)
    {
        super(fragment.controller.display, null);
        this.owner = fragment;
        this.node.texture = TextureManager.createTexture(R.drawable.loading_background);
        this.secondNode = null;
        // The text must be set here, because draw() calls text.equals and would fail on null.
        setProgress(0);
        this.x = 1/2.0f;
        this.y = 1/2.0f;
        this.width = 1;
        this.height = 1;
        this.scale[0] = 0.3f;
        this.scale[1] = 0.3f;
    }


    @Override
    public void onClick() {

    }


    @Override
    public void draw() {
        // lastText is updated at once, so the same text is not rebuilt while its texture is
        // pending.
        if( ! text.equals(lastText) &&  textTexture == null){
            float[] ratio = {0};
            textTexture = GameApp.getMainGame().textureManager.new TextFont(text,
                    owner.controller.display.fontSize,
                    Color.WHITE,
                    ratio,
                    owner.controller.display.fontSize);
            textTexture.getTextureId();
            lastText = text;
        }

        if ( textTexture != null && textTexture.getTextureId() != null  ) {
            if ( texture != null )  {
                // Releasing drops this widget's reference, so the old text texture can be deleted.
                texture.release();
            }
            texture =  textTexture;
            textNode.texture = textTexture;
            textWidth = textTexture.measuredWidth;
            textTexture = null;
            layout();
        }

        super.draw();
    }




    void setProgress(float sum) {
        // The percent is truncated, e.g. 0.456 gives 45.
        this.text = GameApp.getAppContext().getString(R.string.loadingProgress)+" "+(int)(sum*100)+"%";

    }


}
