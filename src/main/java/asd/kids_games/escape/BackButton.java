/*
 * A widget that closes the open zone overlay. It adds itself to the owning screen's button list
 * and is drawn only while an overlay is open. Its corner is x = width/2, y = 1 - height/2.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.TextureManager;
import app.render.Widget;

class BackButton extends Widget {
    final GameScreen owner;

    public BackButton(GameScreen owner) {
        super(owner.view.display, TextureManager.createTexture(R.drawable.back));
        this.owner = owner;

        owner.buttons.add(this);
    }

    @Override
    public void onClick() {
        // deactivate() goes back only one level, to the parent zone if there is one, so nested
        // overlays need one click each.
        if (((GameActivity) GameApp.getMainGame()).level.room.overlay != null)
            ((GameActivity) GameApp.getMainGame()).level.room.overlay.deactivate();
    }

    @Override
    public void draw() {
        if (((GameActivity) GameApp.getMainGame()).level.room.overlay != null)
            super.draw();
    }

    @Override
    public void layout() {
        // A wide display (scaleX > 1) gets a 0.1 by 0.2 button; any other display gets 0.2 by 0.1.
        if (owner.view.display.scaleX > 1) {
            height = 0.2F;
            width = 0.1F;
        } else {
            height = 0.1F;
            width = 0.2F;
        }
        x = width / 2;
        y = 1 - height / 2;
        super.layout();
    }
}
