/*
 * A list button labeled "Privacy" that opens the consent form on click and is drawn only while the
 * consent controller holds a form. Layout builds the text texture once, adds spacing only when
 * consent is required and logs the resulting geometry.
 */
package app.render;

import android.graphics.Color;

public class GdprButton extends ListedWidget {

    TextureManager.Texture texture;
    final GameScreen owner ;


    GdprButton( GameScreen screen) {
        super( screen, screen.controller.display, null );
        owner = screen;
        // Only the text node remains; both other nodes are removed.
        this.node = null;
        this.secondNode = null;
        this.scale[0] = this.scale[1] = 1;
    }


    @Override
    public void onClick() {
        GameApp.getMainGame().consentController.show();
    }


    @Override
    public void draw() {
        if( GameApp.getMainGame().consentController.form !=  null ) {
            super.draw();
        }
    }


    @Override
    public void layout() {
        if( texture == null ) {
            float[] ratio = {0};
            this.texture = GameApp.getMainGame().textureManager
                    .new TextFont("Privacy",
                    owner.controller.display.fontSize*2,
                    Color.WHITE, ratio, owner.controller.display.fontSize*2 );
            textWidth = ratio[0];
            textNode.texture = this.texture;
        }

        // Set before the base layout runs, so the extra gap appears only when consent is required.
        if (  GameApp.getMainGame().consentController.required ) {
            this.spacingRatio = 0.15f;
        } else {
            this.spacingRatio = 0;
        }
        // The width is 80% of the panel's current width, e.g. 0.5 gives 0.4. It relies on
        // the panel's latest layout.
        this.width = owner.panel.width * 0.8f;
        this.x = 0.5f;
        super.layout();
        Log2.info("GDPR", "GDPR_Button init.x=" + x +"  y=" + y +
            "sizex=" + width +
            "sizey =" + height);
    }

}
