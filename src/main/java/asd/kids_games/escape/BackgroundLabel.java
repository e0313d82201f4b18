/*
 * A background widget for the statistics screen. It shows the screen view's background texture at
 * full white tint and adds itself to the owner's backgroundItems when it is built. Clicks do
 * nothing.
 */
package asd.kids_games.escape;

import app.render.Widget;

class BackgroundLabel extends Widget {
    final StatisticsScreen owner;

    public BackgroundLabel(StatisticsScreen owner) {
        super(owner.game.renderer, null);
        this.owner = owner;
        this.node.texture = owner.view.background;
        this.node.color = new float[]{1, 1, 1, 1};
        this.secondNode = null;
        owner.backgroundItems.add(this);
    }

    @Override
    public void onClick() {

    }

    @Override
    public void draw() {
        // When scaleX is above 1, the panel is narrow and tall (0.5 by 0.9). Otherwise it is wide
        // and short (0.9 by 0.5). Either way it is centred at 0.5, 0.5.
        if (owner.game.renderer.scaleX > 1f) {
            width = 0.5f;
            height = 0.9f;
        } else {
            width = 0.9f;
            height = 0.5f;
        }
        x = 0.5f;
        y = 0.5f;
        super.draw();
    }
}
