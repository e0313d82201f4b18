/*
 * A button on the statistics screen, registered in the owner's items, that calls the owner's
 * restart() when clicked. It shows the localized play-again string and builds the font texture
 * only once. Its box is half the hud's width and a fifth of its height, placed at the hud's x and
 * 0.35 hud heights from its centre on y.
 */
package asd.kids_games.escape;

import android.graphics.Color;

import app.render.GameApp;
import app.render.Widget;

class PlayAgainButton extends Widget {
    public PlayAgainButton(StatisticsScreen owner) {
        super(owner.game.renderer, null);
        this.owner = owner;
        owner.items.add(this);
    }

    @Override
    public void onClick() {
        owner.restart();
    }

    @Override
    public void draw() {
        if (this.textNode.texture == null) {
            float[] pixelWidth = new float[]{0};
            this.textNode.texture = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.playAgain), owner.game.renderer.fontSize, Color.WHITE, pixelWidth, owner.game.renderer.fontSize);
            textWidth = pixelWidth[0];
        }
        this.width = owner.hud.width / 2;
        this.height = owner.hud.height * 0.2f;
        this.x = owner.hud.x;
        this.y = owner.hud.y + owner.hud.height * 0.35f;
        super.draw();
    }

    final StatisticsScreen owner;
}
