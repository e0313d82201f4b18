/*
 * A title widget on the exit screen whose click finishes the activity. Its text texture is made
 * once from the exitTitle string at twice the font size, and its position depends on the display's
 * scaleX and on whether a promo image texture is present.
 */
package app.render;

import android.graphics.Color;

class ExitTitle extends Widget {


    final ExitScreen screen;
    /**
     * Null until the first layout; once set, it stops the text texture from being rebuilt.
     */
    TextureManager.Texture texture;

    ExitTitle(ExitScreen screen)
    {
        super(screen.host.display, null);
        this.screen = screen;
        this.node.texture = screen.host.display.buttonTexture;
        this.secondNode.texture = screen.host.display.overlayTexture;
    }


    @Override
    public void onClick()
    {
        screen.finishActivity();
    }


    @Override
    public void draw(){
        // Layout runs every frame, before the normal draw.
        layout();
        super.draw();
    }


    @Override
    public void layout() {
        if( texture == null ) {
            float[] ratio = {0};
            this.texture = GameApp.getMainGame().textureManager.new TextFont(
                    GameApp.getAppContext().getString(R.string.exitTitle),
                    screen.host.display.fontSize*2,
                    Color.WHITE, ratio, screen.host.display.fontSize*2 );
            textWidth = ratio[0];
            textNode.texture = this.texture;
        }

        if( screen.host.display.scaleX > 1.0) {
            this.width = 0.2f;
            this.height = 0.2f;
            // x is 0.5 minus half the width, e.g. 0.4 for width 0.2.
            this.x = 0.5f - width / 2;
            this.y = 0.85f;
        } else {
            this.width = 0.5f;
            this.height = 0.1f;
            this.x = 0.5f - width / 2;
            this.y = 0.7f;
        }

        // With no promo-image texture, the title moves to mid-height.
        if (screen.promoImage.texture == null){
            this.y = 0.5f;
        }

        super.layout();
    }

}
