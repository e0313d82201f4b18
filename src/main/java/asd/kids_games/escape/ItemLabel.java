/*
 * A text widget on the statistics screen that shows the entry at its parent level label's index in
 * the screen's texts array. It is drawn in the column to the right of that label. It registers
 * itself in the screen's backgroundItems and has no background nodes.
 */
package asd.kids_games.escape;

import android.graphics.Color;

import app.render.GameApp;
import app.render.Widget;

class ItemLabel extends Widget {
    String text;
    final LevelLabel owner;

    public ItemLabel(LevelLabel owner) {
        super(owner.owner.game.renderer, null);
        this.text = "";
        this.owner = owner;
        owner.owner.backgroundItems.add(this);
        this.node = null;
        this.secondNode = null;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void draw() {
        // The font texture is rebuilt only when none exists or the text to show has changed. The
        // measured pixel width is kept for layout.
        if (this.textNode.texture != null && text.equals(owner.owner.texts[owner.index])) {
        } else {
            float[] pixelWidth = new float[]{0};
            this.textNode.texture = GameApp.getMainGame().textureManager.new TextFont(owner.owner.texts[owner.index], owner.owner.game.renderer.fontSize, Color.WHITE, pixelWidth, owner.owner.game.renderer.fontSize);
            textWidth = pixelWidth[0];
            text = owner.owner.texts[owner.index];
        }

        Widget w = owner.owner.hud;
        width = w.width * 0.6f;
        height = w.height * 0.12f;
        x = w.x + w.width / 2 - width * 0.6f;
        // Rows step by one label height from w.y − 0.3·hud height, with index 0 centred half a row
        // in. LevelLabel uses the same formula, so both widgets share a row.
        y = w.y - w.height * 0.3f + height * (owner.index + 0.5f);
        super.draw();
    }
}
