/*
 * A heading widget on the statistics screen that registers in backgroundItems and shows the
 * localized statistic string. Each draw drops both background nodes and builds the font texture
 * only once. It then sizes a box 0.6 hud widths by 0.12 hud heights, at the hud's x and half a box
 * height inside the hud's edge at y − height/2.
 */
package asd.kids_games.escape;

import android.graphics.Color;

import app.render.GameApp;
import app.render.Widget;

class StatisticLabel extends Widget {
    public StatisticLabel(StatisticsScreen owner) {
        super(owner.game.renderer, null);
        this.owner = owner;
        owner.backgroundItems.add(this);
    }

    @Override
    public void onClick() {

    }

    @Override
    public void draw() {
        this.node = null;
        this.secondNode = null;
        if (this.textNode.texture == null) {
            float[] pixelWidth = new float[]{0};
            this.textNode.texture = GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.statistic), owner.game.renderer.fontSize, Color.WHITE, pixelWidth, owner.game.renderer.fontSize);
            textWidth = pixelWidth[0];
        }
        this.width = owner.hud.width * 0.6f;
        this.height = owner.hud.height * 0.12f;
        this.x = owner.hud.x;
        this.y = owner.hud.y - owner.hud.height / 2 + height / 2;
        super.draw();
    }

    final StatisticsScreen owner;
}
