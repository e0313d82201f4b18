/*
 * A level-name widget on the statistics screen. Each new label takes the next row index from the
 * screen's labels list, registers in labels and backgroundItems, and creates its paired ItemLabel.
 * Drawing builds the font texture once and places the label in the left column of the hud.
 */
package asd.kids_games.escape;

import android.graphics.Color;

import app.render.GameApp;
import app.render.Widget;

class LevelLabel extends Widget {
    String level;
    int index;
    final StatisticsScreen owner;

    public LevelLabel(StatisticsScreen owner, String level) {
        super(owner.game.renderer, null);
        this.owner = owner;
        this.node = null;
        this.secondNode = null;
        this.level = level;
        // The index is the list size before adding, so the first label gets 0 and rows follow
        // creation order. ItemLabel reads this index, so it must be set before the ItemLabel is
        // made.
        this.index = owner.labels.size();
        owner.labels.add(this);
        owner.backgroundItems.add(this);
        new ItemLabel(this);
    }

    @Override
    public void onClick() {

    }

    @Override
    public void draw() {
        if (this.textNode.texture == null) {
            float[] pixelWidth = new float[]{0};
            this.textNode.texture = GameApp.getMainGame().textureManager.new TextFont(level, owner.game.renderer.fontSize, Color.WHITE, pixelWidth, owner.game.renderer.fontSize);
            textWidth = pixelWidth[0];
        }
        Widget w = owner.hud;
        this.width = w.width * 0.3f;
        this.height = w.height * 0.12f;
        // x = hud centre − half the hud width + 0.6·label width, which puts the label's left edge
        // 0.1 label widths inside the hud's left side.
        this.x = w.x - w.width / 2 + width * 0.6f;
        this.y = w.y - w.height * 0.3f + height * (index + 0.5f);
        super.draw();
    }
}
